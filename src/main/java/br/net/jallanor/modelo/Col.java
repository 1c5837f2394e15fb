package br.net.jallanor.modelo;

/**
 * Public, so the DAOs in other packages can use the Col.Core keys.
 */
public interface Col {

	enum Core implements Col {
		primarykey, modificado
	}

}
