package br.net.jallanor.comunicacao;

import br.net.jallanor.config.Config;
import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.daoBanco.DaoDbBase;
import br.net.jallanor.daoBanco.DaoDbCliente;
import br.net.jallanor.modeloBanco.MdlDbCliente;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A classe Conexao realiza a conexao com o banco de dados.
 * The class Conexao has the respnsability of realize the connection with the SGBD.
 */
@SuppressWarnings({"CanBeFinal", "WeakerAccess"})
public class Conexao {

    /**
     * Strings constantes para a utilizacao do framework.
     * Constants to improve the framework.
     */
    public static final String DATABASE_TROLLSD = "trollsd";
    // conectar(String) treats these two names specially. Any other name is taken as a client CNPJ.
    public static final String DATABASE_POSTGRES = "postgres";
    public static final String NOT_NULL = "NOT NULL";
    public static final String INTEGER = "INTEGER";
    public static final String CHAR_VAR_50 = "character varying(50)";
    public static final String CHAR_VAR_100 = "character varying(100)";
    public static final String CHAR_VAR_250 = "character varying(250)";
    public static final String COMMA_SEP = ", ";

    /**
     * Objeto de conexao com o banco de dados para interagir com o SGBD.
     * Object to make the connection with the SGBD.
     */
    public Connection connection = null;

    /**
     * Instancia uma nova conexao com o banco de dados.
     * Instanciate a new connection with a SGBD.
     */
    public Conexao() {
    }

    /**
     * Instancia uma nova conexao com o banco de dados utilizando os parametros.
     * Instanciate a new connection with a SGBD by parameter.
     *
     * @param banco - Nome da base.
     * @param banco - Name of the data base;
     */
    public Conexao(String banco) {
        conectar(banco);
    }

    /**
     * Conecta ao SGBD a partir dos parametros passados.
     * Connects to Database using the params.
     *
     * @param servidor - Endereço;
     * @param usuario  - Usuário;
     * @param senha    - Senha;
     * @param porta    - Porta;
     * @param banco    - Base de dados;
     * @param servidor - Server;
     * @param usuario  - Usuário;
     * @param senha    - Password;
     * @param porta    - Port;
     * @param banco    - Database;
     */
    public void conectar(String servidor, String usuario, String senha, String porta, String banco) {
        final String driver = "org.postgresql.Driver";

        try {
            // Loads the PostgreSQL JDBC driver. If it is missing from the classpath, a
            // RuntimeException naming the driver class is thrown.
            Class.forName(driver);
            connection = DriverManager.getConnection("jdbc:postgresql://" + servidor + ":" + porta + "/" + banco, usuario, senha);
        } catch (ClassNotFoundException ex) {
            throw new RuntimeException("Erro interno do drive JDBC: " + driver);
        } catch (SQLException ex) {
            // Only the message survives. conectar(String) catches this and replaces it with an
            // "Erro 0x..." message.
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Conecta ao SGBD a partir do nome da base de dados, utilizandas as informacoes de conexao definidas no arquivo properties.
     * Connects to Database using the params.
     *
     * @param banco - Base de dados;
     * @param banco - Database;
     */
    public void conectar(String banco) {
        // Every connection setting from Config is stored encrypted and decrypted before use.
        Config config = new Config();

        String servidor = Criptrollgrafia.descriptrollgrafar(config.getServidor());
        String usuario = Criptrollgrafia.descriptrollgrafar(config.getUsuario());
        String senha = Criptrollgrafia.descriptrollgrafar(config.getSenha());
        String porta = Criptrollgrafia.descriptrollgrafar(config.getPorta());

        // Switching on a null String throws NullPointerException, so banco must not be null.
        switch (banco) {
            case Conexao.DATABASE_TROLLSD:
                try {
                    conectar(servidor, usuario, senha, porta, banco);
                } catch (RuntimeException excecao) {
                    // The original cause is dropped. Any failure here is reported as a missing
                    // trollsd base.
                    throw new RuntimeException("Erro 0x2: Conexao: verifique se a base \"" + Conexao.DATABASE_TROLLSD + "\" existe.");
                }
                break;
            case Conexao.DATABASE_POSTGRES:
                try {
                    conectar(servidor, usuario, senha, porta, banco);
                } catch (RuntimeException excecao) {
                    throw new RuntimeException("Erro 0x1: Conexao: verifique as informacoes:\n\n" +
                            "-> Usuario;\n" +
                            "-> Senha;\n" +
                            "-> Servidor;\n" +
                            "-> Porta;");
                }
                break;
            default:
                // Strips CNPJ punctuation before the lookup, so "11.222.333/0001-44" becomes
                // "11222333000144".
                banco = banco.replace(".", "").replace("/", "").replace("-", "");
                MdlDbCliente cliente = new DaoDbCliente().getDbCliente(banco);
                String base = new DaoDbBase().getBase(cliente.getI_cli_cod_base()).getS_bse_nome();
                try {
                    // Argument order maps s_cli_cod_1 to the server, s_cli_cod_3 to the user,
                    // s_cli_cod_4 to the password and s_cli_cod_2 to the port. The database name
                    // comes from the client's base record.
                    conectar(
                            Criptrollgrafia.descriptrollgrafar(cliente.getS_cli_cod_1()),
                            Criptrollgrafia.descriptrollgrafar(cliente.getS_cli_cod_3()),
                            Criptrollgrafia.descriptrollgrafar(cliente.getS_cli_cod_4()),
                            Criptrollgrafia.descriptrollgrafar(cliente.getS_cli_cod_2()),
                            base
                    );
                } catch (RuntimeException excecao) {
                    // Unlike 0x1 and 0x2, this error appends the underlying message.
                    throw new RuntimeException("Erro 0x3: Conexao: verifique as informacoes:\n\n" +
                            "-> Usuario;\n" +
                            "-> Senha;\n" +
                            "-> Servidor;\n" +
                            "-> Porta; " + excecao.getMessage());
                }
                break;
        }
    }

    /**
     * Inicia uma transaçãoo com a base de dados.
     * Starts a transaction in the data base.
     *
     * @return Devolve a propria Conexao, tendo o modo Auto-Commit mudado de true para false;
     * @return - Returns the connection with the Auto-Commit changed from true to false;
     */
    @SuppressWarnings("Duplicates")
    public Conexao begin() {
        try {
            // Auto-commit stays off for the life of this connection. Callers must commit or roll
            // back before desconectar. Returning this lets begin() chain after the constructor.
            this.connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage());
        }

        return this;
    }

    /**
     * Finaliza uma transaçãoo com a base de dados.
     * Closes a transaction in the data base.
     */
    public void commit() {
        try {
            this.connection.commit();
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Realiza o rollback com a base de dados.
     * Rever the alterations made in the data base.
     */
    public void rollback() {
        try {
            this.connection.rollback();
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Desconecta-se da base de dados.
     * Disconnects from data base.
     */
    public void desconectar() {
        try {
            // connection stays null when the no-arg constructor is used without conectar. Close
            // errors are only printed, so callers' finally blocks never throw from here.
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
    }

}
