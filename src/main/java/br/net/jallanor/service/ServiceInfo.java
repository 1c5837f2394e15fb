/*
 * Reports version information as plain text: the configured version number and the byte size of
 * the APK file.
 */
package br.net.jallanor.service;

import br.net.jallanor.config.Config;

import java.io.File;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("info")
public class ServiceInfo {
    @Path("versao")
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public String getVersao() {
        return String.valueOf(Config.getVERSAO());
    }
    @Path("versaoTamanho")
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public String getVersaoTamanho() {
        // File.length() returns 0 when the file is missing, so a zero size means no APK was found.
        return String.valueOf(new File("trollsd-release.apk").length());
    }
}
