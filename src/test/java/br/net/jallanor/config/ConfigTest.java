/*
 * Tests Config's persistence in cfg.ser in the working directory: with no file it uses encrypted
 * defaults and writes them, a saved change is read by a new Config, and an unreadable file makes
 * the constructor throw. The @After step deletes the file and builds a fresh Config, which writes
 * the defaults again, so each test and later classes start from the default settings.
 */
package br.net.jallanor.config;

import static br.net.jallanor.criptrollgrafia.core.Criptrollgrafia.descriptrollgrafar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.net.jallanor.exception.TrollRuntimeException;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigTest {

    private final File arquivo = new File("cfg.ser");

    @After
    public void voltarAoPadrao() {
        arquivo.delete();
        new Config();
    }

    @Test
    public void semCfgSerUsaOPadraoEGravaOArquivoQueOutraConfigLe() {
        arquivo.delete();
        Config config = new Config();
        assertTrue(arquivo.exists());
        // Getters return the encrypted text, so each value is decrypted before it is compared.
        assertNotEquals("127.0.0.1", config.getServidor());
        assertEquals("127.0.0.1", descriptrollgrafar(config.getServidor()));
        assertEquals("5432", descriptrollgrafar(config.getPorta()));
        assertEquals("postgres", descriptrollgrafar(config.getUsuario()));
        assertEquals("<senha-padrao>", descriptrollgrafar(config.getSenha()));

        config.setServidor("localhost");
        // save writes the changed server; the new Config reads it back, and the port it did not
        // change keeps its default.
        config.save();
        Config lida = new Config();
        assertEquals("localhost", descriptrollgrafar(lida.getServidor()));
        assertEquals("5432", descriptrollgrafar(lida.getPorta()));
    }

    @Test
    public void cfgSerIlegivelFalha() throws IOException {
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            // Bytes that are not a serialized object make the constructor throw
            // TrollRuntimeException instead of falling back to the defaults.
            saida.write("nao e um objeto".getBytes("UTF-8"));
        }
        try {
            new Config();
            fail();
        } catch (TrollRuntimeException esperada) {
            // esperada
        }
    }
}
