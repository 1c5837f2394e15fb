/*
 * Reads salespeople from the Mdl_tvendedores table, returning only rows whose
 * i_tve_situacao_vendedor is 1. One method finds a single salesperson by code and returns just the
 * code and name. The other lists all active salespeople with every ColTvendedores column. Each
 * opens its own connection inside try and disconnects in finally.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.Mdl_tvendedores;
import br.net.jallanor.modelo.Mdl_tvendedores.ColTvendedores;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Dao_tvendedores extends Conexao {


    /**
     * Returns the code and name of the active salesperson whose ccodvendedor equals cod_vendedor.
     * An unknown or inactive code throws RuntimeException "Erro 651", the same message
     * Dao_parametro uses for a missing user.
     */
    public Mdl_tvendedores select(String banco, int cod_vendedor) {

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ")
                .append(ColTvendedores.ccodvendedor).append(", ")
                .append(ColTvendedores.cnomvendedor)
                .append(" FROM ").append(Mdl_tvendedores.TABLE_NAME)
                .append(" WHERE ").append(ColTvendedores.ccodvendedor).append("=").append(cod_vendedor)
                .append(" AND ").append(ColTvendedores.i_tve_situacao_vendedor).append(" = 1")
                .append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        try {
            // conectar runs inside try, so finally calls desconectar even when connecting throws.
            conexao.conectar(banco);
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            if (rs.next()) {
                Mdl_tvendedores tvendedor = new Mdl_tvendedores();
                tvendedor.put(ColTvendedores.ccodvendedor, rs.getInt(ColTvendedores.ccodvendedor.toString()));
                tvendedor.put(ColTvendedores.cnomvendedor, rs.getString(ColTvendedores.cnomvendedor.toString()));
                return tvendedor;
            } else {
                throw new RuntimeException("Erro 651");
            }
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }

    public List<Mdl_tvendedores> select(String banco) {

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        StringBuilder cols = new StringBuilder();
        for (ColTvendedores col : ColTvendedores.values()) {
            cols.append(col).append(", ");
        }
        // Each column is followed by ", ", so the last two characters are cut to drop the trailing
        // separator; for example, "a, b, " becomes "a, b".
        sql.append(cols.substring(0, cols.length() - 2));
        sql.append(" FROM ").append(Mdl_tvendedores.TABLE_NAME);
        sql.append(" WHERE ").append(ColTvendedores.i_tve_situacao_vendedor).append(" = 1");
        sql.append(" ORDER BY ").append(ColTvendedores.ccodvendedor).append(" ASC");
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        try {
            conexao.conectar(banco);
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            List<Mdl_tvendedores> lista = new ArrayList<>();
            while (rs.next()) {
                Mdl_tvendedores tvendedor = new Mdl_tvendedores();

                for (ColTvendedores col : ColTvendedores.values()) {
                    // getObject keeps each value in the type the driver maps it to. The single
                    // lookup above instead reads the code as int and the name as String.
                    tvendedor.put(col, rs.getObject(col.toString()));
                }
                lista.add(tvendedor);
            }

            return lista;
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }
}
