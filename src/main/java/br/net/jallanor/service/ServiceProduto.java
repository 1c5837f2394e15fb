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
		String banco = bancoCodificado;
		String param = paramCodificado;
		//trata a URL
		banco = Criptrollgrafia.descriptrollgrafar(banco);
		param = Criptrollgrafia.descriptrollgrafar(param);

		return new DaoProduto().selectList(banco,param);
	}
	
}
