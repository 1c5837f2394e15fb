/*
 * Two more column keys, passable wherever a Col is expected.
 */
package br.net.jallanor.modelo;

public enum Col_tseriesnf implements Col {

	cserserie,
	ctiposerie
	
}
