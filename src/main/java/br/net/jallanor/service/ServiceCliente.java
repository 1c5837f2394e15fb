/*
 * Exposes client records over REST under aclientes. Each endpoint first passes the banco path
 * segment through Criptrollgrafia.descriptrollgrafar, then hands the result, and any parsed
 * client, to a new DaoCliente. Reads return MdlCliente objects, which the framework serializes as
 * JSON. Writes take a quoted, backslash-escaped JSON body, unwrap it and parse it with Gson.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.DaoCliente;
import br.net.jallanor.modelo.MdlCliente;

import com.google.gson.Gson;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("aclientes")
public class ServiceCliente {

	@GET
	@Path("get/{banco}/{codigo}")
	@Produces("application/json")
	public MdlCliente select(@PathParam("codigo") int codigoCliente, @PathParam("banco") String bancoCodificado)
	{
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);

		// Passes the literal "ccodigo" to the DAO as the lookup field name, together with the
		// numeric code.
		return new DaoCliente().select(banco, "ccodigo", codigoCliente);
	}

	@GET
	@Path("getLista/{banco}")
	@Produces("application/json")
	public List<MdlCliente> getLista(@PathParam("banco") String bancoCodificado)
	{
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);

		return new DaoCliente().selectLista(banco);
	}

	@POST
	@Path("post/{banco}")
	@Consumes("application/json")
	@Produces("text/plain")
	public int insert(@PathParam("banco") String bancoCodificado, 
			String jsonCliente)
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		//trata o json
		String mdlcliente = jsonCliente.substring(1,jsonCliente.length()-1);
		// The trim above drops the first and last characters, and this line then drops every
		// backslash, so a body like "{\"id\":1}" becomes {"id":1}. A body shorter than two
		// characters makes substring throw.
		mdlcliente = mdlcliente.replace("\\", "");
		//transforma em objeto
		MdlCliente cliente = new Gson().fromJson(mdlcliente, MdlCliente.class);
		return new DaoCliente().insert(banco, cliente);
	}

	@PUT
	@Path("put/{banco}")
	@Consumes("application/json")
	@Produces("text/plain")
	public String update(@PathParam("banco") String bancoCodificado, 
			String jsonCliente) 
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		//trata o json
		String mdlcliente = jsonCliente.substring(1,jsonCliente.length()-1);
		mdlcliente = mdlcliente.replace("\\", "");
		//transforma em objeto
		MdlCliente cliente = new Gson().fromJson(mdlcliente, MdlCliente.class);
		try
		{
			//efetua a alteração no bd
			new DaoCliente().update(banco, cliente);
			return "true";
		} 
		catch (RuntimeException e) 
		{
			// A RuntimeException from the update comes back as its message text instead of "true".
			// Gson parse errors happen before the try, so they propagate.
			return e.getMessage();
		}
	}
}
