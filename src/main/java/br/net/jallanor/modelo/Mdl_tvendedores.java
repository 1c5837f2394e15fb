/*
 * Names the tvendedores table and lists its column keys, which Model stores under each constant's
 * name.
 */
package br.net.jallanor.modelo;

public class Mdl_tvendedores extends Model {

	private static final long serialVersionUID = 8758443710426543199L;

	public static String TABLE_NAME = "tvendedores";

	public enum ColTvendedores implements Col {
		ccodvendedor, cnomvendedor, i_tve_situacao_vendedor
	}
}
