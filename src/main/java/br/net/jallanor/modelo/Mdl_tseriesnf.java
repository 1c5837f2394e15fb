/*
 * Names the tseriesnf table; the row's values live in the inherited Model map.
 */
package br.net.jallanor.modelo;

public class Mdl_tseriesnf extends Model {

	private static final long serialVersionUID = 2290078092805507603L;
	public static final String TABLE_NAME = "tseriesnf";
}
