/*
 * Reads products from the aprodutos table of the database named by banco and maps each row onto an
 * MdlProduto. select fetches one product by its code and fails when it is absent. selectList
 * returns the products whose csitproduto is 0, and also fills the price columns that the caller
 * picks through a code string in which each code ends with '_'. Each call creates its own Conexao,
 * runs one query and disconnects in a finally block, so no connection is held between calls. The
 * column-to-setter mapping is written out in both methods, so a new column has to be added in each
 * place.
 */
package br.net.jallanor.dao;

import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.funcao.LogAviso;
import br.net.jallanor.modelo.MdlProduto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends Conexao, yet each method works through a fresh Conexao it creates rather than through
 * this instance.
 */
public class DaoProduto extends Conexao {


    /**
     * Returns the product whose ccodproduto equals codigo, with the base fields and cpveproduto
     * set but none of the extra price tables. When no row matches, it throws NullPointerException
     * with the message "Sem produto". That is not an SQLException, so it passes the catch
     * unchanged, while finally still disconnects.
     */
    public MdlProduto select(String banco, int codigo) {


        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ")
                .append("aprodutos")
                .append(" WHERE ")
                .append("ccodproduto")
                .append(" = ").append(codigo)
                .append(";");


        // The statement is logged before the connection is opened, so it shows in the log even
        // when connecting fails.
        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);

        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            MdlProduto mdlProduto = new MdlProduto();

            // Only the first matching row is read; any further rows with the same code are
            // ignored.
            if (rs.next()) {


                mdlProduto.setCcodproduto(rs.getInt("ccodproduto"));
                mdlProduto.setCtipproduto(rs.getInt("ctipproduto"));
                mdlProduto.setCsitproduto(rs.getInt("csitproduto"));
                mdlProduto.setCperaltvenda(rs.getInt("cperaltvenda"));
                mdlProduto.setCponestoque(rs.getInt("cponestoque"));
                mdlProduto.setClistaprecos(rs.getInt("clistaprecos"));
                mdlProduto.setN_apr_permite_venda_fracionada(rs.getInt("n_apr_permite_venda_fracionada"));

                mdlProduto.setCdesproduto(rs.getString("cdesproduto"));

                mdlProduto.setCpveproduto(rs.getDouble("cpveproduto"));

                mdlProduto.setCuniproduto(rs.getString("cuniproduto"));
                mdlProduto.setCqtdproduto(rs.getInt("cqtdproduto"));
                mdlProduto.setCrefporduto(rs.getString("crefporduto"));

            } else {
                throw new NullPointerException("Sem produto");
            }

            rs.close();
            stmt.close();

            return mdlProduto;
        } catch (SQLException ex) {
            // SQL failures are rethrown unchecked, carrying only the original message and not the
            // SQLException as a cause.
            throw new RuntimeException(ex.getMessage());
        } finally {
            conexao.desconectar();
        }
    }


    /**
     * Returns the products with csitproduto 0 in ascending code order. param lists price-table
     * codes, each ending with '_'. For example, "0_3_12_" gives [0, 3, 12], so each product also
     * gets cpveproduto, ctab3produto and cpcoproduto. Text after the last '_' is ignored, so "1_2"
     * gives only [1]. An empty or non-numeric code such as "_" or "a_" makes Integer.parseInt
     * throw NumberFormatException before any query runs. The method is synchronized on this
     * instance, so calls on one DAO run one at a time.
     */
    public synchronized List<MdlProduto> selectList(String banco, String param) {

        // códigos das tabelas de preço, cada um terminado por '_'
        List<Integer> lista_tabelaPreco = new ArrayList<>();
        int inicio = 0;
        for (int i = 0; i < param.length(); i++) {
            if (param.charAt(i) == '_') {
                lista_tabelaPreco.add(Integer.parseInt(param.substring(inicio, i)));
                // The next code starts just past this '_'.
                inicio = i + 1;
            }
        }

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ").append("aprodutos");
        // Only rows whose csitproduto is 0 come back; the database filters out every other
        // situation.
        sql.append(" WHERE ").append("csitproduto").append(" = ").append(0);
        sql.append(" ORDER BY ").append("ccodproduto").append(" ASC");
        sql.append(";");

        LogAviso.show(sql);

        Conexao conexao = new Conexao();
        conexao.conectar(banco);
        try {
            PreparedStatement stmt = conexao.connection.prepareStatement(sql.toString());
            ResultSet rs = stmt.executeQuery();

            List<MdlProduto> lista = new ArrayList<>();


            while (rs.next()) {

                MdlProduto mdlProduto = new MdlProduto();

                mdlProduto.setCcodproduto(rs.getInt("ccodproduto"));
                mdlProduto.setCtipproduto(rs.getInt("ctipproduto"));
                mdlProduto.setCsitproduto(rs.getInt("csitproduto"));
                mdlProduto.setCperaltvenda(rs.getInt("cperaltvenda"));
                mdlProduto.setCponestoque(rs.getInt("cponestoque"));
                mdlProduto.setClistaprecos(rs.getInt("clistaprecos"));
                mdlProduto.setN_apr_permite_venda_fracionada(rs.getInt("n_apr_permite_venda_fracionada"));

                mdlProduto.setCdesproduto(rs.getString("cdesproduto"));

                mdlProduto.setCpveproduto(rs.getDouble("cpveproduto"));

                mdlProduto.setCuniproduto(rs.getString("cuniproduto"));
                mdlProduto.setCqtdproduto(rs.getInt("cqtdproduto"));
                mdlProduto.setCrefporduto(rs.getString("crefporduto"));


                // cada código preenche a coluna de preço correspondente
                for (int tabelaPreco : lista_tabelaPreco) {
                    // A code outside 0 to 14 throws RuntimeException while the first row is read,
                    // so it only fails when at least one product qualifies; with no rows the list
                    // comes back empty without error. Code 0 re-reads cpveproduto, which is
                    // already set above, so it changes nothing, and a repeated code just reads the
                    // same column again.
                    switch (tabelaPreco) {
                        case 0:
                            mdlProduto.setCpveproduto(rs.getDouble("cpveproduto"));
                            break;
                        case 1:
                            mdlProduto.setCtab1produto(rs.getDouble("ctab1produto"));
                            break;
                        case 2:
                            mdlProduto.setCtab2produto(rs.getDouble("ctab2produto"));
                            break;
                        case 3:
                            mdlProduto.setCtab3produto(rs.getDouble("ctab3produto"));
                            break;
                        case 4:
                            mdlProduto.setN_apr_tabela4(rs.getDouble("n_apr_tabela4"));
                            break;
                        case 5:
                            mdlProduto.setN_apr_tabela5(rs.getDouble("n_apr_tabela5"));
                            break;
                        case 6:
                            mdlProduto.setN_apr_tabela6(rs.getDouble("n_apr_tabela6"));
                            break;
                        case 7:
                            mdlProduto.setN_apr_tabela7(rs.getDouble("n_apr_tabela7"));
                            break;
                        case 8:
                            mdlProduto.setN_apr_tabela8(rs.getDouble("n_apr_tabela8"));
                            break;
                        case 9:
                            mdlProduto.setN_apr_tabela9(rs.getDouble("n_apr_tabela9"));
                            break;
                        case 10:
                            mdlProduto.setN_apr_tabela10(rs.getDouble("n_apr_tabela10"));
                            break;
                        case 11:
                            mdlProduto.setCpcuproduto(rs.getDouble("cpcuproduto"));
                            break;
                        case 12:
                            mdlProduto.setCpcoproduto(rs.getDouble("cpcoproduto"));
                            break;
                        case 13:
                            mdlProduto.setPreco_minimo(rs.getDouble("preco_minimo"));
                            break;
                        case 14:
                            mdlProduto.setPreco_padrao(rs.getDouble("preco_padrao"));
                            break;
                        default:
                            throw new RuntimeException("Codigo tabela preco invalido!");
                    }
                }

                lista.add(mdlProduto);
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


}
