/*
 * Exercises the client endpoints through HTTP: POST returns the new code as text, GET returns one
 * client or the list as JSON, and PUT returns "true" or the error message. The request bodies are
 * JSON documents wrapped in a JSON string, as comoOAppEnvia builds them, and each test addresses
 * the company base through the encrypted CNPJ BANCO.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.BANCO;
import static br.net.jallanor.Ambiente.ok;
import static br.net.jallanor.Ambiente.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import br.net.jallanor.Ambiente;
import br.net.jallanor.modelo.MdlCliente;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

public class ServiceClienteTest {

    private final Gson gson = new Gson();

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
    }

    @Test
    public void insereLeAlteraEListaClientes() throws IOException {
        MdlCliente cliente = new MdlCliente();
        // The double quotes inside the name come back removed, as the "Ana Souza" assertion below
        // expects.
        cliente.setCnomecliente("Ana \"Souza\"");
        cliente.setCcidade("S\u00e3o Paulo");
        cliente.setChoccliente("10:20:30");
        int codigo = Integer.parseInt(ok("POST", "aclientes/post/" + BANCO, comoOAppEnvia(cliente)));

        MdlCliente lido = gson.fromJson(ok("GET", "aclientes/get/" + BANCO + "/" + codigo, null), MdlCliente.class);
        assertEquals(codigo, lido.getCcodigo());
        assertEquals("Ana Souza", lido.getCnomecliente());
        assertEquals("S\u00e3o Paulo", lido.getCcidade());
        assertEquals("10:20:30", lido.getChoccliente());

        lido.setCcidade("Recife");
        assertEquals("true", ok("PUT", "aclientes/put/" + BANCO, comoOAppEnvia(lido)));
        // A alteracao que o banco recusa devolve a mensagem, nao "true".
        lido.setCdtccliente("data ruim");
        assertNotEquals("true", ok("PUT", "aclientes/put/" + BANCO, comoOAppEnvia(lido)));
        int outro = Integer.parseInt(ok("POST", "aclientes/post/" + BANCO, comoOAppEnvia(new MdlCliente())));
        // The second insert gets the next code, so codigo + 1, which holds only while no other
        // client was inserted in between.
        assertEquals(codigo + 1, outro);

        MdlCliente[] lista = gson.fromJson(ok("GET", "aclientes/getLista/" + BANCO, null), MdlCliente[].class);
        // Both clients are listed ordered by code, the edited one first, with the "Recife" change
        // the rejected PUT left in place.
        assertEquals(2, lista.length);
        assertEquals("Recife", lista[0].getCcidade());
        assertEquals(outro, lista[1].getCcodigo());
    }

    @Test
    public void clienteDesconhecidoOuBancoAdulteradoFalham() throws IOException {
        // Both an unknown client code and a BANCO segment that does not decrypt, "abcd" being 3
        // bytes, answer with status 500.
        assertEquals(500, status("GET", "aclientes/get/" + BANCO + "/999999", null));
        assertEquals(500, status("GET", "aclientes/getLista/abcd", null));
    }

    /**
     * O app envia o JSON do cliente como um texto JSON.
     */
    private String comoOAppEnvia(Object objeto) {
        // Serializing twice gives a JSON string whose content is the object's JSON, for example
        // "{\"ccodigo\":0}" instead of {"ccodigo":0}.
        return gson.toJson(gson.toJson(objeto));
    }
}
