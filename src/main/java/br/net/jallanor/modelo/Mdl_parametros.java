/*
 * Names the parametros table and lists the column keys under which Model stores its values.
 */
package br.net.jallanor.modelo;

public class Mdl_parametros extends Model {

	private static final long serialVersionUID = -2211365656630415365L;

	public static String TABLE_NAME = "parametros";

	public enum ColParametros implements Col {
		cnomope, csenhausuario, cvendusuario, cusuariocod, tab_preco_padrao
	}
}
