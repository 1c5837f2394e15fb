/*
 * Checks login data against the parametros table: one method confirms that a user name and
 * password pair exists, and the other reads that user's status flag. Each call opens its own
 * Conexao for banco, binds both values to a prepared query and disconnects in finally. A missing
 * user raises a RuntimeException instead of returning false.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DaoFuncao extends Conexao
{
    public DaoFuncao()
    {

    }


    /**
     * Returns true when a row matches; no match throws "Usuario ou senha invalido", so false is
     * never returned. Only the first matching row is checked.
     */
    public boolean autenticacao(final String banco, final String usuario, final String senha)
    {
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("SELECT ").append("cnomope").append(", ")
                .append("csenhausuario").append(" FROM ").append("parametros");

        sbQuery.append(" WHERE ");
        // The user name is compared in lower case on both sides, so case is ignored, while the
        // password must match exactly.
        sbQuery.append("LOWER(").append("cnomope").append(")").append(" = LOWER(?)")
                .append(" AND ");

        sbQuery.append("csenhausuario").append(" = ?");

        sbQuery.append(";");

        LogAviso.show(sbQuery);


        final Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try
        {
            final PreparedStatement preparedStatement =
                    conexao.connection.prepareStatement(sbQuery.toString());
            preparedStatement.setString(1, usuario);
            preparedStatement.setString(2, senha);
            final ResultSet resultSet = preparedStatement.executeQuery();

            if (resultSet.next())
            {

                resultSet.close();
                return true;
            }
            else throw new RuntimeException("Usuario ou senha invalido");
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        finally
        {
            conexao.desconectar();
        }

    }

    /**
     * Uses the same name and password match as autenticacao but returns the status column: "0"
     * gives false and "1" gives true. A null or any other value throws, and so does a missing row.
     */
    public boolean usuario_valido(final String banco, final String usuario, final String senha)
    {
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("SELECT ").append("i_par_situacao_usuario")
                .append(" FROM ").append("parametros");

        sbQuery.append(" WHERE ");
        sbQuery.append("LOWER(").append("cnomope").append(")").append(" = LOWER(?)")
                .append(" AND ");

        sbQuery.append("csenhausuario").append(" = ?");

        sbQuery.append(";");

        LogAviso.show(sbQuery);


        final Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try
        {
            final PreparedStatement preparedStatement =
                    conexao.connection.prepareStatement(sbQuery.toString());
            preparedStatement.setString(1, usuario);
            preparedStatement.setString(2, senha);
            final ResultSet resultSet = preparedStatement.executeQuery();

            if (resultSet.next())
            {

                if (resultSet.getString("i_par_situacao_usuario") == null)
                {
                    // new Throwable().getStackTrace()[0] is the frame of this method, so the
                    // message names this class, method and line, not the bad value.
                    throw new RuntimeException("Erro: " + new Throwable().getStackTrace()[0]);
                }
                else if (resultSet.getString("i_par_situacao_usuario").equals("0"))
                {
                    return false;
                }
                else if (resultSet.getString("i_par_situacao_usuario").equals("1"))
                {
                    return true;
                }
                else throw new RuntimeException("Erro: " + new Throwable().getStackTrace()[0]);
            }
            else throw new RuntimeException("Usuario ou senha invalido");
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        finally
        {
            conexao.desconectar();
        }

    }
}
