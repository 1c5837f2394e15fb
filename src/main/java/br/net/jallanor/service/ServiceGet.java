/*
 * Serves the APK file from the working directory as a download at the get path, named TrollSD.apk
 * for the client.
 */
package br.net.jallanor.service;

import java.io.File;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("")
public class ServiceGet {

	@GET
	@Path("get")
	@Produces("application/octet-stream")
	public Response getAPK(){
		Response.ResponseBuilder response = Response.ok(new File("trollsd-release.apk"));
		response.header("Content-Disposition","attachment; filename=TrollSD.apk");
		return response.build();
	}
	
}
