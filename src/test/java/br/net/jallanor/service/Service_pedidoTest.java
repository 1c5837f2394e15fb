/*
 * Tests the order and order-item endpoints: POST returns the new code, GET returns one order or
 * the list, PUT returns "true" or the database's error message. preparar adds the numbering
 * series, and each inserted order takes the next number from the series of type 4. Bodies are the
 * model maps as JSON inside a JSON string, built with the gson below so that null entries are sent
 * and quotes stay literal.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.BANCO;
import static br.net.jallanor.Ambiente.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import br.net.jallanor.Ambiente;
import br.net.jallanor.modelo.Col_itens_pedidos;
import br.net.jallanor.modelo.Col_pedido;
import br.net.jallanor.modelo.Mdl_itens_pedidos;
import br.net.jallanor.modelo.Mdl_pedido;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.sql.SQLException;

public class Service_pedidoTest {

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
        // So a serie de tipo 4 numera os pedidos.
        Ambiente.executar(Ambiente.CNPJ, "INSERT INTO tseriesnf VALUES ('1', 4, 0), ('2', 1, 40);");
    }

    @Test
    public void insereNumeraLeAlteraEListaPedidos() throws IOException {
        int primeiro = inserir("primeiro");
        int segundo = inserir("segundo");

        Mdl_pedido pedido = ler(primeiro);
        assertEquals(String.valueOf(primeiro), pedido.getString(Col_pedido.i_pdi_codigo));
        assertEquals("1", pedido.getString(Col_pedido.i_pdi_numero_pedido));
        assertEquals("2", ler(segundo).getString(Col_pedido.i_pdi_numero_pedido));
        assertEquals("2026-12-17", pedido.getString(Col_pedido.d_pdi_data_emissao));
        assertEquals(10.5, pedido.getDouble(Col_pedido.n_pdi_valor_total), 0);
        assertEquals("10:20:30", pedido.getString(Col_pedido.t_pdi_hora_cadastro));

        // A alteracao vem no formato da inclusao, com um valor nulo.
        pedido.put(Col_pedido.s_pdi_observacao, "copo d'agua");
        // A null value is kept as a JSON null in the update, which must still succeed.
        pedido.put(Col_pedido.n_pdi_valor_desconto, null);
        assertEquals("true", ok("PUT", "pedidos/put/" + BANCO, gson.toJson(gson.toJson(pedido))));
        assertEquals("copo d'agua", ler(primeiro).getString(Col_pedido.s_pdi_observacao));
        // Only the order in the request changes; the second keeps its own observation.
        assertEquals("segundo", ler(segundo).getString(Col_pedido.s_pdi_observacao));
        // A alteracao que o banco recusa devolve a mensagem, nao "true".
        pedido.put(Col_pedido.n_pdi_valor_total, "dez");
        // The body here is the JSON in single quotes instead of a JSON string; "dez" is no number,
        // so the call still answers 200, but with the database's message.
        assertNotEquals("true", ok("PUT", "pedidos/put/" + BANCO, "'" + gson.toJson(pedido) + "'"));

        Mdl_pedido[] lista = gson.fromJson(ok("GET", "pedidos/getLista/" + BANCO, null), Mdl_pedido[].class);
        assertEquals(2, lista.length);
        // The list holds the two orders with the second at index 1, which holds only while no
        // other test adds orders.
        assertEquals(segundo, (int) lista[1].getInt(Col_pedido.i_pdi_codigo));
    }

    @Test
    public void insereItemDoPedido() throws IOException, SQLException {
        Mdl_itens_pedidos item = new Mdl_itens_pedidos();
        // The keys primarykey and modificado are set to "1" as on every insert in this class,
        // alongside the item columns.
        item.put("primarykey", "1");
        item.put("modificado", "1");
        item.put(Col_itens_pedidos.i_ipe_codigo_pdi_android, "77");
        item.put(Col_itens_pedidos.i_ipe_codigo, "0");
        // "007" goes in as text and keeps its leading zeros, the quantity goes as the text "2.5",
        // and i_ipe_codigo_apr as the number 3.
        item.put(Col_itens_pedidos.s_ipe_desc_produto, "007");
        item.put(Col_itens_pedidos.n_ipe_quantidade, "2.5");
        item.put(Col_itens_pedidos.i_ipe_codigo_apr, 3);
        item.put(Col_itens_pedidos.n_ipe_valor_unitario, null);
        int codigo = Integer.parseInt(ok("POST", "itens_pedidos/post/" + BANCO, gson.toJson(gson.toJson(item))));

        // The columns are joined into one string so that one query checks them all; coalesce shows
        // the null unit price as 'nulo', so the insert must store a real NULL.
        assertEquals("007 2.5 3 nulo", Ambiente.valor("SELECT s_ipe_desc_produto || ' ' || n_ipe_quantidade || ' '"
                + " || i_ipe_codigo_apr || ' ' || coalesce(n_ipe_valor_unitario::text, 'nulo')"
                + " FROM itens_pedidos WHERE i_ipe_codigo = " + codigo));
    }

    /**
     * Each call inserts one order with the same date, total and time and its own observation, and
     * returns the code parsed from the POST body.
     */
    private int inserir(String observacao) throws IOException {
        Mdl_pedido pedido = new Mdl_pedido();
        pedido.put("primarykey", "1");
        pedido.put("modificado", "1");
        pedido.put(Col_pedido.d_pdi_data_emissao, "2026-12-17");
        pedido.put(Col_pedido.n_pdi_valor_total, "10.5");
        pedido.put(Col_pedido.t_pdi_hora_cadastro, "10:20:30");
        pedido.put(Col_pedido.s_pdi_observacao, observacao);
        pedido.put(Col_pedido.n_pdi_valor_desconto, null);
        return Integer.parseInt(ok("POST", "pedidos/post/" + BANCO, gson.toJson(gson.toJson(pedido))));
    }

    private Mdl_pedido ler(int codigo) throws IOException {
        return gson.fromJson(ok("GET", "pedidos/get/" + BANCO + "/" + codigo, null), Mdl_pedido.class);
    }
}
