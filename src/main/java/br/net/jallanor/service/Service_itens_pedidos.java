/*
 * Inserts one order item. The banco segment goes through Criptrollgrafia.descriptrollgrafar, and
 * the body is unwrapped and parsed into Mdl_itens_pedidos. The DAO's int result is returned as
 * plain text.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.Dao_itens_pedidos;
import br.net.jallanor.modelo.Mdl_itens_pedidos;

import com.google.gson.Gson;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("itens_pedidos")
public class Service_itens_pedidos {
	@POST
	@Path("post/{banco}")
	@Consumes("application/json")
	@Produces("text/plain")
	public int insert(String jsonItemRecebido, @PathParam("banco") String bancoCodificado)
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		//trata o json
		String jsonItem = jsonItemRecebido.substring(1, jsonItemRecebido.length() - 1);
		// Removes every backslash left after the outer characters are trimmed, so an escaped JSON
		// string becomes object JSON that Gson can read.
		jsonItem = jsonItem.replace("\\", "");
		//transforma em objeto
		Mdl_itens_pedidos itensPedidos = new Gson().fromJson(jsonItem, Mdl_itens_pedidos.class);
		return new Dao_itens_pedidos().insert(banco, itensPedidos);
	}
}
