package br.net.jallanor.daoBanco;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.modeloBanco.MdlDbBase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *  Classe auxiliar para buscar dados da tabela 'base'
 */
public class DaoDbBase extends Conexao {

    /**
     * @return List<MdlDbBase>
     */
    public List<MdlDbBase> getListaBase() {
        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("i_bse_codigo").append(", ");
        query.append("s_bse_nome");
        query.append(" FROM ").append("base");
        query.append(";");
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            ResultSet resultSet = preparedStatement.executeQuery();//  Executa o comando
            //  Extrair informações do resultado e montar uma lista de 'MdlDbBase'
            List<MdlDbBase> lista_base = new ArrayList<>();
            while (resultSet.next()) {
                MdlDbBase base = new MdlDbBase();
                base.setI_bse_codigo(resultSet.getInt("i_bse_codigo"));
                base.setS_bse_nome(resultSet.getString("s_bse_nome"));
                lista_base.add(base);
            }
            //  Fechar o resultSet e o comando.
            resultSet.close();
            preparedStatement.close();
            //  retornar a lista
            return lista_base;
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }

    /**
     * Builds one multi-row INSERT with a "(?, ?)" group per element. The codes come from the
     * caller, not from a sequence. An empty list would leave "VALUES ;" with no rows, so it is
     * rejected before any connection is opened. A null list fails on size().
     */
    public void insertListaBase(List<MdlDbBase> lista_base) {
        if (lista_base.size() > 0) {
            //  Preparar query
            StringBuilder query = new StringBuilder();
            query.append("INSERT INTO ").append("base");
            query.append(" (");
            query.append("i_bse_codigo").append(", ");
            query.append("s_bse_nome");
            query.append(") ");
            query.append("VALUES ");
            // For three elements this gives "VALUES  (?, ?) ,  (?, ?) ,  (?, ?) ;".
            for (int i = 0; i < lista_base.size(); i++) {
                query.append(" (");
                query.append("?, ");
                query.append("?");
                query.append(") ");
                // The comma goes only between groups, never after the last one.
                if (i < (lista_base.size() - 1)) {
                    query.append(", ");
                }
            }
            query.append(";");
            //  Realiza comunicação com o banco
            Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
            try {
                //  Preparar o comando
                PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
                //  Dois parâmetros por registro
                for (int i = 0; i < lista_base.size(); i++) {
                    // Element i owns placeholders 2i+1 and 2i+2, so i = 2 binds 5 and 6. This must
                    // stay in step with the two "?" per group above.
                    preparedStatement.setInt(2 * i + 1, lista_base.get(i).getI_bse_codigo());
                    preparedStatement.setString(2 * i + 2, lista_base.get(i).getS_bse_nome());
                }
                // All rows go to the database as a single statement.
                preparedStatement.execute();//  Executa o comando
                //  Fechar o comando.
                preparedStatement.close();
            } catch (SQLException ex) {
                throw new RuntimeException(ex.getMessage());
            } finally {
                //  Desconecta do BD e libera recursos
                conexao.desconectar();
            }
        } else {
            // An empty list is reported as a NullPointerException, not as an SQL error.
            throw new NullPointerException("Lista de bases vazia");
        }
    }

    /**
     * Returns the first row whose name matches, or null when there is none.
     */
    public MdlDbBase getBase(String nome_base) {
        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("i_bse_codigo").append(", ");
        query.append("s_bse_nome");
        query.append(" FROM ").append("base");
        query.append(" WHERE ").append("s_bse_nome").append(" = ?;");
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.setString(1, nome_base);
            ResultSet resultSet = preparedStatement.executeQuery();//  Executa o comando
            //  Extrair informações do resultado e montar um 'MdlDbBase'
            if (resultSet.next()) {
                MdlDbBase base = new MdlDbBase();
                base.setI_bse_codigo(resultSet.getInt("i_bse_codigo"));
                base.setS_bse_nome(resultSet.getString("s_bse_nome"));

                //  Fechar o resultSet e o comando.
                resultSet.close();
                preparedStatement.close();
                //  retornar a base
                return base;
            } else {
                resultSet.close();
                preparedStatement.close();
                return null;
            }

        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }

    /**
     * Unlike the name lookup, a missing code throws RuntimeException("Vazio") instead of returning
     * null. That exception is not an SQLException, so it passes the catch unchanged, and finally
     * still disconnects.
     */
    public MdlDbBase getBase(int codigo_base) {
        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("i_bse_codigo").append(", ");
        query.append("s_bse_nome");
        query.append(" FROM ").append("base");
        // The code is written into the SQL text as a quoted literal, not bound as a parameter.
        query.append(" WHERE ").append("i_bse_codigo").append(" = '").append(codigo_base).append("';");
        System.out.println(query);
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            ResultSet resultSet = preparedStatement.executeQuery();//  Executa o comando
            //  Extrair informações do resultado e montar um 'MdlDbBase'
            if (resultSet.next()) {
                MdlDbBase base = new MdlDbBase();
                base.setI_bse_codigo(resultSet.getInt("i_bse_codigo"));
                base.setS_bse_nome(resultSet.getString("s_bse_nome"));

                //  Fechar o resultSet e o comando.
                resultSet.close();
                preparedStatement.close();
                //  retornar a base
                return base;
            } else {
                //  Fechar o resultSet e o comando.
                resultSet.close();
                preparedStatement.close();
                throw new RuntimeException("Vazio");
            }

        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }

    /**
     * Inserts a name and returns the code the database assigns to it.
     */
    public int insertBase(String nome_base) {
        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO ").append("base");
        query.append(" (");
        query.append("i_bse_codigo").append(", ");
        query.append("s_bse_nome");
        query.append(") ");
        query.append("VALUES");
        query.append(" (");
        // The new code comes from the sequence "base_seq", so callers never pass one.
        query.append(" nextVal('").append("base").append("_seq')").append(", ");
        query.append("?");
        query.append(");");
        System.out.println(query);
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString(), Statement.RETURN_GENERATED_KEYS);
            preparedStatement.setString(1, nome_base);
            preparedStatement.execute();//  Executa o comando
            //  Obter o código gerado
            ResultSet resultSet = preparedStatement.getGeneratedKeys();
            // Assumes the driver returns one generated-key row. Column 1 is read as the new code.
            resultSet.next();
            int codigo = resultSet.getInt(1);
            //  Fechar o resultSet e o comando.
            resultSet.close();
            preparedStatement.close();
            //  retornar o código gerado
            return codigo;

        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }

}
