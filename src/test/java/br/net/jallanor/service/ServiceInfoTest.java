/*
 * Tests the version endpoints and the APK download, which read trollsd-release.apk from the
 * working directory; the @After step deletes the file so the missing-file case stays reproducible.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.corpo;
import static br.net.jallanor.Ambiente.ok;
import static org.junit.Assert.assertEquals;

import br.net.jallanor.Ambiente;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public class ServiceInfoTest {

    private final File apk = new File("trollsd-release.apk");

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
    }

    @After
    public void apagarApk() {
        apk.delete();
    }

    @Test
    public void versaoETamanhoDoApk() throws IOException {
        apk.delete();
        // The version is a fixed "13" and does not depend on the file.
        assertEquals("13", ok("GET", "info/versao", null));
        // With no file the size is "0"; after writing the five bytes of "12345" it is "5".
        assertEquals("0", ok("GET", "info/versaoTamanho", null));
        gravarApk("12345");
        assertEquals("5", ok("GET", "info/versaoTamanho", null));
    }

    @Test
    public void getEnviaOApkComoAnexo() throws IOException {
        gravarApk("conteudo do apk");
        // The download lives at the root path "get", outside the "info" paths, and is sent as an
        // attachment named TrollSD.apk with the file's bytes unchanged.
        HttpURLConnection conexao = Ambiente.pedir("GET", "get", null);
        assertEquals(200, conexao.getResponseCode());
        assertEquals("attachment; filename=TrollSD.apk", conexao.getHeaderField("Content-Disposition"));
        assertEquals("conteudo do apk", corpo(conexao));
    }

    private void gravarApk(String conteudo) throws IOException {
        try (FileOutputStream saida = new FileOutputStream(apk)) {
            saida.write(conteudo.getBytes("UTF-8"));
        }
    }
}
