/*
 * Reads from the parametros table. The first select maps a user code to its cvendusuario value.
 * The second checks a name and password pair and returns that row's fields as strings. Each method
 * opens a connection for its one query and disconnects in finally.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.Mdl_parametros;
import br.net.jallanor.modelo.Mdl_parametros.ColParametros;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Dao_parametro extends Conexao {

    /**
     * Returns cvendusuario from the first row whose cusuariocod equals cod_usuario. A missing row
     * throws RuntimeException "Erro 651". A SQL NULL in cvendusuario comes back as 0, as getInt
     * returns for NULL.
     */
    public int select(String banco, int cod_usuario) {

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ").append("cvendusuario").append(" FROM ").append("parametros");
        sql.append(" WHERE ").append("cusuariocod").append("=").append(cod_usuario);
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);
        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            if (rs.next()) {
                return rs.getInt("cvendusuario");
            } else {
                throw new RuntimeException("Erro 651");
            }
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Looks up a login. cnomope is compared through LOWER on each side, so its case does not
     * matter; csenhausuario must match exactly. The inputs are bound as parameters. Returns null
     * when nothing matches, otherwise the first row with every value stored as a string.
     */
    public Mdl_parametros select(String banco, String usuario, String senha) {

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ")
                .append(ColParametros.cusuariocod).append(", ")
                .append(ColParametros.cvendusuario).append(", ")
                .append(ColParametros.cnomope).append(", ")
                .append(ColParametros.tab_preco_padrao).append(", ")
                .append(ColParametros.csenhausuario);
        sql.append(" FROM ").append("parametros");
        sql.append(" WHERE");
        sql.append(" LOWER(").append(ColParametros.cnomope).append(")").append(" = ").append("LOWER(?)");
        sql.append(" AND ");
        sql.append(" ").append(ColParametros.csenhausuario).append(" = ").append("?");
        sql.append(";");

        LogAviso.show(sql);

        // This constructor is given the database name, and its connection is used straight
        // afterwards with no separate conectar call, unlike the other methods here.
        Conexao conexao = new Conexao(banco);
        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            stmt.setString(1, usuario);
            stmt.setString(2, senha);
            ResultSet rs = stmt.executeQuery();

            if (rs.next()) {
                Mdl_parametros parametros = new Mdl_parametros();
                parametros.put(ColParametros.cusuariocod, rs.getString(ColParametros.cusuariocod.toString()));
                parametros.put(ColParametros.cvendusuario, rs.getString(ColParametros.cvendusuario.toString()));
                parametros.put(ColParametros.cnomope, rs.getString(ColParametros.cnomope.toString()));
                parametros.put(ColParametros.tab_preco_padrao, rs.getString(ColParametros.tab_preco_padrao.toString()));
                parametros.put(ColParametros.csenhausuario, rs.getString(ColParametros.csenhausuario.toString()));

                // A stored NULL default price table becomes "0", so callers reading
                // tab_preco_padrao from a returned model always get a string.
                if (parametros.get(ColParametros.tab_preco_padrao) == null) {
                    parametros.put(ColParametros.tab_preco_padrao, "0");
                }

                return parametros;
            } else {
                return null;
            }

        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }
}
