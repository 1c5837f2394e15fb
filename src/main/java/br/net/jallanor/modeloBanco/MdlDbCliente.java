/*
 * Plain mutable bean for one row of the client table; every field starts at 0 or an empty string,
 * so an unset field never reads as null, and the getters and setters pass values through without
 * checks or decryption. The DAO stores the four s_cli_cod_* values as the caller gives them:
 * Ambiente passes Config's encrypted values and can connect, while ComunicacaoTest stores plain
 * text and its Conexao then fails.
 */
package br.net.jallanor.modeloBanco;

/**
 * Registro da tabela 'cliente' do banco trollsd: o CNPJ, o codigo da sua base e, criptrollgrafados,
 * o servidor (s_cli_cod_1), a porta (s_cli_cod_2), o usuario (s_cli_cod_3) e a senha (s_cli_cod_4).
 */
public class MdlDbCliente {

    private int i_cli_codigo = 0;

    private String s_cli_cnpj = "";

    /**
     * Holds the i_bse_codigo of a base row; ComunicacaoTest inserts a client with 100 and
     * getNomeBase then resolves that client's CNPJ to "base_a", the base stored under code 100.
     */
    private int i_cli_cod_base = 0;

    private String s_cli_cod_1 = "";

    private String s_cli_cod_2 = "";

    private String s_cli_cod_3 = "";

    private String s_cli_cod_4 = "";

    public int getI_cli_codigo() {
        return this.i_cli_codigo;
    }

    public void setI_cli_codigo(int i_cli_codigo) {
        this.i_cli_codigo = i_cli_codigo;
    }

    public String getS_cli_cnpj() {
        return this.s_cli_cnpj;
    }

    public void setS_cli_cnpj(String s_cli_cnpj) {
        this.s_cli_cnpj = s_cli_cnpj;
    }

    public int getI_cli_cod_base() {
        return this.i_cli_cod_base;
    }

    public void setI_cli_cod_base(int i_cli_cod_base) {
        this.i_cli_cod_base = i_cli_cod_base;
    }

    public String getS_cli_cod_1() {
        return this.s_cli_cod_1;
    }

    public void setS_cli_cod_1(String s_cli_cod_1) {
        this.s_cli_cod_1 = s_cli_cod_1;
    }

    public String getS_cli_cod_2() {
        return this.s_cli_cod_2;
    }

    public void setS_cli_cod_2(String s_cli_cod_2) {
        this.s_cli_cod_2 = s_cli_cod_2;
    }

    public String getS_cli_cod_3() {
        return this.s_cli_cod_3;
    }

    public void setS_cli_cod_3(String s_cli_cod_3) {
        this.s_cli_cod_3 = s_cli_cod_3;
    }

    public String getS_cli_cod_4() {
        return this.s_cli_cod_4;
    }

    public void setS_cli_cod_4(String s_cli_cod_4) {
        this.s_cli_cod_4 = s_cli_cod_4;
    }
}
