/*
 * Names the pedidos table; the row's values live in the inherited Model map.
 */
package br.net.jallanor.modelo;

public class Mdl_pedido extends Model {

	private static final long serialVersionUID = -8621836008954622119L;

	public static final String TABLE_NAME = "pedidos";
}
