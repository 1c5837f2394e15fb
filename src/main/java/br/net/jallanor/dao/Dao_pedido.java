/*
 * Reads, inserts and updates rows in the pedidos table through Mdl_pedido maps keyed by
 * Col_pedido. Reads copy every Col_pedido column as a string. Writes build the column list from
 * whatever keys the model holds and bind their values as strings with Types.OTHER, so the server
 * converts each to its column type. insert writes two columns as SQL expressions, so the database
 * produces the order code and its number. Every method opens its own connection and disconnects in
 * finally.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.Col;
import br.net.jallanor.modelo.Col_pedido;
import br.net.jallanor.modelo.Col_tseriesnf;
import br.net.jallanor.modelo.Mdl_pedido;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class Dao_pedido extends Conexao {

    /**
     * Returns the order whose i_pdi_codigo equals codigo, with every Col_pedido column read as a
     * string; NULL columns stay null. No match throws NullPointerException "Sem pedido", which is
     * not caught here, but finally still disconnects.
     */
    public Mdl_pedido select(String banco, int codigo) {


        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ")
                .append("pedidos")
                .append(" WHERE ")
                .append(Col_pedido.i_pdi_codigo).append(" = ").append(codigo)
                .append(";");


        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            Mdl_pedido mdlPedido;

            if (rs.next()) {
                mdlPedido = new Mdl_pedido();
                // Every Col_pedido constant must name a column of pedidos, since getString with an
                // unknown column label throws SQLException.
                for (int i = 0; i < Col_pedido.values().length; i++) {
                    mdlPedido.put(Col_pedido.values()[i], rs.getString(Col_pedido.values()[i].toString()));
                }
            } else {
                throw new NullPointerException("Sem pedido");
            }

            rs.close();
            stmt.close();

            return mdlPedido;
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Returns every order in ascending i_pdi_codigo order, with no filter; an empty table gives an
     * empty list.
     */
    public List<Mdl_pedido> selectLista(String banco) {

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ").append("pedidos");
        sql.append(" ORDER BY ").append(Col_pedido.i_pdi_codigo).append(" ASC");
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);
        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            List<Mdl_pedido> lista = new ArrayList<>();

            while (rs.next()) {

                Mdl_pedido mdlPedido = new Mdl_pedido();

                for (int i = 0; i < Col_pedido.values().length; i++) {
                    mdlPedido.put(Col_pedido.values()[i], rs.getString(Col_pedido.values()[i].toString()));
                }

                lista.add(mdlPedido);
            }

            rs.close();
            stmt.close();

            return lista;
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }


    /**
     * Inserts the order and returns the first column of the generated-keys row. The model passed
     * in is changed: the core keys are removed, and i_pdi_codigo and i_pdi_numero_pedido are
     * overwritten, so afterwards it holds those SQL expressions rather than values.
     */
    public int insert(String banco, Mdl_pedido mdlPedido) {


        mdlPedido.remove(Col.Core.primarykey);
        mdlPedido.remove(Col.Core.modificado);


        // Any code the caller set is replaced by this expression, so the seque_pedidos sequence
        // supplies the code.
        mdlPedido.put(Col_pedido.i_pdi_codigo, "nextval('seque_pedidos')");


        // número do pedido gerado pela série de tipo 4
        mdlPedido.put(Col_pedido.i_pdi_numero_pedido,
                "(SELECT inclui_sequencia(" +
                        "(SELECT " + Col_tseriesnf.cserserie + " FROM " + "tseriesnf" + " WHERE " + Col_tseriesnf.ctiposerie + " = " + "4" + ")" +
                        "))");


        StringBuilder sql = new StringBuilder();
        StringBuilder cols = new StringBuilder();
        StringBuilder values = new StringBuilder();
        List<String> parametros = new ArrayList<>();


        for (int i = 0; i < mdlPedido.getKeys().toArray().length; i++) {
            String key = mdlPedido.getKeys().toArray()[i].toString();
            Object value = mdlPedido.get(mdlPedido.getKeys().toArray()[i]);

            // A null key is skipped entirely and adds neither a column nor a value.
            if (key != null) {
                cols.append(key);

                if (
                        key.equals(Col_pedido.i_pdi_codigo.toString())
                                || key.equals(Col_pedido.i_pdi_numero_pedido.toString())
                        ) {

                    // These two values are written into the SQL text as expressions, not bound,
                    // which is why they take no place in parametros.
                    values.append(value.toString());

                } else {
                    values.append("?");
                    // A null value is bound as SQL NULL.
                    parametros.add(value == null ? null : value.toString());
                }

                if (i < mdlPedido.getKeys().toArray().length - 1) {
                    cols.append(", ");
                    values.append(", ");
                }
            }
        }

        sql.append("INSERT INTO ").append("pedidos");
        sql.append("(").append(cols).append(")");
        sql.append(" VALUES ").append("(").append(values).append(");");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);
        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS);
            for (int p = 0; p < parametros.size(); p++) {
                // Parameters are bound from index 1 in the order their placeholders were appended.
                // This matches the column order because the two expression columns have no
                // placeholder.
                stmt.setObject(p + 1, parametros.get(p), Types.OTHER);
            }
            stmt.execute();
            ResultSet rs = stmt.getGeneratedKeys();
            rs.next();
            int key = rs.getInt(1);

            stmt.close();

            return key;
        } catch (SQLException ex) {

            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Atualiza as colunas do pedido, exceto o código, que identifica o registro.
     */
    public void update(String banco, Mdl_pedido mdlPedido) {
        // The core keys are removed from the caller's model, so they are never written to the
        // table.
        mdlPedido.remove(Col.Core.primarykey);
        mdlPedido.remove(Col.Core.modificado);

        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append("pedidos").append(" SET ");


        List<String> parametros = new ArrayList<>();
        boolean primeiro = true;
        for (int i = 0; i < mdlPedido.getKeys().toArray().length; i++) {
            // The code column is compared by reference, which works because enum constants are
            // single instances. It is left out of SET and used only in WHERE. For example, a model
            // with i_pdi_codigo "5" and two other columns c1 and c2 gives "UPDATE pedidos SET c1 =
            // ?, c2 = ? WHERE i_pdi_codigo = ?;" with parameters [v1, v2, "5"].
            if (mdlPedido.getKeys().toArray()[i] != Col_pedido.i_pdi_codigo) {
                if (!primeiro) {
                    sql.append(", ");
                }
                primeiro = false;
                sql.append(mdlPedido.getKeys().toArray()[i].toString());
                sql.append(" = ");
                sql.append("?");
                // A null value is bound as SQL NULL.
                Object valor = mdlPedido.get(mdlPedido.getKeys().toArray()[i]);
                parametros.add(valor == null ? null : valor.toString());
            }
        }
        sql.append(" WHERE ").append(Col_pedido.i_pdi_codigo).append(" = ").append("?");
        // The code is added last so it lines up with the final placeholder, the one in WHERE.
        parametros.add(mdlPedido.getString(Col_pedido.i_pdi_codigo));
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            for (int p = 0; p < parametros.size(); p++) {
                // Each value is bound as text with Types.OTHER, leaving the server to cast it to
                // the type of its column.
                stmt.setObject(p + 1, parametros.get(p), Types.OTHER);
            }

            stmt.execute();

            stmt.close();
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }


    }


}
