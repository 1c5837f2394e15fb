/*
 * Tests the trollsd-level operations against the databases Ambiente prepared: creating, finding
 * and dropping databases, the attBase update step, the base and client registries with their DAOs,
 * and connecting with stored or explicit settings. Several tests change shared state, such as the
 * registries, the "info" database and a login role, so the expected counts depend on what
 * Ambiente.preparar left behind.
 */
package br.net.jallanor.comunicacao;

import static br.net.jallanor.criptrollgrafia.core.Criptrollgrafia.descriptrollgrafar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.net.jallanor.Ambiente;
import br.net.jallanor.config.Config;
import br.net.jallanor.daoBanco.DaoDbBase;
import br.net.jallanor.daoBanco.DaoDbCliente;
import br.net.jallanor.exception.TrollRuntimeException;
import br.net.jallanor.modeloBanco.MdlDbBase;
import br.net.jallanor.modeloBanco.MdlDbCliente;

import org.junit.BeforeClass;
import org.junit.Test;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComunicacaoTest {

    @BeforeClass
    public static void preparar() throws Exception {
        Ambiente.preparar();
    }

    @Test
    public void criaAchaEDeletaUmaBase() {
        Comunicacao comunicacao = new Comunicacao();
        comunicacao.criar("teste_criar");
        // The lookup ignores case: the database was created as "teste_criar" and is found as
        // "TESTE_CRIAR".
        assertTrue(comunicacao.existe("TESTE_CRIAR"));
        try {
            // Creating an existing database and dropping a missing one both throw
            // TrollRuntimeException rather than returning a flag.
            comunicacao.criar("teste_criar");
            fail();
        } catch (TrollRuntimeException esperada) {
            // a base ja existe
        }
        comunicacao.deletar("teste_criar");
        assertFalse(comunicacao.existe("teste_criar"));
        try {
            comunicacao.deletar("teste_criar");
            fail();
        } catch (TrollRuntimeException esperada) {
            // a base nao existe mais
        }
    }

    @Test
    public void attBaseAcrescentaAsColunasDoClienteUmaVez() {
        // The call made right after the client table was created returned 2; repeating attBase(1)
        // now returns 1, and code 7 returns 0.
        assertEquals(2, Ambiente.primeiraAtualizacao);
        assertEquals(1, new Comunicacao().attBase(1));
        assertEquals(0, new Comunicacao().attBase(7));
    }

    @Test
    public void atualizacaoApagaABaseInfoSoQuandoHaAColunaIInfCodigo() throws Exception {
        Comunicacao comunicacao = new Comunicacao();
        comunicacao.criar("info");
        // While trollsd has no column named i_inf_codigo, the update leaves the "info" database
        // alone; once a table with that column exists, the same call drops it.
        assertEquals(0, comunicacao.attBase(Comunicacao.ATUALIZACAO));
        assertTrue(comunicacao.existe("info"));

        Ambiente.executar(Conexao.DATABASE_TROLLSD, "CREATE TABLE info_teste (i_inf_codigo integer);");
        try {
            assertEquals(0, comunicacao.attBase(Comunicacao.ATUALIZACAO));
            assertFalse(comunicacao.existe("info"));
            // The update must close the connection it opened to trollsd, which conexoes waits for
            // for up to 5 s.
            assertEquals(0, Ambiente.conexoes(Conexao.DATABASE_TROLLSD));
        } finally {
            // Dropping the table in finally keeps the column check false for later runs even when
            // an assertion fails.
            Ambiente.executar(Conexao.DATABASE_TROLLSD, "DROP TABLE info_teste;");
        }
    }

    @Test
    public void registroDeBasesEClientes() {
        DaoDbBase daoBase = new DaoDbBase();
        daoBase.insertListaBase(Arrays.asList(base(100, "base_a"), base(101, "base_b")));
        assertEquals("base_b", daoBase.getBase(101).getS_bse_nome());
        assertEquals(100, daoBase.getBase("base_a").getI_bse_codigo());
        // A lookup by name returns null when nothing matches, while a lookup by code throws a
        // RuntimeException with the message "Vazio".
        assertNull(daoBase.getBase("nenhuma"));
        try {
            daoBase.getBase(999);
            fail();
        } catch (RuntimeException esperada) {
            assertEquals("Vazio", esperada.getMessage());
        }
        try {
            // An empty list fails with NullPointerException instead of inserting nothing.
            daoBase.insertListaBase(new ArrayList<MdlDbBase>());
            fail();
        } catch (NullPointerException esperada) {
            // lista vazia
        }
        List<String> nomes = new ArrayList<>();
        for (MdlDbBase base : daoBase.getListaBase()) {
            nomes.add(base.getS_bse_nome());
        }
        // containsAll is used because the list also holds any other bases in trollsd, including
        // the one Ambiente registered.
        assertTrue(nomes.containsAll(Arrays.asList(Ambiente.BASE, "base_a", "base_b")));

        DaoDbCliente daoCliente = new DaoDbCliente();
        int codigo = daoCliente.insertDbCliente("99888777000166", 100, "servidor", "porta", "usuario", "senha");
        MdlDbCliente cliente = daoCliente.getDbCliente("99888777000166");
        assertEquals(codigo, cliente.getI_cli_codigo());
        assertEquals(100, cliente.getI_cli_cod_base());
        assertEquals(Arrays.asList("servidor", "porta", "usuario", "senha"), Arrays.asList(cliente.getS_cli_cod_1(),
                cliente.getS_cli_cod_2(), cliente.getS_cli_cod_3(), cliente.getS_cli_cod_4()));
        assertNull(daoCliente.getDbCliente("00000000000000"));
        // 2 counts the client Ambiente registered plus the one inserted just above.
        assertEquals(2, daoCliente.getListaCliente().size());

        Comunicacao comunicacao = new Comunicacao();
        // getNomeBase follows the client's base code to the base name: the client was inserted
        // with base 100, and 100 was stored as "base_a".
        assertEquals("base_a", comunicacao.getNomeBase("99888777000166"));
        assertEquals(Ambiente.BASE, comunicacao.getNomeBase("11222333000144"));

        // Um CNPJ cujas configuracoes nao foram criptrollgrafadas nao conecta.
        try {
            // The formatted CNPJ still finds the row stored as digits; the connection then fails
            // with an "Erro 0x3" message because the stored settings are plain text, not
            // encrypted.
            new Conexao("99.888.777/0001-66");
            fail();
        } catch (RuntimeException esperada) {
            assertTrue(esperada.getMessage().startsWith("Erro 0x3"));
        }
    }

    @Test
    public void conectaComSenhaQueTemSeparadorDeUrl() throws SQLException {
        // The password contains '&', which separates parameters in a URL query string; the test
        // passes only if conectar logs in without throwing.
        Ambiente.executar(Conexao.DATABASE_TROLLSD, "DROP ROLE IF EXISTS teste_senha;"
                + " CREATE ROLE teste_senha LOGIN PASSWORD 'a&b';");
        Config config = new Config();
        Conexao conexao = new Conexao();
        // Only the server and port come from Config, decrypted first; the user and password are
        // passed to conectar in plain text.
        conexao.conectar(descriptrollgrafar(config.getServidor()), "teste_senha", "a&b",
                descriptrollgrafar(config.getPorta()), Conexao.DATABASE_POSTGRES);
        conexao.desconectar();
    }

    private static MdlDbBase base(int codigo, String nome) {
        MdlDbBase base = new MdlDbBase();
        base.setI_bse_codigo(codigo);
        base.setS_bse_nome(nome);
        return base;
    }
}
