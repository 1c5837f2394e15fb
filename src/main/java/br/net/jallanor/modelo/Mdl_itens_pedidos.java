/*
 * Names the itens_pedidos table; the row's values live in the inherited Model map.
 */
package br.net.jallanor.modelo;

public class Mdl_itens_pedidos extends Model {

	private static final long serialVersionUID = 4485502770636227420L;

	public static final String TABLE_NAME = "itens_pedidos";
}
