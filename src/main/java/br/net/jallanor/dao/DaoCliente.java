/*
 * Reads and writes rows of the aclientes table, mapping them to and from MdlCliente. Every method
 * opens its own Conexao for the given banco, runs one prepared statement and disconnects in a
 * finally block, so no connection outlives a call and the inherited Conexao state is not used.
 * select looks up one client by a caller-chosen column, selectLista loads all clients in code
 * order, insert adds a row and returns its generated key, and update rewrites a row by ccodigo.
 * Each SQL text is passed to LogAviso.show before it runs, and SQLException is rethrown as
 * RuntimeException.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.MdlCliente;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class DaoCliente extends Conexao
{

    public DaoCliente()
    {
    }

    /**
     * Returns the first row whose column equals valor. The column name is placed into the SQL
     * text, not bound, so it is checked first against the real columns of aclientes. An unknown
     * column raises IllegalArgumentException before anything is prepared, and no matching row
     * raises NullPointerException("Sem cliente"). The query is logged before that check, so a
     * rejected column still appears in the log.
     */
    public MdlCliente select(final String banco, final String coluna, final String valor)
    {
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("SELECT * FROM ").append("aclientes");
        sbQuery.append(" WHERE ");
        sbQuery.append(coluna).append(" = ?");
        sbQuery.append(";");

        LogAviso.show(sbQuery);


        // Uses the constructor that takes the database name, unlike the other methods, which call
        // conectar(banco) on a no-argument Conexao.
        final Conexao conexao = new Conexao(banco);
        try
        {
            // Unlike the other methods, this one keeps the SQLException as the cause, so its stack
            // trace is kept when it is wrapped.
            if (!colunaExiste(conexao.connection.getMetaData(), coluna))
            {
                throw new IllegalArgumentException("Coluna invalida: " + coluna);
            }

            final PreparedStatement preparedStatement =
                    conexao.connection.prepareStatement(sbQuery.toString());
            // Types.OTHER leaves the parameter type for the database to resolve, which lets the
            // string from the int overload, such as "42", be compared with a numeric column.
            preparedStatement.setObject(1, valor, Types.OTHER);
            final ResultSet resultSet = preparedStatement.executeQuery();

            if (resultSet.next())
            {
                // Fills only the columns read below; fields such as cestpagcliente or
                // empresa_cadastro keep whatever MdlCliente defaults to, and setModificado is not
                // called here.
                final MdlCliente cliente = new MdlCliente();

                cliente.setCcodigo(resultSet.getInt("ccodigo"));
                cliente.setCnomecliente(resultSet.getString("cnomecliente"));
                cliente.setCsexo(resultSet.getString("csexo"));
                cliente.setCestadocivil(resultSet.getString("cestadocivil"));
                cliente.setCpessoa(resultSet.getString("cpessoa"));
                cliente.setCdocumento(resultSet.getString("cdocumento"));
                cliente.setCcpf(resultSet.getString("ccpf"));
                cliente.setCcnpj(resultSet.getString("ccnpj"));
                cliente.setCinsest(resultSet.getString("cinsest"));
                cliente.setCendereco(resultSet.getString("cendereco"));
                cliente.setCbairro(resultSet.getString("cbairro"));
                cliente.setCproximidade(resultSet.getString("cproximidade"));
                cliente.setCcidade(resultSet.getString("ccidade"));
                cliente.setCcep(resultSet.getString("ccep"));
                cliente.setCuf(resultSet.getString("cuf"));
                cliente.setCfoneresidencial(resultSet.getString("cfoneresidencial"));
                cliente.setCfonecomercial(resultSet.getString("cfonecomercial"));
                cliente.setCfonecelular(resultSet.getString("cfonecelular"));
                cliente.setCemail(resultSet.getString("cemail"));
                cliente.setChoccliente(resultSet.getString("choccliente"));

                resultSet.close();
                preparedStatement.close();

                return cliente;
            }
            else throw new NullPointerException("Sem cliente");
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            conexao.desconectar();
        }
    }

    /**
     * Loads every row ordered by ccodigo ascending; an empty table gives an empty list, not an
     * exception. Each client is marked with modificado 0 and gets the same subset of fields that
     * select reads.
     */
    public List<MdlCliente> selectLista(final String banco)
    {
        final List<MdlCliente> listaMdlCliente = new ArrayList<>();
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("SELECT * FROM ").append("aclientes");
        sbQuery.append(" ORDER BY ").append("ccodigo").append(" ASC");
        sbQuery.append(";");

        LogAviso.show(sbQuery);

        final Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try
        {
            // The SQL contains no placeholders, so the statement runs without binding any
            // parameters.
            final PreparedStatement preparedStatement = conexao.connection.prepareStatement(sbQuery
                    .toString());
            final ResultSet resultSet = preparedStatement.executeQuery();

            while (resultSet.next())
            {
                final MdlCliente cliente = new MdlCliente();

                cliente.setModificado(0);
                cliente.setCcodigo(resultSet.getInt("ccodigo"));
                cliente.setCnomecliente(resultSet.getString("cnomecliente"));
                cliente.setCsexo(resultSet.getString("csexo"));
                cliente.setCestadocivil(resultSet.getString("cestadocivil"));
                cliente.setCpessoa(resultSet.getString("cpessoa"));
                cliente.setCdocumento(resultSet.getString("cdocumento"));
                cliente.setCcpf(resultSet.getString("ccpf"));
                cliente.setCcnpj(resultSet.getString("ccnpj"));
                cliente.setCinsest(resultSet.getString("cinsest"));
                cliente.setCendereco(resultSet.getString("cendereco"));
                cliente.setCbairro(resultSet.getString("cbairro"));
                cliente.setCproximidade(resultSet.getString("cproximidade"));
                cliente.setCcidade(resultSet.getString("ccidade"));
                cliente.setCcep(resultSet.getString("ccep"));
                cliente.setCuf(resultSet.getString("cuf"));
                cliente.setCfoneresidencial(resultSet.getString("cfoneresidencial"));
                cliente.setCfonecomercial(resultSet.getString("cfonecomercial"));
                cliente.setCfonecelular(resultSet.getString("cfonecelular"));
                cliente.setCemail(resultSet.getString("cemail"));
                cliente.setChoccliente(resultSet.getString("choccliente"));
                listaMdlCliente.add(cliente);
            }

            resultSet.close();
            preparedStatement.close();

            return listaMdlCliente;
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
     * Inserts one client and returns the value read from the first column of the generated-keys
     * row. ccodigo comes from nextval('seque_acLientes'), so the code already set on cliente is
     * ignored.
     */
    public int insert(final String banco, final MdlCliente cliente)
    {
        int j = 0;
        int codigoRetorno = 0;
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("INSERT INTO ").append("aclientes");
        // The column list names 34 columns; ccodigo is filled by the sequence, which leaves 33
        // placeholders. The order here must match both the VALUES list and the order of the
        // setters below.
        sbQuery.append("(");
        sbQuery.append("ccodigo").append(", ");
        sbQuery.append("cnomecliente").append(", ");
        sbQuery.append("csexo").append(", ");
        sbQuery.append("cestadocivil").append(", ");
        sbQuery.append("cpessoa").append(", ");
        sbQuery.append("cuf").append(", ");
        sbQuery.append("cestpagcliente").append(", ");
        sbQuery.append("cestadonatural").append(", ");
        sbQuery.append("ccnpj").append(", ");
        sbQuery.append("cinsest").append(", ");
        sbQuery.append("cendereco").append(", ");
        sbQuery.append("cbairro").append(", ");
        sbQuery.append("cproximidade").append(", ");
        sbQuery.append("ccidade").append(", ");
        sbQuery.append("ccep").append(", ");
        sbQuery.append("cfoneresidencial").append(", ");
        sbQuery.append("cfonecomercial").append(", ");
        sbQuery.append("cfonecelular").append(", ");
        sbQuery.append("cemail").append(", ");
        sbQuery.append("ccodctbcliente").append(", ");
        sbQuery.append("canicliente").append(", ");
        sbQuery.append("copccliente").append(", ");
        sbQuery.append("cusccliente").append(", ");
        sbQuery.append("choccliente").append(", ");
        sbQuery.append("cdtccliente").append(", ");
        sbQuery.append("cceptabcliente").append(", ");
        sbQuery.append("empresa_cadastro").append(", ");
        sbQuery.append("i_acl_tab_preco").append(", ");
        sbQuery.append("s_acl_denominacao_social").append(", ");
        sbQuery.append("i_acl_situacao_cliente").append(", ");
        sbQuery.append("i_acl_endereco_numero").append(", ");
        sbQuery.append("s_acl_tipo_logradouro").append(", ");
        sbQuery.append("ccpf").append(", ");
        sbQuery.append("cdocumento");
        sbQuery.append(")");

        sbQuery.append(" VALUES ");

        sbQuery.append("(");
        sbQuery.append("nextval('seque_acLientes'), ");
        // Placeholder 23 is cast to time and 24 to date, matching choccliente and cdtccliente, so
        // those getters supply strings the database must be able to parse; an unparseable value
        // fails the insert with an SQLException.
        sbQuery.append("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?::time, ?::date, ?, ?, ?, ?, ?, ?, ?, ?, ?");
        sbQuery.append(");");

        LogAviso.show(sbQuery);

        final Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try
        {
            final PreparedStatement preparedStatement =
                    conexao.connection.prepareStatement(sbQuery.toString(), Statement.RETURN_GENERATED_KEYS);

            // j is pre-incremented, so binding starts at index 1 and ends at 33; inserting or
            // removing a setter without changing the SQL shifts every later value into the wrong
            // column.
            preparedStatement.setString(++j, cliente.getCnomecliente());
            preparedStatement.setString(++j, cliente.getCsexo());
            preparedStatement.setString(++j, cliente.getCestadocivil());
            preparedStatement.setString(++j, cliente.getCpessoa());
            preparedStatement.setString(++j, cliente.getCuf());
            preparedStatement.setString(++j, cliente.getCestpagcliente());
            preparedStatement.setString(++j, cliente.getCestadonatural());
            preparedStatement.setString(++j, cliente.getCcnpj());
            preparedStatement.setString(++j, cliente.getCinsest());
            preparedStatement.setString(++j, cliente.getCendereco());
            preparedStatement.setString(++j, cliente.getCbairro());
            preparedStatement.setString(++j, cliente.getCproximidade());
            preparedStatement.setString(++j, cliente.getCcidade());
            preparedStatement.setString(++j, cliente.getCcep());
            preparedStatement.setString(++j, cliente.getCfoneresidencial());
            preparedStatement.setString(++j, cliente.getCfonecomercial());
            preparedStatement.setString(++j, cliente.getCfonecelular());
            preparedStatement.setString(++j, cliente.getCemail());
            preparedStatement.setInt(++j, cliente.getCcodctbcliente());
            preparedStatement.setString(++j, cliente.getCanicliente());
            preparedStatement.setInt(++j, cliente.getCopccliente());
            preparedStatement.setString(++j, cliente.getCusccliente());
            preparedStatement.setString(++j, cliente.getChoccliente());
            preparedStatement.setString(++j, cliente.getCdtccliente());
            preparedStatement.setString(++j, cliente.getCceptabcliente());
            preparedStatement.setInt(++j, cliente.getEmpresa_cadastro());
            preparedStatement.setInt(++j, cliente.getI_acl_tab_preco());
            preparedStatement.setString(++j, cliente.getS_ACL_DENOMINACAO_SOCIAL());
            preparedStatement.setInt(++j, cliente.getI_ACL_SITUACAO_CLIENTE());
            preparedStatement.setInt(++j, cliente.getI_ACL_ENDERECO_NUMERO());
            preparedStatement.setString(++j, cliente.getS_ACL_TIPO_LOGRADOURO());
            preparedStatement.setString(++j, cliente.getCcpf());
            preparedStatement.setString(++j, cliente.getCdocumento());

            preparedStatement.execute();
            // Advances the key row before reading it; the int comes from column 1 of the
            // generated-keys result.
            preparedStatement.getGeneratedKeys().next();
            codigoRetorno = preparedStatement.getGeneratedKeys().getInt(1);

            preparedStatement.close();

        }
        catch (SQLException e)
        {
            // Only the message is kept, so the original SQLException and its SQL state are lost;
            // the finally block still disconnects.
            throw new RuntimeException(e.getMessage());
        }
        finally
        {
            conexao.desconectar();
        }

        return codigoRetorno;
    }

    /**
     * Overwrites 32 columns of the row whose ccodigo equals cliente.getCcodigo(). cestadonatural,
     * which insert writes, is not among these columns, so update leaves its stored value
     * unchanged. If no row matches, nothing changes and no error is raised, because the result of
     * execute is ignored.
     */
    public void update(final String banco, final MdlCliente cliente)
    {
        int j = 0;
        final StringBuilder sbQuery = new StringBuilder();
        sbQuery.append("UPDATE ").append("aclientes");
        sbQuery.append(" SET ");

        sbQuery.append("cnomecliente").append(" = ?").append(", ");
        sbQuery.append("csexo").append(" = ?").append(", ");
        sbQuery.append("cestadocivil").append(" = ?").append(", ");
        sbQuery.append("cpessoa").append(" = ?").append(", ");
        sbQuery.append("cuf").append(" = ?").append(", ");
        sbQuery.append("cestpagcliente").append(" = ?").append(", ");
        sbQuery.append("ccnpj").append(" = ?").append(", ");
        sbQuery.append("cinsest").append(" = ?").append(", ");
        sbQuery.append("cendereco").append(" = ?").append(", ");
        sbQuery.append("cbairro").append(" = ?").append(", ");
        sbQuery.append("cproximidade").append(" = ?").append(", ");
        sbQuery.append("ccidade").append(" = ?").append(", ");
        sbQuery.append("ccep").append(" = ?").append(", ");
        sbQuery.append("cfoneresidencial").append(" = ?").append(", ");
        sbQuery.append("cfonecomercial").append(" = ?").append(", ");
        sbQuery.append("cfonecelular").append(" = ?").append(", ");
        sbQuery.append("cemail").append(" = ?").append(", ");
        sbQuery.append("ccodctbcliente").append(" = ?").append(", ");
        sbQuery.append("canicliente").append(" = ?").append(", ");
        sbQuery.append("copccliente").append(" = ?").append(", ");
        sbQuery.append("cusccliente").append(" = ?").append(", ");
        // As in insert, choccliente and cdtccliente are cast to time and date on the database side
        // from string parameters.
        sbQuery.append("choccliente").append(" = ?::time").append(", ");
        sbQuery.append("cdtccliente").append(" = ?::date").append(", ");
        sbQuery.append("cceptabcliente").append(" = ?").append(", ");
        sbQuery.append("empresa_cadastro").append(" = ?").append(", ");
        sbQuery.append("i_acl_tab_preco").append(" = ?").append(", ");
        sbQuery.append("s_acl_denominacao_social").append(" = ?").append(", ");
        sbQuery.append("i_acl_situacao_cliente").append(" = ?").append(", ");
        sbQuery.append("i_acl_endereco_numero").append(" = ?").append(", ");
        sbQuery.append("s_acl_tipo_logradouro").append(" = ?").append(", ");
        sbQuery.append("ccpf").append(" = ?").append(", ");
        sbQuery.append("cdocumento").append(" = ?");

        sbQuery.append(" WHERE ");

        sbQuery.append("ccodigo").append(" = ?;");

        LogAviso.show(sbQuery);

        final Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try
        {

            final PreparedStatement preparedStatement = conexao.connection.prepareStatement(sbQuery
                    .toString());

            // Binds the 32 SET values in the same order as the SET list, indexes 1 to 32.
            preparedStatement.setString(++j, cliente.getCnomecliente());
            preparedStatement.setString(++j, cliente.getCsexo());
            preparedStatement.setString(++j, cliente.getCestadocivil());
            preparedStatement.setString(++j, cliente.getCpessoa());
            preparedStatement.setString(++j, cliente.getCuf());
            preparedStatement.setString(++j, cliente.getCestpagcliente());
            preparedStatement.setString(++j, cliente.getCcnpj());
            preparedStatement.setString(++j, cliente.getCinsest());
            preparedStatement.setString(++j, cliente.getCendereco());
            preparedStatement.setString(++j, cliente.getCbairro());
            preparedStatement.setString(++j, cliente.getCproximidade());
            preparedStatement.setString(++j, cliente.getCcidade());
            preparedStatement.setString(++j, cliente.getCcep());
            preparedStatement.setString(++j, cliente.getCfoneresidencial());
            preparedStatement.setString(++j, cliente.getCfonecomercial());
            preparedStatement.setString(++j, cliente.getCfonecelular());
            preparedStatement.setString(++j, cliente.getCemail());
            preparedStatement.setInt(++j, cliente.getCcodctbcliente());
            preparedStatement.setString(++j, cliente.getCanicliente());
            preparedStatement.setInt(++j, cliente.getCopccliente());
            preparedStatement.setString(++j, cliente.getCusccliente());
            preparedStatement.setString(++j, cliente.getChoccliente());
            preparedStatement.setString(++j, cliente.getCdtccliente());
            preparedStatement.setString(++j, cliente.getCceptabcliente());
            preparedStatement.setInt(++j, cliente.getEmpresa_cadastro());
            preparedStatement.setInt(++j, cliente.getI_acl_tab_preco());
            preparedStatement.setString(++j, cliente.getS_ACL_DENOMINACAO_SOCIAL());
            preparedStatement.setInt(++j, cliente.getI_ACL_SITUACAO_CLIENTE());
            preparedStatement.setInt(++j, cliente.getI_ACL_ENDERECO_NUMERO());
            preparedStatement.setString(++j, cliente.getS_ACL_TIPO_LOGRADOURO());
            preparedStatement.setString(++j, cliente.getCcpf());
            preparedStatement.setString(++j, cliente.getCdocumento());

            // Index 33 binds the WHERE key, so it must stay last after the SET values.
            preparedStatement.setInt(++j, cliente.getCcodigo());

            preparedStatement.execute();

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
     * Converts the int to its decimal string, for example 42 to "42", and relies on Types.OTHER in
     * the main overload to compare it with the column.
     */
    public MdlCliente select(final String banco, final String coluna, final int valor)
    {
        return select(banco, coluna, String.valueOf(valor));
    }

    /**
     * Asks JDBC metadata for every column of the aclientes table in any catalog or schema and
     * compares names case-insensitively, so CCODIGO and ccodigo both pass. The table name is
     * matched as a pattern exactly as written. Returns false when no column matches, including
     * when the table is not found.
     */
    private static boolean colunaExiste(final DatabaseMetaData metaData, final String coluna) throws SQLException
    {
        try (ResultSet colunas = metaData.getColumns(null, null, "aclientes", null))
        {
            while (colunas.next())
            {
                if (colunas.getString("COLUMN_NAME").equalsIgnoreCase(coluna))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
