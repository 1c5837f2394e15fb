/*
 * Checks that criptrollgrafar output is a URL path segment, is the same for the same text and
 * decrypts back to it, and that descriptrollgrafar rejects text it did not produce.
 */
package br.net.jallanor.criptrollgrafia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CriptrollgrafiaTest {

    @Test
    public void idaEVoltaNumSegmentoDeUrl() {
        // The empty string still encrypts to one padded 16-byte AES block, which is 22 Base64
        // characters, so the + in the regex holds for it too.
        for (String texto : new String[]{"11.222.333/0001-44", "S\u00e3o Paulo", ""}) {
            String cifrado = Criptrollgrafia.criptrollgrafar(texto);
            assertTrue(cifrado, cifrado.matches("[A-Za-z0-9_-]+"));
            // Encrypting twice must give the same text, because the URLs carry the encrypted CNPJ
            // as a fixed key.
            assertEquals(cifrado, Criptrollgrafia.criptrollgrafar(texto));
            assertEquals(texto, Criptrollgrafia.descriptrollgrafar(cifrado));
        }
    }

    @Test
    public void textoQueNaoFoiCriptrollgrafadoFalha() {
        // Um caractere fora do Base64 de URL, e um tamanho que nao e de bloco AES.
        for (String texto : new String[]{"11.222.333/0001-44", "abcd"}) {
            try {
                Criptrollgrafia.descriptrollgrafar(texto);
                fail(texto);
            } catch (RuntimeException esperada) {
                // esperada
            }
        }
    }
}
