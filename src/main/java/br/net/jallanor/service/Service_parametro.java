/*
 * Fetches a parameters record for a banco, a user and a password taken from three path segments.
 * Each segment is passed through Criptrollgrafia.descriptrollgrafar, and the record is returned as
 * a JSON string built by Gson.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.Dao_parametro;
import br.net.jallanor.modelo.Mdl_parametros;

import com.google.gson.Gson;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("parametros")
public class Service_parametro {
	@GET
	@Path("get/{banco}/{usuario}/{senha}")
	@Produces({MediaType.APPLICATION_JSON})
	public String get(@PathParam("banco") String bancoCodificado,
					@PathParam("usuario") String usuarioCodificado,
					@PathParam("senha") String senhaCodificada) {
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		String usuario = Criptrollgrafia.descriptrollgrafar(usuarioCodificado);
		String senha = Criptrollgrafia.descriptrollgrafar(senhaCodificada);
		Gson g = new Gson();
		Mdl_parametros mdl_usuarios = new Dao_parametro().select(banco, usuario, senha);
		// Serializes with the explicit Mdl_parametros type. If the DAO returns null, the response
		// body is the text null.
		return g.toJson(mdl_usuarios, Mdl_parametros.class);
	}
}
