/*
 * Integration tests that seed two tables once and then send GET requests through the Ambiente
 * helpers. They decode the JSON replies with Gson and check the rows returned. Each key placed in
 * a request path is first passed through criptrollgrafar. Both tests depend on the exact rows
 * inserted in preparar.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.BANCO;
import static br.net.jallanor.Ambiente.ok;
import static br.net.jallanor.Ambiente.status;
import static br.net.jallanor.criptrollgrafia.core.Criptrollgrafia.criptrollgrafar;
import static org.junit.Assert.assertEquals;

import br.net.jallanor.Ambiente;
import br.net.jallanor.modelo.Mdl_tvendedores;
import br.net.jallanor.modelo.Mdl_tvendedores.ColTvendedores;
import br.net.jallanor.modelo.Mdl_usuario_forma_pagto;
import br.net.jallanor.modelo.Mdl_usuario_forma_pagto.ColUsuario_forma_pagto;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

/**
 * Vendedores e formas de pagamento do usuario.
 */
public class Service_tvendedoresTest {

    private final Gson gson = new Gson();

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
        // Sellers 1 and 3 carry 1 in the last column and seller 2 carries 0. Payment rows 1 and 2
        // share '5' and row 3 has '6'.
        Ambiente.executar(Ambiente.CNPJ, "INSERT INTO tvendedores VALUES (1, 'Carlos', 1), (2, 'Bia', 0), (3, 'Davi', 1);"
                + " INSERT INTO usuario_forma_pagto VALUES (1, 10, '5'), (2, 11, '5'), (3, 12, '6');");
    }

    @Test
    public void vendedoresAtivos() throws IOException {
        Mdl_tvendedores vendedor = gson.fromJson(
                ok("GET", "tvendedores/get/" + BANCO + "/" + criptrollgrafar("1"), null), Mdl_tvendedores.class);
        assertEquals("Carlos", vendedor.getString(ColTvendedores.cnomvendedor));
        // Seller 2, flagged 0, must be refused with status 500 instead of being returned.
        assertEquals(500, status("GET", "tvendedores/get/" + BANCO + "/" + criptrollgrafar("2"), null));

        Mdl_tvendedores[] lista = gson.fromJson(ok("GET", "tvendedores/get/" + BANCO, null), Mdl_tvendedores[].class);
        // Only sellers 1 and 3 should be listed, so index 1 being Davi relies on the rows coming
        // back in code order.
        assertEquals(2, lista.length);
        assertEquals("Davi", lista[1].getString(ColTvendedores.cnomvendedor));
        assertEquals(3, (int) lista[1].getInt(ColTvendedores.ccodvendedor));
    }

    @Test
    public void formasDePagamentoDoUsuario() throws IOException {
        Mdl_usuario_forma_pagto[] formas = gson.fromJson(ok("GET", "usuario_forma_pagto/get/" + BANCO + "/"
                + criptrollgrafar("5"), null), Mdl_usuario_forma_pagto[].class);
        // Only the two rows stored with '5' should match, so row 3 with '6' is left out.
        assertEquals(2, formas.length);
        for (int i = 0; i < formas.length; i++) {
            // With the rows in insertion order, i=0 expects 10 and i=1 expects 11.
            assertEquals(10 + i, (int) formas[i].getInt(ColUsuario_forma_pagto.i_ufp_codigo_tab_apr));
            assertEquals(5, (int) formas[i].getInt(ColUsuario_forma_pagto.i_ufp_codigo_par));
        }
    }
}
