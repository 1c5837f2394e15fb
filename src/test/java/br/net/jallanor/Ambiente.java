/*
 * Shared setup for every test class: preparar wipes and rebuilds the trollsd registry and one
 * company base, then starts the web app on a free local port, and the helpers send SQL or HTTP
 * requests against that state. The static porta is both the running server's port and the flag
 * that setup already ran, so each test class can call preparar in @BeforeClass and only the first
 * call does the work. The SQL helpers open a Conexao and close it in a finally block, so a failing
 * statement never leaves a connection counted by conexoes.
 */
package br.net.jallanor;

import br.net.jallanor.comunicacao.Comunicacao;
import br.net.jallanor.comunicacao.Conexao;
import br.net.jallanor.config.Config;
import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.daoBanco.DaoDbBase;
import br.net.jallanor.daoBanco.DaoDbCliente;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

/**
 * Ambiente dos testes: o banco trollsd e a base de uma empresa criados pelo proprio codigo, com
 * sql/base.sql carregado, e o web.xml servido por um Jetty, como em mvn jetty:run.
 */
public final class Ambiente {

    /**
     * The formatted form is what tests pass to Conexao, while preparar registers the client row
     * under the digits only, 11222333000144.
     */
    public static final String CNPJ = "11.222.333/0001-44";
    public static final String BASE = "empresa_teste";
    /**
     * The encrypted CNPJ is URL-safe Base64, so it fits as one path segment in the service URLs.
     */
    public static final String BANCO = Criptrollgrafia.criptrollgrafar(CNPJ);

    /**
     * O que attBase(1) devolveu na primeira chamada, com a tabela cliente recem-criada.
     */
    public static int primeiraAtualizacao;

    /**
     * Stays 0 until Jetty starts, so a non-zero value means preparar already finished and must not
     * recreate the databases under a running server.
     */
    private static int porta = 0;

    private Ambiente() {
    }

    /**
     * Synchronized so that two test classes starting together cannot both see porta == 0 and both
     * drop and recreate the databases.
     */
    public static synchronized void preparar() throws Exception {
        if (porta != 0) {
            return;
        }
        // Um banco que ficou de uma execucao anterior e apagado antes.
        Comunicacao comunicacao = new Comunicacao();
        // Besides trollsd and the company base, this drops "info" and "teste_criar", which
        // ComunicacaoTest creates, so a run interrupted earlier cannot make criar fail on an
        // existing database.
        for (String base : new String[]{Conexao.DATABASE_TROLLSD, BASE, "info", "teste_criar"}) {
            if (comunicacao.existe(base)) {
                comunicacao.deletar(base);
            }
        }
        comunicacao.criar(Conexao.DATABASE_TROLLSD);
        comunicacao.criarTabelaBases();
        comunicacao.criarTabelaCliente();
        // attBase is called right after the tables are created, and its count is kept for
        // attBaseAcrescentaAsColunasDoClienteUmaVez, which can only see a later call's result.
        primeiraAtualizacao = comunicacao.attBase(1);

        comunicacao.criar(BASE);
        Config config = new Config();
        // The client row must exist before the next step, because executar(CNPJ, ...) opens its
        // connection by looking the CNPJ up in trollsd; insertBase returns the new base code that
        // the client row points to.
        new DaoDbCliente().insertDbCliente("11222333000144", new DaoDbBase().insertBase(BASE),
                config.getServidor(), config.getPorta(), config.getUsuario(), config.getSenha());
        // The path is relative to the working directory, like ../src/main/webapp below, so tests
        // must run from a directory one level under the project root.
        executar(CNPJ, new String(Files.readAllBytes(Paths.get("../sql/base.sql")), StandardCharsets.UTF_8));

        // Port 0 lets the system pick a free port; the real one is read back from the connector
        // once the server has started.
        Server servidor = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext app = new WebAppContext("../src/main/webapp", "/");
        // Lets the web app load classes from the test classpath first, so the servlets share the
        // same classes as the tests.
        app.setParentLoaderPriority(true);
        servidor.setHandler(app);
        servidor.start();
        porta = ((ServerConnector) servidor.getConnectors()[0]).getLocalPort();
    }

    /**
     * Executa SQL dos testes num banco: trollsd, ou a base da empresa pelo seu CNPJ.
     */
    public static void executar(String banco, String sql) throws SQLException {
        Conexao conexao = new Conexao(banco);
        try (Statement statement = conexao.connection.createStatement()) {
            statement.execute(sql);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Primeira coluna da primeira linha de uma consulta na base da empresa.
     */
    public static String valor(String sql) throws SQLException {
        // If the query returns no rows, next() returns false and getString throws SQLException
        // instead of returning null.
        Conexao conexao = new Conexao(CNPJ);
        try (Statement statement = conexao.connection.createStatement();
             ResultSet resultSet = statement.executeQuery(sql)) {
            resultSet.next();
            return resultSet.getString(1);
        } finally {
            conexao.desconectar();
        }
    }

    /**
     * Conexoes abertas num banco, esperando ate 5 s que caiam a zero: um backend que fecha demora
     * um pouco a sair de pg_stat_activity.
     */
    public static int conexoes(String banco) throws Exception {
        // Connects to the postgres database, not the one being counted, so this query's own
        // connection never adds to the count.
        Conexao conexao = new Conexao(Conexao.DATABASE_POSTGRES);
        try (PreparedStatement statement = conexao.connection.prepareStatement(
                "SELECT count(*) FROM pg_stat_activity WHERE datname = ?")) {
            statement.setString(1, banco);
            int abertas = 0;
            // 50 tries with 100 ms sleeps give the 5 s limit; if the count never reaches 0, the
            // last value read is returned for the caller to assert on.
            for (int i = 0; i < 50; i++) {
                try (ResultSet resultSet = statement.executeQuery()) {
                    resultSet.next();
                    abertas = resultSet.getInt(1);
                }
                if (abertas == 0) {
                    break;
                }
                Thread.sleep(100);
            }
            return abertas;
        } finally {
            conexao.desconectar();
        }
    }

    public static HttpURLConnection pedir(String metodo, String caminho, String corpo) throws IOException {
        // Nothing is sent until a body is written or a response method such as getResponseCode is
        // called, so callers choose when the request goes out.
        HttpURLConnection conexao = (HttpURLConnection) new URL("http://127.0.0.1:" + porta + "/" + caminho).openConnection();
        conexao.setRequestMethod(metodo);
        if (corpo != null) {
            conexao.setDoOutput(true);
            conexao.setRequestProperty("Content-Type", "application/json");
            try (OutputStream saida = conexao.getOutputStream()) {
                saida.write(corpo.getBytes(StandardCharsets.UTF_8));
            }
        }
        return conexao;
    }

    public static String corpo(HttpURLConnection conexao) throws IOException {
        // For status 400 and above, getInputStream throws, so the error stream is read instead; it
        // can be null when the server sent no body.
        InputStream entrada = conexao.getResponseCode() < 400 ? conexao.getInputStream() : conexao.getErrorStream();
        if (entrada == null) {
            return "";
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream has no token and yields "".
        try (Scanner scanner = new Scanner(entrada, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /**
     * Corpo de uma resposta 200.
     */
    public static String ok(String metodo, String caminho, String corpo) throws IOException {
        HttpURLConnection conexao = pedir(metodo, caminho, corpo);
        // The body is read before the status check so that the AssertionError message can include
        // the server's error text.
        String resposta = corpo(conexao);
        if (conexao.getResponseCode() != 200) {
            throw new AssertionError(conexao.getResponseCode() + " " + caminho + ": " + resposta);
        }
        return resposta;
    }

    public static int status(String metodo, String caminho, String corpo) throws IOException {
        return pedir(metodo, caminho, corpo).getResponseCode();
    }
}
