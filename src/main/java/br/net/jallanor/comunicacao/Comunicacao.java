package br.net.jallanor.comunicacao;

import br.net.jallanor.daoBanco.DaoDbBase;
import br.net.jallanor.daoBanco.DaoDbCliente;
import br.net.jallanor.exception.TrollRuntimeException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Classe responsável por realizar a comunicação com o SGBD.
 * This class has the responsability to make the comunication with the SGBD.
 */
public class Comunicacao extends Conexao {
    /**
     * Selector for attBase: 1 picks the cliente-table update and this value (2) picks the base
     * update.
     */
    public static final int ATUALIZACAO = 2;

    /**
     * Cria uma nova base para um cliente.
     * Create a new data base for a new client.
     *
     * @param nome_base - Nome da base de dados;
     * @param nome_base - Name od data base;
     */
    public void criar(String nome_base) {
        StringBuilder query = new StringBuilder();
        // The name is quoted as one identifier, with each embedded double quote doubled, so ab"c
        // becomes "ab""c". A null name becomes the text "null". Since encoding and collation are
        // given explicitly, TEMPLATE template0 is used, because PostgreSQL rejects settings that
        // differ from template1's.
        query.append("CREATE DATABASE").append(" \"").append(String.valueOf(nome_base).replace("\"", "\"\"")).append("\"").
                append(" WITH ENCODING = 'LATIN1'").
                append(" TEMPLATE = template0").
                append(" LC_COLLATE = 'C'").
                append(" LC_CTYPE = 'C'").
                append(" CONNECTION LIMIT = -1").
                append(";");

        // This runs against the postgres maintenance database, not trollsd or a client base, in
        // auto-commit mode, since PostgreSQL runs no CREATE DATABASE inside a transaction.
        Conexao conexao = new Conexao(Conexao.DATABASE_POSTGRES);
        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.execute();
            preparedStatement.close();
        } catch (SQLException ex) {
            // On failure the error is rethrown. The finally block closes the connection on both
            // paths.
            throw new TrollRuntimeException(ex);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Deleta a base de dados de um cliente.
     * Delete the data base of a client.
     *
     * @param nome_base - Nome da base de dados;
     * @param nome_base - Name od data base;
     */
    public void deletar(String nome_base) {
        StringBuilder query = new StringBuilder();
        // Uses the same identifier quoting as criar, so the same input names the same database.
        query.append("DROP DATABASE")
                .append(" \"").append(String.valueOf(nome_base).replace("\"", "\"\"")).append("\";");

        // Auto-commit as in criar: DROP DATABASE cannot run inside a transaction either.
        Conexao conexao = new Conexao(Conexao.DATABASE_POSTGRES);
        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.execute();
            preparedStatement.close();
        } catch (SQLException ex) {
            throw new TrollRuntimeException(ex);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Verifica se uma base de dados existe.
     * Check if a data base already exists.
     *
     * @param nome_base - Nome da base de dados;
     * @param nome_base - Name od data base;
     * @return - true caso exista a base de dados, false caso contrário;
     * @return - false if the data base does not exist, or true otherwise;
     */
    public boolean existe(String nome_base) {
        boolean retorno = false;

        StringBuilder query = new StringBuilder();
        // Both sides go through lower(), so the match ignores case: "Abc" finds "abc".
        query.append("SELECT datname")
                .append(" FROM")
                .append(" pg_catalog.pg_database")
                .append(" WHERE")
                .append(" lower(datname)")
                .append(" =")
                .append(" lower(?)")
                .append(";");

        // No begin() here. This is a read-only query under auto-commit, so there is nothing to
        // commit or roll back.
        Conexao conexao = new Conexao(Conexao.DATABASE_POSTGRES);

        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.setString(1, nome_base);
            ResultSet resultSet = preparedStatement.executeQuery();
            // True as soon as at least one matching row exists.
            retorno = resultSet.next();

            preparedStatement.close();
            resultSet.close();
        } catch (SQLException ex) {
            throw new TrollRuntimeException(ex);
        } finally {
            conexao.desconectar();
        }

        return retorno;
    }

    /**
     * Cria as tabelas base de um cliente, geralmente utilizado na criação de um banco de dados pela primeira vez.
     * Create the base table for the client, generally used when a data base it's created by the first time.
     */
    @SuppressWarnings("Duplicates")
    public void criarTabelaBases() {
        // The base table must exist before criarTabelaCliente runs, because the cliente foreign
        // key references base(i_bse_codigo).
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE")
                .append(" \"").append("base").append("\"")
                .append(" (")
                .append("i_bse_codigo").append(" ").append(Conexao.INTEGER).append(" ").append(Conexao.NOT_NULL).append(Conexao.COMMA_SEP)
                .append("s_bse_nome").append(" ").append(Conexao.CHAR_VAR_250).append(" ").append(Conexao.NOT_NULL).append(Conexao.COMMA_SEP)
                .append("CONSTRAINT").append(" \"pk_").append("i_bse_codigo").append("\" PRIMARY KEY (").append("i_bse_codigo").append(")")
                .append(")")
                .append(" WITH (OIDS=FALSE);");

        System.out.println(query);
        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD).begin();
        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.execute();
            preparedStatement.close();
            conexao.commit();
            // The sequence is created after this commit, on its own connection. If that fails, the
            // table stays created. The error arrives as a plain RuntimeException, which the
            // SQLException catch does not handle, so rollback is skipped and only finally runs.
            criarSequencia("base");
        } catch (SQLException ex) {
            conexao.rollback();

            throw new TrollRuntimeException(ex);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Cria as tabelas clientes de um cliente, geralmente utilizado na criação de um banco de dados pela primeira vez.
     * Create the client tables for the client, generally used when a data base it's created by the first time.
     */
    @SuppressWarnings("Duplicates")
    public void criarTabelaCliente() {
        // Requires the base table to exist already, since the foreign key below points to it.
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE")
                .append(" \"").append("cliente").append("\"")
                .append(" (")
                .append("i_cli_codigo").append(" ").append(Conexao.INTEGER).append(" ").append(Conexao.NOT_NULL).append(Conexao.COMMA_SEP)
                .append("s_cli_cnpj").append(" ").append(Conexao.CHAR_VAR_250).append(" ").append(Conexao.NOT_NULL).append(Conexao.COMMA_SEP)
                .append("i_cli_cod_base").append(" ").append(Conexao.INTEGER).append(" ").append(Conexao.NOT_NULL).append(Conexao.COMMA_SEP)
                .append("CONSTRAINT").append(" \"pk_").append("i_cli_codigo").append("\" PRIMARY KEY (").append("i_cli_codigo").append(")").append(Conexao.COMMA_SEP)
                .append("CONSTRAINT").append(" \"fk_").append("i_cli_codigo").append("_").append("i_bse_codigo").append("\" FOREIGN KEY (").append("i_cli_cod_base")
                .append(") REFERENCES ").append("base").append(" (").append("i_bse_codigo").append(")")
                .append(")")
                .append(" WITH (OIDS=FALSE);");

        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD).begin();
        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.execute();
            preparedStatement.close();
            conexao.commit();
            criarSequencia("cliente");
        } catch (SQLException ex) {
            conexao.rollback();

            throw new TrollRuntimeException(ex);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Cria a sequência de uma tabela.
     * Create the sequence of a table.
     */
    @SuppressWarnings("SameParameterValue")
    private void criarSequencia(String nome_tabela) {
        // The sequence is named after the table plus "_seq", e.g. "cliente_seq". The name is not
        // quoted, so PostgreSQL folds it to lower case.
        StringBuilder query = new StringBuilder();
        query.append("CREATE SEQUENCE ");
        query.append(nome_tabela).append("_seq");
        query.append(" INCREMENT 1");
        query.append(" MINVALUE 1");
        // This bound is Long.MAX_VALUE (2^63 - 1), the largest bigint value.
        query.append(" MAXVALUE 9223372036854775807");
        query.append(" START 1");
        query.append(" CACHE 1;");

        Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD).begin();
        try {
            PreparedStatement preparedStatement = conexao.connection.prepareStatement(query.toString());
            preparedStatement.execute();
            preparedStatement.close();
            conexao.commit();
        } catch (SQLException ex) {
            // Only the message is kept. No rollback happens here, and callers see a
            // RuntimeException rather than an SQLException.
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Two lookups: the client by CNPJ gives i_cli_cod_base, which then gives the base name.
     */
    public String getNomeBase(String numero_cnpj) {
        int cod_base = new DaoDbCliente().getDbCliente(numero_cnpj).getI_cli_cod_base();
        return new DaoDbBase().getBase(cod_base).getS_bse_nome();
    }

    /**
     * @param atualizacao 1 para atualizar a tabela cliente, Comunicacao.ATUALIZACAO para atualizar a base.
     * @return Retorna um codigo, onde:
     * 0 = Sem atualizacao da tabela cliente;
     * 1 = Coluna verificada ja existe na tabela cliente;
     * 2 = Atualizacao de cliente bem sucedida;
     * 3 = Falha ao alterar a tabela cliente (alteracoes desfeitas)
     */
    public int attBase(int atualizacao) {
        switch (atualizacao) {
            case 1: {
                // pg_attribute is searched over every relation in trollsd. The ::int4 cast turns
                // the boolean into 0 or 1 for getInt.
                String query = "SELECT EXISTS (SELECT * FROM pg_attribute WHERE attname = 's_cli_cod_1')::int4;";

                System.out.println(query);
                Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
                try (PreparedStatement preparedStatement = conexao.connection.prepareStatement(query);
                     ResultSet resultSet = preparedStatement.executeQuery()) {
                    resultSet.next();

                    // The four ALTERs run in one transaction, so either all columns are added or
                    // none are.
                    if (resultSet.getInt(1) == 0) {
                        try {
                            conexao.begin();
                            // DEFAULT '0' fills existing rows. Conexao.conectar later decrypts
                            // these four columns as the client's connection settings.
                            String[] queries = {"ALTER TABLE cliente ADD COLUMN s_cli_cod_1 character varying(250) DEFAULT '0';",
                                    "ALTER TABLE cliente ADD COLUMN s_cli_cod_2 character varying(250) DEFAULT '0';",
                                    "ALTER TABLE cliente ADD COLUMN s_cli_cod_3 character varying(250) DEFAULT '0';",
                                    "ALTER TABLE cliente ADD COLUMN s_cli_cod_4 character varying(250) DEFAULT '0';"};
                            for (String queryAlter : queries) {
                                System.out.println(queryAlter);
                                PreparedStatement alter = conexao.connection.prepareStatement(queryAlter);
                                alter.execute();
                                alter.close();
                            }
                            conexao.commit();
                            return 2;
                        } catch (SQLException ex) {
                            System.err.println(ex.getMessage());
                            conexao.rollback();
                            return 3;
                        }
                    }

                    // Code 1 means the checked column was already present, so nothing was altered.
                    return 1;
                } catch (SQLException ex) {
                    throw new TrollRuntimeException(ex);
                } finally {
                    conexao.desconectar();
                }
            }
            case Comunicacao.ATUALIZACAO: {
                String query = "SELECT EXISTS" +
                        " (SELECT * FROM pg_attribute WHERE attname = 'i_inf_codigo')::int4;";

                System.out.println(query);
                Conexao conexao = new Conexao(Conexao.DATABASE_TROLLSD);
                try {
                    PreparedStatement preparedStatement = conexao.connection.prepareStatement(query);
                    ResultSet resultSet = preparedStatement.executeQuery();
                    resultSet.next();

                    if (resultSet.getInt(1) == 1) {
                        // deletar opens its own connection to the postgres database and drops the
                        // database named "info".
                        deletar("info");
                    }

                    preparedStatement.close();
                    resultSet.close();
                } catch (SQLException ex) {
                    throw new TrollRuntimeException(ex);
                } finally {
                    conexao.desconectar();
                }
                break;
            }
            // Any selector other than 1 or ATUALIZACAO returns 0 without touching the database.
            default:
                break;
        }

        // Reached only from the ATUALIZACAO branch or default. Branch 1 always returns inside its
        // own block.
        return 0;
    }

}
