/*
 * Inserts one order item into itens_pedidos from a key/value model and returns the first generated
 * key. The column and placeholder lists are built from the model's keys. Each non-string value
 * becomes an Integer, a Double or a String, and the values are then bound in the same order as
 * their placeholders. The item code comes from the seque_itens_pedidos sequence written into the
 * SQL text, not from the model.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.Col;
import br.net.jallanor.modelo.Col_itens_pedidos;
import br.net.jallanor.modelo.Mdl_itens_pedidos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class Dao_itens_pedidos extends Conexao {

    public int insert(String banco, Mdl_itens_pedidos item) {

        // These keys are removed from the caller's own model, so after the call the item no longer
        // holds them.
        item.remove(Col.Core.primarykey);
        item.remove(Col.Core.modificado);
        item.remove(Col_itens_pedidos.i_ipe_codigo_pdi_android);

        StringBuilder sql = new StringBuilder();
        StringBuilder cols = new StringBuilder();
        StringBuilder values = new StringBuilder();
        List<Object> parametros = new ArrayList<>();

        // Key and value are both read by index from getKeys().toArray(), which is rebuilt on each
        // access. This relies on the key set giving the same order every time it is traversed.
        for (int i = 0; i < item.getKeys().toArray().length; i++) {
            String key = item.getKeys().toArray()[i].toString();
            Object value = item.get(item.getKeys().toArray()[i]);

            cols.append(key);


            // The item code column keeps its place in cols but gets no parameter, so parametros
            // has one entry fewer than there are columns.
            if (key.equals(Col_itens_pedidos.i_ipe_codigo.toString())) {
                // o código do item é gerado pela sequência do banco
                values.append("nextval('seque_itens_pedidos')");
            } else if (value == null || value instanceof String) {
                // texto, como "007", e nulo seguem como vieram: o tipo da coluna decide
                parametros.add(value);
                values.append("?");
            } else {
                try {
                    // Any other value, such as a JSON number, has its type picked from its text:
                    // 12 becomes Integer 12, 1.5 becomes Double 1.5, and the rest stays a String.
                    // Each failed parse is logged.
                    try {
                        // valor inteiro
                        parametros.add(Integer.parseInt(String.valueOf(value)));
                    } catch (Exception ex) {
                        LogAviso.show(ex.getMessage());
                        // valor decimal
                        parametros.add(Double.parseDouble(String.valueOf(value)));
                    }
                } catch (Exception ex) {
                    LogAviso.show(ex.getMessage());
                    // valor texto
                    parametros.add(String.valueOf(value));
                }
                values.append("?");
            }

            if (i < item.getKeys().toArray().length - 1) {
                cols.append(", ");
                values.append(", ");
            }
        }

        sql.append("INSERT INTO ").append("itens_pedidos").append("(").append(cols).append(")");
        sql.append(" VALUES ").append("(").append(values).append(")");
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try {

            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS);
            for (int p = 0; p < parametros.size(); p++) {
                Object parametro = parametros.get(p);
                // Strings, including values that fell back to text above, go as Types.OTHER so the
                // server converts them to the column type; Integer and Double keep their Java
                // type.
                if (parametro instanceof String) {
                    stmt.setObject(p + 1, parametro, Types.OTHER);
                } else {
                    stmt.setObject(p + 1, parametro);
                }
            }

            stmt.execute();
            ResultSet rs = stmt.getGeneratedKeys();
            // The first column of the generated-keys row is returned. If no row is produced,
            // next() returns false and getInt throws an SQLException, which is reported as a
            // RuntimeException.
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


}
