/*
 * Holds one product row as typed fields, with constants giving the table name and every column
 * name so callers can refer to the same schema. Fifteen price slots, codes 0 through 14, are
 * reached by number through getTabelaValor, setTabela, getTabelaPrecoNomeColuna and getTabelaNome.
 * All four share one code-to-slot mapping, so a single code selects the same value, column and
 * label in each. Any other code makes each of them throw a RuntimeException. The String setters
 * strip double-quote characters before storing.
 */
package br.net.jallanor.modelo;

import java.io.Serializable;

public class MdlProduto implements Serializable {

	private static final long serialVersionUID = -9218562403929016560L;

	public static final String TABLE_NAME = "aprodutos";

	/*
	 * Nome das colunas da tabela produtos
	 */
	public static final String COLUMN_NAME_CCODPRODUTO = "ccodproduto";
	public static final String COLUMN_NAME_CTIPPRODUTO = "ctipproduto";
	public static final String COLUMN_NAME_CSITPRODUTO = "csitproduto";
	public static final String COLUMN_NAME_CPERALTVENDA = "cperaltvenda";
	public static final String COLUMN_NAME_CPONESTOQUE = "cponestoque";
	public static final String COLUMN_NAME_CLISTAPRECOS = "clistaprecos";
	public static final String COLUMN_NAME_N_APR_PERMITE_VENDA_FRACIONADA = "n_apr_permite_venda_fracionada";
	public static final String COLUMN_NAME_CDESPRODUTO = "cdesproduto";
	public static final String COLUMN_NAME_CUNIPRODUTO = "cuniproduto";
	public static final String COLUMN_NAME_CQTDPRODUTO = "cqtdproduto";
	public static final String COLUMN_NAME_CREFPORDUTO = "crefporduto";
	public static final String COLUMN_NAME_CPVEPRODUTO = "cpveproduto";
	public static final String COLUMN_NAME_CTAB1PRODUTO = "ctab1produto";
	public static final String COLUMN_NAME_CTAB2PRODUTO = "ctab2produto";
	public static final String COLUMN_NAME_CTAB3PRODUTO = "ctab3produto";
	public static final String COLUMN_NAME_N_APR_TABELA4 = "n_apr_tabela4";
	public static final String COLUMN_NAME_N_APR_TABELA5 = "n_apr_tabela5";
	public static final String COLUMN_NAME_N_APR_TABELA6 = "n_apr_tabela6";
	public static final String COLUMN_NAME_N_APR_TABELA7 = "n_apr_tabela7";
	public static final String COLUMN_NAME_N_APR_TABELA8 = "n_apr_tabela8";
	public static final String COLUMN_NAME_N_APR_TABELA9 = "n_apr_tabela9";
	public static final String COLUMN_NAME_N_APR_TABELA10 = "n_apr_tabela10";
	public static final String COLUMN_NAME_CPCUPRODUTO = "cpcuproduto";
	public static final String COLUMN_NAME_CPCOPRODUTO = "cpcoproduto";
	public static final String COLUMN_NAME_PRECO_MINIMO = "preco_minimo";
	public static final String COLUMN_NAME_PRECO_PADRAO = "preco_padrao";

	/**
	 * Integer fields start at 0 and String fields at an empty string, so a product never filled
	 * from a row reads back 0 or "" rather than null.
	 */
	private int ccodproduto = 0;

	private int ctipproduto = 0;
	private int csitproduto = 0;
	private int cperaltvenda = 0;
	private int cponestoque = 0;
	private int clistaprecos = 0;
	private int n_apr_permite_venda_fracionada = 0;
	private String cdesproduto = "";
	private String cuniproduto = "";
	private int cqtdproduto = 0;
	private String crefporduto = "";
	/**
	 * The price fields have no initializer and start at Java's default 0.0; codes 0 to 14 of the
	 * price lookups map to these fields in declaration order, from cpveproduto through
	 * preco_padrao.
	 */
	private double cpveproduto;
	private double ctab1produto;
	private double ctab2produto;
	private double ctab3produto;
	private double n_apr_tabela4;
	private double n_apr_tabela5;
	private double n_apr_tabela6;
	private double n_apr_tabela7;
	private double n_apr_tabela8;
	private double n_apr_tabela9;
	private double n_apr_tabela10;
	private double cpcuproduto;
	private double cpcoproduto;
	private double preco_minimo;
	private double preco_padrao;

	public int getCcodproduto() {
		return ccodproduto;
	}

	public void setCcodproduto(int ccodproduto) {
		this.ccodproduto = ccodproduto;
	}

	public int getCtipproduto() {
		return ctipproduto;
	}

	public void setCtipproduto(int ctipproduto) {
		this.ctipproduto = ctipproduto;
	}

	public int getCsitproduto() {
		return csitproduto;
	}

	public void setCsitproduto(int csitproduto) {
		this.csitproduto = csitproduto;
	}

	public int getCperaltvenda() {
		return cperaltvenda;
	}

	public void setCperaltvenda(int cperaltvenda) {
		this.cperaltvenda = cperaltvenda;
	}

	public int getCponestoque() {
		return cponestoque;
	}

	public void setCponestoque(int cponestoque) {
		this.cponestoque = cponestoque;
	}

	public int getClistaprecos() {
		return clistaprecos;
	}

	public void setClistaprecos(int clistaprecos) {
		this.clistaprecos = clistaprecos;
	}

	public int getN_apr_permite_venda_fracionada() {

		return n_apr_permite_venda_fracionada;
	}

	public void setN_apr_permite_venda_fracionada(int n_apr_permite_venda_fracionada) {

		this.n_apr_permite_venda_fracionada = n_apr_permite_venda_fracionada;
	}

	public String getCdesproduto() {
		return cdesproduto;
	}

	/**
	 * Removes every double quote, so the input Cabo 10" is stored as Cabo 10. A null argument is
	 * stored as null and replaces the empty-string default, so the getter can then return null.
	 */
	public void setCdesproduto(String cdesproduto) {
		if (cdesproduto != null) {
			cdesproduto = cdesproduto.replace("\"", "");
		}
		this.cdesproduto = cdesproduto;
	}

	public double getCpveproduto() {
		return cpveproduto;
	}

	public void setCpveproduto(double cpveproduto) {
		this.cpveproduto = cpveproduto;
	}

	public String getCuniproduto() {
		return cuniproduto;
	}

	/**
	 * Strips quotes the same way, so "UN" arrives as UN; null again passes through unchanged.
	 */
	public void setCuniproduto(String cuniproduto) {
		if (cuniproduto != null) {
			cuniproduto = cuniproduto.replace("\"", "");
		}
		this.cuniproduto = cuniproduto;
	}

	public int getCqtdproduto() {
		return cqtdproduto;
	}

	public void setCqtdproduto(int cqtdproduto) {
		this.cqtdproduto = cqtdproduto;
	}

	public String getCrefporduto() {
		return crefporduto;
	}

	/**
	 * Same quote stripping; this is the only setter for crefporduto, so every stored reference
	 * goes through it.
	 */
	public void setCrefporduto(String crefporduto) {
		if (crefporduto != null) {
			crefporduto = crefporduto.replace("\"", "");
		}
		this.crefporduto = crefporduto;
	}

	public double getCtab1produto() {
		return ctab1produto;
	}

	public void setCtab1produto(double ctab1produto) {
		this.ctab1produto = ctab1produto;
	}

	public double getCtab2produto() {
		return ctab2produto;
	}

	public void setCtab2produto(double ctab2produto) {
		this.ctab2produto = ctab2produto;
	}

	public double getCtab3produto() {
		return ctab3produto;
	}

	public void setCtab3produto(double ctab3produto) {
		this.ctab3produto = ctab3produto;
	}

	public double getN_apr_tabela4() {
		return n_apr_tabela4;
	}

	public void setN_apr_tabela4(double n_apr_tabela4) {
		this.n_apr_tabela4 = n_apr_tabela4;
	}

	public double getN_apr_tabela5() {
		return n_apr_tabela5;
	}

	public void setN_apr_tabela5(double n_apr_tabela5) {
		this.n_apr_tabela5 = n_apr_tabela5;
	}

	public double getN_apr_tabela6() {
		return n_apr_tabela6;
	}

	public void setN_apr_tabela6(double n_apr_tabela6) {
		this.n_apr_tabela6 = n_apr_tabela6;
	}

	public double getN_apr_tabela7() {
		return n_apr_tabela7;
	}

	public void setN_apr_tabela7(double n_apr_tabela7) {
		this.n_apr_tabela7 = n_apr_tabela7;
	}

	public double getN_apr_tabela8() {
		return n_apr_tabela8;
	}

	public void setN_apr_tabela8(double n_apr_tabela8) {
		this.n_apr_tabela8 = n_apr_tabela8;
	}

	public double getN_apr_tabela9() {
		return n_apr_tabela9;
	}

	public void setN_apr_tabela9(double n_apr_tabela9) {
		this.n_apr_tabela9 = n_apr_tabela9;
	}

	public double getN_apr_tabela10() {
		return n_apr_tabela10;
	}

	public void setN_apr_tabela10(double n_apr_tabela10) {
		this.n_apr_tabela10 = n_apr_tabela10;
	}

	public double getCpcuproduto() {
		return cpcuproduto;
	}

	public void setCpcuproduto(double cpcuproduto) {
		this.cpcuproduto = cpcuproduto;
	}

	public double getCpcoproduto() {
		return cpcoproduto;
	}

	public void setCpcoproduto(double cpcoproduto) {
		this.cpcoproduto = cpcoproduto;
	}

	public double getPreco_minimo() {
		return preco_minimo;
	}

	public void setPreco_minimo(double preco_minimo) {
		this.preco_minimo = preco_minimo;
	}

	public double getPreco_padrao() {
		return preco_padrao;
	}

	public void setPreco_padrao(double preco_padrao) {
		this.preco_padrao = preco_padrao;
	}

	/**
	 * Reads the slot for the given code: 0 reads cpveproduto, 1 to 10 the numbered table fields,
	 * 11 cpcuproduto, 12 cpcoproduto, 13 preco_minimo and 14 preco_padrao. For example, code 5
	 * returns n_apr_tabela5.
	 */
	public double getTabelaValor(int codTabelaPreco) {
		switch (codTabelaPreco) {

			case 0:
				return getCpveproduto();
			case 1:
				return getCtab1produto();
			case 2:
				return getCtab2produto();
			case 3:
				return getCtab3produto();
			case 4:
				return getN_apr_tabela4();
			case 5:
				return getN_apr_tabela5();
			case 6:
				return getN_apr_tabela6();
			case 7:
				return getN_apr_tabela7();
			case 8:
				return getN_apr_tabela8();
			case 9:
				return getN_apr_tabela9();
			case 10:
				return getN_apr_tabela10();
			case 11:
				return getCpcuproduto();
			case 12:
				return getCpcoproduto();
			case 13:
				return getPreco_minimo();
			case 14:
				return getPreco_padrao();
			default:
				// Unlike the other three lookups, this message includes the rejected code, so a
				// call with 15 reports 15.
				throw new RuntimeException("Codigo tabela preco invalido: " + codTabelaPreco + " !!!");
		}
	}

	/**
	 * Writes into the same slot that getTabelaValor reads for that code, so setTabela(c, v)
	 * followed by getTabelaValor(c) returns v for any c from 0 to 14. An unknown code throws
	 * before any field changes.
	 */
	public void setTabela(int codTabelaPreco, double valor) {

		switch (codTabelaPreco) {

			case 0:
				setCpveproduto(valor);
				break;
			case 1:
				setCtab1produto(valor);
				break;
			case 2:
				setCtab2produto(valor);
				break;
			case 3:
				setCtab3produto(valor);
				break;
			case 4:
				setN_apr_tabela4(valor);
				break;
			case 5:
				setN_apr_tabela5(valor);
				break;
			case 6:
				setN_apr_tabela6(valor);
				break;
			case 7:
				setN_apr_tabela7(valor);
				break;
			case 8:
				setN_apr_tabela8(valor);
				break;
			case 9:
				setN_apr_tabela9(valor);
				break;
			case 10:
				setN_apr_tabela10(valor);
				break;
			case 11:
				setCpcuproduto(valor);
				break;
			case 12:
				setCpcoproduto(valor);
				break;
			case 13:
				setPreco_minimo(valor);
				break;
			case 14:
				setPreco_padrao(valor);
				break;
			default:
				throw new RuntimeException("Codigo tabela preco invalido!");
		}
	}

	/**
	 * Returns the column constant that backs each code, so a caller can name the column matching
	 * the slot getTabelaValor reads; for example, 13 gives preco_minimo. It is static and needs no
	 * product instance.
	 */
	public static String getTabelaPrecoNomeColuna(int codTabelaPreco) {
		switch (codTabelaPreco) {
			case 0:
				return COLUMN_NAME_CPVEPRODUTO;
			case 1:
				return COLUMN_NAME_CTAB1PRODUTO;
			case 2:
				return COLUMN_NAME_CTAB2PRODUTO;
			case 3:
				return COLUMN_NAME_CTAB3PRODUTO;
			case 4:
				return COLUMN_NAME_N_APR_TABELA4;
			case 5:
				return COLUMN_NAME_N_APR_TABELA5;
			case 6:
				return COLUMN_NAME_N_APR_TABELA6;
			case 7:
				return COLUMN_NAME_N_APR_TABELA7;
			case 8:
				return COLUMN_NAME_N_APR_TABELA8;
			case 9:
				return COLUMN_NAME_N_APR_TABELA9;
			case 10:
				return COLUMN_NAME_N_APR_TABELA10;
			case 11:
				return COLUMN_NAME_CPCUPRODUTO;
			case 12:
				return COLUMN_NAME_CPCOPRODUTO;
			case 13:
				return COLUMN_NAME_PRECO_MINIMO;
			case 14:
				return COLUMN_NAME_PRECO_PADRAO;
			default:
				throw new RuntimeException("Codigo tabela preco invalido!");
		}
	}

	/**
	 * Returns a display label for each code: 0 is Normal, 1 to 10 are Tabela1 to Tabela10, 11 is
	 * Custo and 12 is Compra. Codes 13 and 14 are spelled with escaped characters. Codes outside 0
	 * to 14 throw, as in the other lookups.
	 */
	public static String getTabelaNome(int codTabelaPreco) {
		switch (codTabelaPreco) {
			case 0:
				return "Normal";
			case 1:
				return "Tabela1";
			case 2:
				return "Tabela2";
			case 3:
				return "Tabela3";
			case 4:
				return "Tabela4";
			case 5:
				return "Tabela5";
			case 6:
				return "Tabela6";
			case 7:
				return "Tabela7";
			case 8:
				return "Tabela8";
			case 9:
				return "Tabela9";
			case 10:
				return "Tabela10";
			case 11:
				return "Custo";
			case 12:
				return "Compra";
			case 13:
				return "Pre\u00c3\u00a7o M\u00c3\u00adnimo";
			case 14:
				return "Pre\u00c3\u00a7o Padr\u00c3\u00a3o";
			default:
				throw new RuntimeException("Codigo tabela preco invalido!");
		}
	}
}
