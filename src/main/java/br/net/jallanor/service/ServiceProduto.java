/*
 * Lists products for a banco and a filter parameter. Both path segments pass through
 * Criptrollgrafia.descriptrollgrafar before DaoProduto.selectList receives them.
 */
package br.net.jallanor.service;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.dao.DaoProduto;
import br.net.jallanor.modelo.MdlProduto;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("aprodutos")
public class ServiceProduto {

	@GET
	@Path("getLista/{banco}/{param}")
	@Produces("application/json")
	public List<MdlProduto> getList(@PathParam("banco") String bancoCodificado,@PathParam("param") String paramCodificado)
	{
		//trata a URL
		String banco = Criptrollgrafia.descriptrollgrafar(bancoCodificado);
		String param = Criptrollgrafia.descriptrollgrafar(paramCodificado);

		// The framework serializes the returned list to JSON.
		return new DaoProduto().selectList(banco,param);
	}
	
}
