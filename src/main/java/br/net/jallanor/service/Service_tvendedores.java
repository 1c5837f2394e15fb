/*
 * Returns seller data as JSON strings built by Gson for one banco, either for a single seller code
 * or for all sellers. Each path segment passes through Criptrollgrafia.descriptrollgrafar first.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.Dao_tvendedores;

import com.google.gson.Gson;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("tvendedores")
public class Service_tvendedores {
	@GET
	@Path("get/{banco}/{cod_vendedor}")
	@Produces({MediaType.APPLICATION_JSON})
	public String get(@PathParam("banco") String bancoCodificado, @PathParam("cod_vendedor") String codVendedorCodificado) {
		Gson g = new Gson();
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		String cod_vendedor = Criptrollgrafia.descriptrollgrafar(codVendedorCodificado);
		// The code must become a decimal integer after that step; otherwise Integer.parseInt
		// throws NumberFormatException.
		return g.toJson(new Dao_tvendedores().select(banco, Integer.parseInt(cod_vendedor)));
	}
	
	@GET
	@Path("get/{banco}")
	@Produces({MediaType.APPLICATION_JSON})
	public String get(@PathParam("banco") String bancoCodificado) {
		Gson g = new Gson();
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		return g.toJson(new Dao_tvendedores().select(banco));
	}
}
