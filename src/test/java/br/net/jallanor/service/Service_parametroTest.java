/*
 * Tests the user logins stored in parametros, both through the GET endpoint with the name and
 * password encrypted in the path and directly through Dao_parametro and DaoFuncao. preparar
 * inserts three users, and the assertions show the column order: user code, seller, name,
 * password, default price table, then a situation where 1 is valid, 0 invalid and NULL empty. Name
 * and password are checked separately: the name ignores case, the password does not.
 */
package br.net.jallanor.service;

import static br.net.jallanor.Ambiente.BANCO;
import static br.net.jallanor.Ambiente.CNPJ;
import static br.net.jallanor.Ambiente.ok;
import static br.net.jallanor.criptrollgrafia.core.Criptrollgrafia.criptrollgrafar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.net.jallanor.Ambiente;
import br.net.jallanor.dao.DaoFuncao;
import br.net.jallanor.dao.Dao_parametro;
import br.net.jallanor.modelo.Mdl_parametros;
import br.net.jallanor.modelo.Mdl_parametros.ColParametros;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

public class Service_parametroTest {

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
        Ambiente.executar(Ambiente.CNPJ, "INSERT INTO parametros VALUES (1, 7, 'Joao', 'Segredo', NULL, 1),"
                + " (2, 8, 'Maria', 'senha', 3, 0), (3, 9, 'Pedro', 'senha', 2, NULL);");
    }

    @Test
    public void loginDevolveOUsuarioOuNull() throws IOException {
        // "JOAO" finds the user stored as "Joao", while the password must match exactly.
        Mdl_parametros usuario = new Gson().fromJson(ok("GET", "parametros/get/" + BANCO + "/"
                + criptrollgrafar("JOAO") + "/" + criptrollgrafar("Segredo"), null), Mdl_parametros.class);
        assertEquals("1", usuario.getString(ColParametros.cusuariocod));
        assertEquals("7", usuario.getString(ColParametros.cvendusuario));
        assertEquals("Joao", usuario.getString(ColParametros.cnomope));
        // Joao's default price table is NULL in the base and reads as "0"; Maria's 3 reads as "3".
        assertEquals("0", usuario.getString(ColParametros.tab_preco_padrao));

        assertEquals("3", new Dao_parametro().select(CNPJ, "maria", "senha").getString(ColParametros.tab_preco_padrao));
        // So o nome ignora maiusculas; a senha, nao.
        assertEquals("null", ok("GET", "parametros/get/" + BANCO + "/"
                + criptrollgrafar("Joao") + "/" + criptrollgrafar("segredo"), null));
    }

    @Test
    public void vendedorDoUsuario() {
        // Looks up by user code: user 2, Maria, has seller 8; an unknown code throws with the
        // message "Erro 651".
        assertEquals(8, new Dao_parametro().select(CNPJ, 2));
        try {
            new Dao_parametro().select(CNPJ, 99);
            fail();
        } catch (RuntimeException esperada) {
            assertEquals("Erro 651", esperada.getMessage());
        }
    }

    @Test
    public void autenticacaoESituacaoDoUsuario() {
        DaoFuncao funcao = new DaoFuncao();
        assertTrue(funcao.autenticacao(CNPJ, "joao", "Segredo"));
        assertTrue(funcao.usuario_valido(CNPJ, "Joao", "Segredo"));
        // Maria's situation is 0, so usuario_valido returns false, while Pedro's NULL situation
        // and a wrong-case password both throw instead.
        assertFalse(funcao.usuario_valido(CNPJ, "Maria", "senha"));
        for (String[] login : new String[][]{{"Pedro", "senha"}, {"Joao", "segredo"}}) {
            try {
                funcao.usuario_valido(CNPJ, login[0], login[1]);
                fail(login[0]);
            } catch (RuntimeException esperada) {
                // situacao vazia, ou usuario ou senha invalido
            }
        }
        try {
            // autenticacao ignores the case of the name, as "joao" shows, but a password in
            // another case throws "Usuario ou senha invalido" instead of returning false.
            funcao.autenticacao(CNPJ, "Joao", "SEGREDO");
            fail();
        } catch (RuntimeException esperada) {
            assertEquals("Usuario ou senha invalido", esperada.getMessage());
        }
    }
}
