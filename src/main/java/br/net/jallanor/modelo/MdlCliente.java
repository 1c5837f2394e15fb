/*
 * Holds one record of the table named by TABLE_NAME as a mutable bean: static constants give one
 * column-name string per field, and each field has a getter and a setter. Most String fields start
 * as empty strings, and every String setter except setCestadonatural turns null into an empty
 * string and strips all double-quote characters before storing. Two fields default to the current
 * time and date, formatted when the object is constructed. Int setters store their argument
 * unchanged, with no range checks.
 */
package br.net.jallanor.modelo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MdlCliente {

    public static final String TABLE_NAME = "aclientes";

    /**
     * Each column string equals its matching field name in lower case, even where the field is
     * upper case: COLUMN_NAME_S_ACL_TIPO_LOGRADOURO is "s_acl_tipo_logradouro" while the field is
     * S_ACL_TIPO_LOGRADOURO.
     */
    public static final String COLUMN_NAME_MODIFICADO = "modificado";

    public static final String COLUMN_NAME_CCODIGO = "ccodigo";

    public static final String COLUMN_NAME_CNOMECLIENTE = "cnomecliente";

    public static final String COLUMN_NAME_CSEXO = "csexo";

    public static final String COLUMN_NAME_CESTADOCIVIL = "cestadocivil";

    public static final String COLUMN_NAME_CPESSOA = "cpessoa";

    public static final String COLUMN_NAME_CUF = "cuf";

    public static final String COLUMN_NAME_CESTPAGCLIENTE = "cestpagcliente";

    public static final String COLUMN_NAME_CESTADONATURAL = "cestadonatural";

    public static final String COLUMN_NAME_CCNPJ = "ccnpj";

    public static final String COLUMN_NAME_CINSEST = "cinsest";

    public static final String COLUMN_NAME_CENDERECO = "cendereco";

    public static final String COLUMN_NAME_CBAIRRO = "cbairro";

    public static final String COLUMN_NAME_CPROXIMIDADE = "cproximidade";

    public static final String COLUMN_NAME_CCIDADE = "ccidade";

    public static final String COLUMN_NAME_CCEP = "ccep";

    public static final String COLUMN_NAME_CFONERESIDENCIAL = "cfoneresidencial";

    public static final String COLUMN_NAME_CFONECOMERCIAL = "cfonecomercial";

    public static final String COLUMN_NAME_CFONECELULAR = "cfonecelular";

    public static final String COLUMN_NAME_CEMAIL = "cemail";

    public static final String COLUMN_NAME_CCODCTBCLIENTE = "ccodctbcliente";

    public static final String COLUMN_NAME_CANICLIENTE = "canicliente";

    public static final String COLUMN_NAME_COPCCLIENTE = "copccliente";

    public static final String COLUMN_NAME_CUSCCLIENTE = "cusccliente";

    public static final String COLUMN_NAME_CHOCCLIENTE = "choccliente";

    public static final String COLUMN_NAME_CDTCCLIENTE = "cdtccliente";

    public static final String COLUMN_NAME_CCEPTABCLIENTE = "cceptabcliente";

    public static final String COLUMN_NAME_EMPRESA_CADASTRO = "empresa_cadastro";

    public static final String COLUMN_NAME_I_ACL_TAB_PRECO = "i_acl_tab_preco";

    public static final String COLUMN_NAME_S_ACL_DENOMINACAO_SOCIAL = "s_acl_denominacao_social";

    public static final String COLUMN_NAME_I_ACL_SITUACAO_CLIENTE = "i_acl_situacao_cliente";

    public static final String COLUMN_NAME_I_ACL_ENDERECO_NUMERO = "i_acl_endereco_numero";

    public static final String COLUMN_NAME_S_ACL_TIPO_LOGRADOURO = "s_acl_tipo_logradouro"; 
    
    public static final String COLUMN_NAME_CDOCUMENTO = "cdocumento";
    
    public static final String COLUMN_NAME_CCPF = "ccpf";

    /**
     * Starts at -1 rather than 0, so an object whose setModificado was never called differs from
     * one explicitly set to 0.
     */
    private int modificado = -1;

    private int ccodigo = 0;

    /**
     * String fields start as "" rather than null, so their getters return a non-null value before
     * any setter runs.
     */
    private String cnomecliente = "";

    private String csexo = "";

    private String cestadocivil = "";

    private String cpessoa = "";

    private String cuf = "";

    private String cestpagcliente = "";

    private String cestadonatural = "";

    private String ccnpj = "";

    private String cinsest = "";

    private String cendereco = "";

    private String cbairro = "";

    private String cproximidade = "";

    private String ccidade = "";

    private String ccep = "";

    private String cfoneresidencial = "";

    private String cfonecomercial = "";

    private String cfonecelular = "";

    private String cemail = "";

    private int ccodctbcliente = 0;

    /**
     * Defaults to "0000", but setCanicliente(null) stores "" instead of restoring this default.
     */
    private String canicliente = "0000";

    private int copccliente = 0;

    private String cusccliente = "";

    /**
     * Formatted once at construction from the system clock in the default time zone, as a
     * zero-padded 24-hour time: 9:05:03 pm becomes "21:05:03".
     */
    private String choccliente = (new SimpleDateFormat("HH:mm:ss")).format(new Date());

    /**
     * Construction-time date as zero-padded year-month-day; it uses its own new Date(), separate
     * from the one behind choccliente, so the two values are read at slightly different instants.
     */
    private String cdtccliente = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());

    private String cceptabcliente = "";

    private int empresa_cadastro = 0;

    private int i_acl_tab_preco = 0;

    /**
     * Unlike the fields above, these four use upper-case names, and their accessors keep that
     * spelling, as in getS_ACL_DENOMINACAO_SOCIAL.
     */
    private String S_ACL_DENOMINACAO_SOCIAL = "";

    /**
     * Starts at 1; it is the only int field besides modificado whose default is not 0.
     */
    private int I_ACL_SITUACAO_CLIENTE = 1;

    private int I_ACL_ENDERECO_NUMERO = 0;

    private String S_ACL_TIPO_LOGRADOURO = "";
    
    private String cdocumento = "";
    
    private String ccpf = "";
    
    
    public int getModificado() {
        return this.modificado;
    }

    public void setModificado(int modificado) {
        this.modificado = modificado;
    }

    public int getCcodigo() {
        return this.ccodigo;
    }

    public void setCcodigo(int ccodigo) {
        this.ccodigo = ccodigo;
    }

    public String getCnomecliente() {
        return this.cnomecliente;
    }

    /**
     * Null becomes "", and every double quote is removed wherever it sits, not only at the ends: a
     * "b" c is stored as a b c.
     */
    public void setCnomecliente(String cnomecliente) {
        if(cnomecliente == null) {
            cnomecliente = "";
        } else {
            // String.replace with a char sequence matches literally, not as a regex, and covers
            // every occurrence; single quotes and spaces pass through unchanged.
            cnomecliente = cnomecliente.replace("\"", "");
        }
        this.cnomecliente = cnomecliente;
    }

    public String getCestadonatural() {
        return this.cestadonatural;
    }

    /**
     * Stores its argument as given, so after setCestadonatural(null) the getter returns null
     * rather than "", and quotes are kept.
     */
    public void setCestadonatural(String cestadonatural) {
        this.cestadonatural = cestadonatural;
    }

    public String getCsexo() {
        return this.csexo;
    }

    public void setCsexo(String csexo) {
        if(csexo == null) {
            csexo = "";
        } else {
            csexo = csexo.replace("\"", "");
        }
        this.csexo = csexo;
    }

    public String getCestadocivil() {
        return this.cestadocivil;
    }

    public void setCestadocivil(String cestadocivil) {
        if(cestadocivil == null) {
            cestadocivil = "";
        } else {
            cestadocivil = cestadocivil.replace("\"", "");
        }
        this.cestadocivil = cestadocivil;
    }

    public String getCpessoa() {
        return this.cpessoa;
    }

    public void setCpessoa(String cpessoa) {
        if(cpessoa == null) {
            cpessoa = "";
        } else {
            cpessoa = cpessoa.replace("\"", "");
        }
        this.cpessoa = cpessoa;
    }

    public String getCuf() {
        return this.cuf;
    }

    /**
     * Only quotes are removed: there is no trimming or change of case, so " x " keeps its
     * surrounding spaces.
     */
    public void setCuf(String cuf) {
        if(cuf == null) {
            cuf = "";
        } else {
            cuf = cuf.replace("\"", "");
        }
        this.cuf = cuf;
    }

    public String getCestpagcliente() {
        return this.cestpagcliente;
    }

    public void setCestpagcliente(String cestpagcliente) {
        if(cestpagcliente == null) {
            cestpagcliente = "";
        } else {
            cestpagcliente = cestpagcliente.replace("\"", "");
        }
        this.cestpagcliente = cestpagcliente;
    }

    public String getCcnpj() {
        return this.ccnpj;
    }

    /**
     * Punctuation other than double quotes is kept, so a formatted value and a digits-only value
     * are stored as different strings.
     */
    public void setCcnpj(String ccnpj) {
        if(ccnpj == null) {
            ccnpj = "";
        } else {
            ccnpj = ccnpj.replace("\"", "");
        }
        this.ccnpj = ccnpj;
    }

    public String getCinsest() {
        return this.cinsest;
    }

    public void setCinsest(String cinsest) {
        if(cinsest == null) {
            cinsest = "";
        } else {
            cinsest = cinsest.replace("\"", "");
        }
        this.cinsest = cinsest;
    }

    public String getCendereco() {
        return this.cendereco;
    }

    public void setCendereco(String cendereco) {
        if(cendereco == null) {
            cendereco = "";
        } else {
            cendereco = cendereco.replace("\"", "");
        }
        this.cendereco = cendereco;
    }

    public String getCbairro() {
        return this.cbairro;
    }

    public void setCbairro(String cbairro) {
        if(cbairro == null) {
            cbairro = "";
        } else {
            cbairro = cbairro.replace("\"", "");
        }
        this.cbairro = cbairro;
    }

    public String getCproximidade() {
        return this.cproximidade;
    }

    public void setCproximidade(String cproximidade) {
        if(cproximidade == null) {
            cproximidade = "";
        } else {
            cproximidade = cproximidade.replace("\"", "");
        }
        this.cproximidade = cproximidade;
    }

    public String getCcidade() {
        return this.ccidade;
    }

    public void setCcidade(String ccidade) {
        if(ccidade == null) {
            ccidade = "";
        } else {
            ccidade = ccidade.replace("\"", "");
        }
        this.ccidade = ccidade;
    }

    public String getCcep() {
        return this.ccep;
    }

    public void setCcep(String ccep) {
        if(ccep == null) {
            ccep = "";
        } else {
            ccep = ccep.replace("\"", "");
        }
        this.ccep = ccep;
    }

    public String getCfoneresidencial() {
        return this.cfoneresidencial;
    }

    /**
     * The three phone setters are independent; stripping quotes leaves spaces, dashes and
     * parentheses in place.
     */
    public void setCfoneresidencial(String cfoneresidencial) {
        if(cfoneresidencial == null) {
            cfoneresidencial = "";
        } else {
            cfoneresidencial = cfoneresidencial.replace("\"", "");
        }
        this.cfoneresidencial = cfoneresidencial;
    }

    public String getCfonecomercial() {
        return this.cfonecomercial;
    }

    public void setCfonecomercial(String cfonecomercial) {
        if(cfonecomercial == null) {
            cfonecomercial = "";
        } else {
            cfonecomercial = cfonecomercial.replace("\"", "");
        }
        this.cfonecomercial = cfonecomercial;
    }

    public String getCfonecelular() {
        return this.cfonecelular;
    }

    public void setCfonecelular(String cfonecelular) {
        if(cfonecelular == null) {
            cfonecelular = "";
        } else {
            cfonecelular = cfonecelular.replace("\"", "");
        }
        this.cfonecelular = cfonecelular;
    }

    public String getCemail() {
        return this.cemail;
    }

    /**
     * No format check is made; any text is accepted once its quotes are removed.
     */
    public void setCemail(String cemail) {
        if(cemail == null) {
            cemail = "";
        } else {
            cemail = cemail.replace("\"", "");
        }
        this.cemail = cemail;
    }

    public int getCcodctbcliente() {
        return this.ccodctbcliente;
    }

    /**
     * Stores any int, including negatives, without a check.
     */
    public void setCcodctbcliente(int ccodctbcliente) {
        this.ccodctbcliente = ccodctbcliente;
    }

    public String getCanicliente() {
        return this.canicliente;
    }

    /**
     * A caller passing null gets "" here, not the "0000" the field starts with.
     */
    public void setCanicliente(String canicliente) {
        if(canicliente == null) {
            canicliente = "";
        } else {
            canicliente = canicliente.replace("\"", "");
        }
        this.canicliente = canicliente;
    }

    public int getCopccliente() {
        return this.copccliente;
    }

    public void setCopccliente(int copccliente) {
        this.copccliente = copccliente;
    }

    public String getCusccliente() {
        return this.cusccliente;
    }

    public void setCusccliente(String cusccliente) {
        if(cusccliente == null) {
            cusccliente = "";
        } else {
            cusccliente = cusccliente.replace("\"", "");
        }
        this.cusccliente = cusccliente;
    }

    public String getChoccliente() {
        return this.choccliente;
    }

    /**
     * Overwrites the construction-time value with any text; nothing checks it against the HH:mm:ss
     * pattern, and null leaves "" instead of a time.
     */
    public void setChoccliente(String choccliente) {
        if(choccliente == null) {
            choccliente = "";
        } else {
            choccliente = choccliente.replace("\"", "");
        }
        this.choccliente = choccliente;
    }

    public String getCdtccliente() {
        return this.cdtccliente;
    }

    /**
     * Like setChoccliente, this accepts any text, so a value not in yyyy-MM-dd form is stored as
     * is, and null leaves "".
     */
    public void setCdtccliente(String cdtccliente) {
        if(cdtccliente == null) {
            cdtccliente = "";
        } else {
            cdtccliente = cdtccliente.replace("\"", "");
        }
        this.cdtccliente = cdtccliente;
    }

    public String getCceptabcliente() {
        return this.cceptabcliente;
    }

    public void setCceptabcliente(String cceptabcliente) {
        if(cceptabcliente == null) {
            cceptabcliente = "";
        } else {
            cceptabcliente = cceptabcliente.replace("\"", "");
        }
        this.cceptabcliente = cceptabcliente;
    }

    public int getEmpresa_cadastro() {
        return this.empresa_cadastro;
    }

    /**
     * No check against any list of valid values; 0, the default, is accepted again like any other
     * int.
     */
    public void setEmpresa_cadastro(int empresa_cadastro) {
        this.empresa_cadastro = empresa_cadastro;
    }

    public int getI_acl_tab_preco() {
        return this.i_acl_tab_preco;
    }

    public void setI_acl_tab_preco(int i_acl_tab_preco) {
        this.i_acl_tab_preco = i_acl_tab_preco;
    }

    public String getS_ACL_DENOMINACAO_SOCIAL() {
        return this.S_ACL_DENOMINACAO_SOCIAL;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * goes to the upper-case field.
     */
    public void setS_ACL_DENOMINACAO_SOCIAL(String s_ACL_DENOMINACAO_SOCIAL) {
        if(s_ACL_DENOMINACAO_SOCIAL == null) {
            s_ACL_DENOMINACAO_SOCIAL = "";
        } else {
            s_ACL_DENOMINACAO_SOCIAL = s_ACL_DENOMINACAO_SOCIAL.replace("\"", "");
        }
        this.S_ACL_DENOMINACAO_SOCIAL = s_ACL_DENOMINACAO_SOCIAL;
    }

    public int getI_ACL_SITUACAO_CLIENTE() {
        return this.I_ACL_SITUACAO_CLIENTE;
    }

    /**
     * Overwrites the default of 1 with any int.
     */
    public void setI_ACL_SITUACAO_CLIENTE(int i_ACL_SITUACAO_CLIENTE) {
        this.I_ACL_SITUACAO_CLIENTE = i_ACL_SITUACAO_CLIENTE;
    }

    public int getI_ACL_ENDERECO_NUMERO() {
        return this.I_ACL_ENDERECO_NUMERO;
    }

    /**
     * Zero and negatives are accepted alike; since 0 is also the default, an unset value and an
     * explicit 0 cannot be told apart.
     */
    public void setI_ACL_ENDERECO_NUMERO(int i_ACL_ENDERECO_NUMERO) {
        this.I_ACL_ENDERECO_NUMERO = i_ACL_ENDERECO_NUMERO;
    }

    public String getS_ACL_TIPO_LOGRADOURO() {
        return this.S_ACL_TIPO_LOGRADOURO;
    }

    public void setS_ACL_TIPO_LOGRADOURO(String s_ACL_TIPO_LOGRADOURO) {
        if(s_ACL_TIPO_LOGRADOURO == null) {
            s_ACL_TIPO_LOGRADOURO = "";
        } else {
            s_ACL_TIPO_LOGRADOURO = s_ACL_TIPO_LOGRADOURO.replace("\"", "");
        }
        this.S_ACL_TIPO_LOGRADOURO = s_ACL_TIPO_LOGRADOURO;
    }

	/**
	 * Never returns null: the field starts as "" and the setter maps null to "".
	 */
	public String getCdocumento() {
		return cdocumento;
	}

	/**
	 * cdocumento, ccpf and ccnpj are separate fields; setting one neither clears nor updates the
	 * others.
	 */
	public void setCdocumento(String cdocumento) {
		if(cdocumento == null) {
			cdocumento = "";
        } else {
        	cdocumento = cdocumento.replace("\"", "");
        }
		this.cdocumento = cdocumento;
	}

	public String getCcpf() {
		return ccpf;
	}

	/**
	 * Same null and quote handling as setCdocumento, so getCcpf also never returns null.
	 */
	public void setCcpf(String ccpf) {
		if(ccpf == null) {
			ccpf = "";
        } else {
        	ccpf = ccpf.replace("\"", "");
        }
		this.ccpf = ccpf;
	}

    
    
}
