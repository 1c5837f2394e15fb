/*
 * Names the usuario_forma_pagto table and lists its column keys; Model stores each value under the
 * constant's name.
 */
package br.net.jallanor.modelo;

public class Mdl_usuario_forma_pagto extends Model {

	private static final long serialVersionUID = 989192851975598173L;

	public static String TABLE_NAME = "usuario_forma_pagto";

	public enum ColUsuario_forma_pagto implements Col {
		i_upf_codigo, i_ufp_codigo_tab_apr, i_ufp_codigo_par
	}
}
