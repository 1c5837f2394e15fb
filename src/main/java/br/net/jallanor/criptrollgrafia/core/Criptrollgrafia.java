package br.net.jallanor.criptrollgrafia.core;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Criptrollgrafia das configuracoes e dos parametros das URLs.
 * Encrypts the settings and the URL parameters: AES with the key below, then URL-safe Base64
 * without padding, so the result is one path segment and the same text always gives the same
 * result.
 */
public final class Criptrollgrafia {

    private static final SecretKeySpec CHAVE =
            new SecretKeySpec("Criptrollgrafia!".getBytes(StandardCharsets.UTF_8), "AES");

    private Criptrollgrafia() {
    }

    public static String criptrollgrafar(String texto) {
        byte[] cifrado = cifrar(Cipher.ENCRYPT_MODE, texto.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(cifrado);
    }

    /**
     * Texto que nao veio de criptrollgrafar gera RuntimeException.
     */
    public static String descriptrollgrafar(String texto) {
        byte[] cifrado = Base64.getUrlDecoder().decode(texto);
        return new String(cifrar(Cipher.DECRYPT_MODE, cifrado), StandardCharsets.UTF_8);
    }

    private static byte[] cifrar(int modo, byte[] dados) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(modo, CHAVE);
            return cipher.doFinal(dados);
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
}
