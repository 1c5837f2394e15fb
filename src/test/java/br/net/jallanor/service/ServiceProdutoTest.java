/*
 * Covers the product price tables: preparar inserts an active and an inactive product whose price
 * column for table code k holds 10 + k, so each assertion shows which column a code read. getLista
 * takes the requested codes as one encrypted path segment joined by underscores, lists only active
 * products and fills only those tables; DaoProduto reads and writes any column by code, and select
 * returns one product, active or not, with only the normal price filled.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.BANCO;
import static br.net.jallanor.Ambiente.CNPJ;
import static br.net.jallanor.Ambiente.ok;
import static br.net.jallanor.Ambiente.status;
import static br.net.jallanor.criptrollgrafia.core.Criptrollgrafia.criptrollgrafar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.net.jallanor.Ambiente;
import br.net.jallanor.dao.DaoProduto;
import br.net.jallanor.modelo.MdlProduto;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServiceProdutoTest {

    /**
     * As colunas de preco pelo codigo da tabela, de 0 a 14; na base, a coluna do codigo k vale 10 + k.
     */
    private static final String[] COLUNAS = {"cpveproduto", "ctab1produto", "ctab2produto", "ctab3produto",
            "n_apr_tabela4", "n_apr_tabela5", "n_apr_tabela6", "n_apr_tabela7", "n_apr_tabela8", "n_apr_tabela9",
            "n_apr_tabela10", "cpcuproduto", "cpcoproduto", "preco_minimo", "preco_padrao"};

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
        StringBuilder colunas = new StringBuilder();
        StringBuilder valores = new StringBuilder();
        // For k = 0 this adds ", cpveproduto" and ", 10", and for k = 14 ", preco_padrao" and ",
        // 24", so both lists stay in step.
        for (int k = 0; k < COLUNAS.length; k++) {
            colunas.append(", ").append(COLUNAS[k]);
            valores.append(", ").append(10 + k);
        }
        Ambiente.executar(Ambiente.CNPJ, "INSERT INTO aprodutos (ccodproduto, csitproduto, cdesproduto" + colunas + ")"
                + " VALUES (1, 0, 'Parafuso'" + valores + "), (2, 1, 'Inativo'" + valores + ");");
    }

    @Test
    public void listaOsProdutosAtivosComAsTabelasPedidas() throws Exception {
        // "0_1_4_" asks for tables 0, 1 and 4 with a trailing underscore; only product 1, with
        // csitproduto 0, is listed, product 2 having 1.
        MdlProduto[] lista = new Gson().fromJson(
                ok("GET", "aprodutos/getLista/" + BANCO + "/" + criptrollgrafar("0_1_4_"), null), MdlProduto[].class);
        assertEquals(1, lista.length);
        assertEquals("Parafuso", lista[0].getCdesproduto());
        assertEquals(10, lista[0].getCpveproduto(), 0);
        assertEquals(11, lista[0].getCtab1produto(), 0);
        assertEquals(14, lista[0].getN_apr_tabela4(), 0);
        // tabela5 was not requested, so it stays 0 though the base holds 15.
        assertEquals(0, lista[0].getN_apr_tabela5(), 0);

        // Code 15 is past the last table, so the request fails with 500, and the assertion that
        // follows checks that this path also closed its connection to the company base.
        assertEquals(500, status("GET", "aprodutos/getLista/" + BANCO + "/" + criptrollgrafar("15_"), null));
        // O erro tambem fecha a conexao.
        assertEquals(0, Ambiente.conexoes(Ambiente.BASE));
    }

    @Test
    public void cadaCodigoDeTabelaLeEGravaASuaColuna() {
        // Builds "0_1_2_..._14_", every code with its underscore, so the product comes back with
        // all fifteen columns filled.
        StringBuilder param = new StringBuilder();
        for (int k = 0; k < COLUNAS.length; k++) {
            param.append(k).append('_');
        }
        MdlProduto produto = new DaoProduto().selectList(CNPJ, param.toString()).get(0);
        for (int k = 0; k < COLUNAS.length; k++) {
            assertEquals(COLUNAS[k], MdlProduto.getTabelaPrecoNomeColuna(k));
            // The reads expect 10 + k, so code 3 reads ctab3produto as 13; writing 100 + k and
            // reading it back checks setTabela and getTabelaValor use the same column.
            assertEquals(COLUNAS[k], 10 + k, produto.getTabelaValor(k), 0);
            produto.setTabela(k, 100 + k);
            assertEquals(COLUNAS[k], 100 + k, produto.getTabelaValor(k), 0);
        }
        try {
            produto.getTabelaValor(15);
            fail();
        } catch (RuntimeException esperada) {
            // codigo fora de 0..14
        }
    }

    @Test
    public void selectLeUmProdutoSoComOPrecoNormal() {
        // Product 2 is inactive yet still returned by code, with cpveproduto read as 10 and
        // ctab1produto left at 0 though the base holds 11.
        MdlProduto produto = new DaoProduto().select(CNPJ, 2);
        assertEquals("Inativo", produto.getCdesproduto());
        assertEquals(10, produto.getCpveproduto(), 0);
        assertEquals(0, produto.getCtab1produto(), 0);
        try {
            // A missing code ends in NullPointerException with the message "Sem produto", not
            // null.
            new DaoProduto().select(CNPJ, 99);
            fail();
        } catch (NullPointerException esperada) {
            assertEquals("Sem produto", esperada.getMessage());
        }
    }
}
