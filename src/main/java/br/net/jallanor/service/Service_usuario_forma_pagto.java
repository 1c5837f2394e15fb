/*
 * Returns, as a JSON string built by Gson, what Dao_usuario_forma_pagto.select yields for a banco
 * and a user code. Both segments pass through Criptrollgrafia.descriptrollgrafar.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.Dao_usuario_forma_pagto;

import com.google.gson.Gson;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("usuario_forma_pagto")
public class Service_usuario_forma_pagto {
	@GET
	@Path("get/{banco}/{cod_usuario}")
	@Produces({MediaType.APPLICATION_JSON})
	public String get(@PathParam("banco") String bancoCodificado, @PathParam("cod_usuario") String codUsuarioCodificado) {
		Gson g = new Gson();
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		String cod_usuario = Criptrollgrafia.descriptrollgrafar(codUsuarioCodificado);
		// The user code stays a string here and is never parsed into a number.
		return g.toJson(new Dao_usuario_forma_pagto().select(banco, cod_usuario));
	}
}
