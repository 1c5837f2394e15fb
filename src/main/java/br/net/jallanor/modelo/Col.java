package br.net.jallanor.modelo;

/**
 * Package-private, so only enums in this package can implement it.
 */
interface Col {

	enum Core implements Col {
		primarykey, modificado
	}

}
