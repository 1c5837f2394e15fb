/*
 * Reads and inserts rows of the cliente table in the DATABASE_TROLLSD database through JDBC
 * prepared statements. Each method opens its own Conexao, builds its SQL with a StringBuilder,
 * copies result columns into MdlDbCliente setters and disconnects in a finally block, so no
 * connection is shared between calls. Any SQLException is rethrown as a RuntimeException that
 * carries only its message. New rows take their key from the cliente_seq sequence, and that key is
 * returned to the caller.
 */
package br.net.jallanor.daoBanco;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.modeloBanco.MdlDbCliente;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *  Classe auxiliar para buscar dados da tabela 'cliente'
 */
public class DaoDbCliente extends Conexao {
    //  Retorna uma lista de cliente
    public List<MdlDbCliente> getListaCliente() {

        //  Preparar query
        StringBuilder query = new StringBuilder();
        // The column list here and the getters in the loop below must name the same seven columns;
        // reading a column that was not selected makes getInt or getString throw.
        query.append("SELECT ");
        query.append("i_cli_codigo").append(", ");
        query.append("s_cli_cnpj").append(", ");

        query.append("i_cli_cod_base").append(", ");

        query.append("s_cli_cod_1").append(", ");
        query.append("s_cli_cod_2").append(", ");
        query.append("s_cli_cod_3").append(", ");
        query.append("s_cli_cod_4");
        query.append(" FROM ").append("cliente");
        query.append(";");
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            ResultSet resultSet = preparedStatement.executeQuery();//  Executa o comando
            //  Extrair informações do resultado e montar uma lista de 'MdlDbCliente'
            List<MdlDbCliente> lista_cliente = new ArrayList<>();
            // An empty table gives an empty list, never null.
            while (resultSet.next()) {
                MdlDbCliente cliente = new MdlDbCliente();
                cliente.setI_cli_codigo(resultSet.getInt("i_cli_codigo"));
                cliente.setS_cli_cnpj(resultSet.getString("s_cli_cnpj"));

                // getInt returns 0 for a SQL NULL i_cli_cod_base, so a client with no base reads
                // the same as one with base code 0.
                cliente.setI_cli_cod_base(resultSet.getInt("i_cli_cod_base"));

                cliente.setS_cli_cod_1(resultSet.getString("s_cli_cod_1"));
                cliente.setS_cli_cod_2(resultSet.getString("s_cli_cod_2"));
                cliente.setS_cli_cod_3(resultSet.getString("s_cli_cod_3"));
                cliente.setS_cli_cod_4(resultSet.getString("s_cli_cod_4"));

                lista_cliente.add(cliente);
            }
            //  Fechar o resultSet e o comando.
            resultSet.close();
            preparedStatement.close();
            //  retornar a lista
            return lista_cliente;
        } catch (SQLException ex) {
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }

    /**
     * Looks up one client by exact CNPJ text and returns null when none matches; if several rows
     * share the CNPJ, only the first row the database returns is used.
     */
    public MdlDbCliente getDbCliente(String numero_cnpj) {

        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("i_cli_codigo").append(", ");
        query.append("s_cli_cnpj").append(", ");
        query.append("i_cli_cod_base").append(", ");
        query.append("s_cli_cod_1").append(", ");
        query.append("s_cli_cod_2").append(", ");
        query.append("s_cli_cod_3").append(", ");
        query.append("s_cli_cod_4");
        query.append(" FROM ").append("cliente");
        query.append(" WHERE ").append("s_cli_cnpj").append(" = ?;");
        // Logs the SQL with its placeholder to standard error; the CNPJ value is bound later and
        // does not appear in this output.
        System.err.println(query.toString());

        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao();
        // Connecting happens outside the try, so the finally's desconectar only runs once the
        // connection has been opened.
        conexao.conectar(Conexao.DATABASE_TROLLSD);

        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.setString(1, numero_cnpj);
            ResultSet resultSet = preparedStatement.executeQuery();//  Executa o comando
            if (resultSet.next()) {
                //  Extrair informações do resultado e montar um 'MdlDbCliente'

                MdlDbCliente mdl_cliente = new MdlDbCliente();
                mdl_cliente.setI_cli_codigo(resultSet.getInt("i_cli_codigo"));
                mdl_cliente.setS_cli_cnpj(resultSet.getString("s_cli_cnpj"));
                mdl_cliente.setI_cli_cod_base(resultSet.getInt("i_cli_cod_base"));
                mdl_cliente.setS_cli_cod_1(resultSet.getString("s_cli_cod_1"));
                mdl_cliente.setS_cli_cod_2(resultSet.getString("s_cli_cod_2"));
                mdl_cliente.setS_cli_cod_3(resultSet.getString("s_cli_cod_3"));
                mdl_cliente.setS_cli_cod_4(resultSet.getString("s_cli_cod_4"));

                //  Fechar o resultSet e o comando.
                resultSet.close();
                preparedStatement.close();
                //  retornar o cliente
                return mdl_cliente;


            } else {
                //  Fechar o resultSet e o comando.
                resultSet.close();
                preparedStatement.close();
                return null;
            }
        } catch (SQLException ex) {
            // The exception is printed in full to standard error before it is wrapped, because the
            // RuntimeException keeps only the message.
            System.err.println(ex);
            throw new RuntimeException(ex.getMessage());
        } finally {
            //  Desconecta do BD e libera recursos
            conexao.desconectar();
        }
    }


    /**
     * Inserts one client and returns the i_cli_codigo produced by nextVal on cliente_seq. The
     * arguments map by position: cliente to s_cli_cnpj, cod_base to i_cli_cod_base, then endereco,
     * porta, usuario and senha to s_cli_cod_1 through s_cli_cod_4.
     */
    public int insertDbCliente(String cliente, int cod_base, String endereco, String porta, String usuario, String senha) {
        //  Preparar query
        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO ").append("cliente");
        query.append(" (");
        query.append("i_cli_codigo").append(", ");
        query.append("s_cli_cnpj").append(", ");
        query.append("i_cli_cod_base").append(", ");
        query.append("s_cli_cod_1").append(", ");
        query.append("s_cli_cod_2").append(", ");
        query.append("s_cli_cod_3").append(", ");
        query.append("s_cli_cod_4");
        query.append(")");
        query.append(" VALUES");
        query.append(" (");
        // The database sequence generates the key inside the statement, so the caller supplies no
        // code and only six placeholders follow.
        query.append("nextVal('").append("cliente").append("_seq')").append(", ");
        query.append("?").append(", ");

        query.append("?").append(", ");

        query.append("?").append(", ");
        query.append("?").append(", ");
        query.append("?").append(", ");
        query.append("?");
        query.append(");");
        System.out.println(query);
        //  Realiza comunicação com o banco
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
        try {
            //  Preparar o comando
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString(), Statement.RETURN_GENERATED_KEYS);
            // Placeholder indexes start at 1 and follow the VALUES order after the sequence call;
            // for example, index 2 is cod_base for i_cli_cod_base.
            preparedStatement.setString(1, cliente);
            preparedStatement.setInt(2, cod_base);
            preparedStatement.setString(3, endereco);
            preparedStatement.setString(4, porta);
            preparedStatement.setString(5, usuario);
            preparedStatement.setString(6, senha);
            preparedStatement.execute();//  Executa o comando
            // The generated-keys cursor is moved onto its first row before getInt(1) reads the
            // first column as the new code.
            preparedStatement.getGeneratedKeys().next();
            int codigo = preparedStatement.getGeneratedKeys().getInt(1);

            //  Fechar o comando.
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
