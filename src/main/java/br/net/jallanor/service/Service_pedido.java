/*
 * Handles orders under pedidos: fetch one by code, list all, insert and update. Every call passes
 * the banco segment through Criptrollgrafia.descriptrollgrafar and uses a new Dao_pedido. Writes
 * expect the body to be a quoted JSON string with escaped quotes. It is trimmed of its first and
 * last characters, stripped of backslashes and parsed with Gson into Mdl_pedido. Insert returns
 * the DAO's int as text, and update returns "true" or an exception message.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.Dao_pedido;
import br.net.jallanor.modelo.Mdl_pedido;

import com.google.gson.Gson;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("pedidos")
public class Service_pedido {
	@GET
	@Path("get/{banco}/{codigo}")
	@Produces({MediaType.APPLICATION_JSON})
	public Mdl_pedido selectMdlPedido(@PathParam("codigo") int codigoPedido, @PathParam("banco") String bancoCodificado)
	{
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		// The code arrives as an int path parameter and goes to the DAO unchanged.
		return new Dao_pedido().select(banco, codigoPedido);
	}
	
	@GET
	@Path("getLista/{banco}")
	@Produces({MediaType.APPLICATION_JSON})
	public List<Mdl_pedido> selectListaMdlPedido(@PathParam("banco") String bancoCodificado)
	{
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		return new Dao_pedido().selectLista(banco);
	}
	
	@POST
	@Path("post/{banco}")
	@Consumes("application/json")
	@Produces("text/plain")
	public int insertMdlPedido(String jsonPedido,  
			@PathParam("banco") String bancoCodificado)
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		//trata o json
		String mdlpedido = jsonPedido.substring(1,jsonPedido.length()-1);
		// Example: the body "{\"codigo\":5}" becomes {"codigo":5} after the trim and this
		// replacement.
		mdlpedido = mdlpedido.replace("\\", "");
		//transforma em objeto
		Mdl_pedido pedido = new Gson().fromJson(mdlpedido, Mdl_pedido.class);
		return new Dao_pedido().insert(banco, pedido);
	}
	
	@PUT
	@Path("put/{banco}")
	@Consumes("application/json")
	@Produces("text/plain")
	public String updateMdlPedido(String jsonPedido, 
			@PathParam("banco") String bancoCodificado) 
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		//trata o json
		String mdlpedido = jsonPedido.substring(1,jsonPedido.length()-1);
		mdlpedido = mdlpedido.replace("\\", "");
		//transforma em objeto
		Mdl_pedido pedido = new Gson().fromJson(mdlpedido, Mdl_pedido.class);
		try
		{
			//efetua a alteração no bd
			new Dao_pedido().update(banco, pedido);
			return "true";
		} 
		catch (RuntimeException e) 
		{
			// The caller gets the exception text instead of "true", so it must compare the
			// response with "true" to detect success.
			return e.getMessage();
		}
	}

}
