package br.net.jallanor.modeloBanco;

/**
 * Registro da tabela 'base' do banco trollsd: o codigo e o nome da base de dados de um cliente.
 */
public class MdlDbBase {

    private int i_bse_codigo = 0;

    private String s_bse_nome = "";

    public int getI_bse_codigo() {
        return this.i_bse_codigo;
    }

    public void setI_bse_codigo(int i_bse_codigo) {
        this.i_bse_codigo = i_bse_codigo;
    }

    public String getS_bse_nome() {
        return this.s_bse_nome;
    }

    public void setS_bse_nome(String s_bse_nome) {
        this.s_bse_nome = s_bse_nome;
    }
}
