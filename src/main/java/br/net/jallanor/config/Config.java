/*
 * Keeps the database server, port, user and password settings and persists them with Java
 * serialization in cfg.ser in the working directory. Construction loads cfg.ser and, when that
 * file is absent, falls back to trollcnx.ini or fixed defaults, then saves the result so later
 * constructions read the saved file. Every setter stores its argument passed through
 * Criptrollgrafia.criptrollgrafar, while loading from cfg.ser copies the stored values directly.
 */
package br.net.jallanor.config;

import br.net.jallanor.criptrollgrafia.core.Criptrollgrafia;
import br.net.jallanor.exception.TrollException;
import br.net.jallanor.exception.TrollRuntimeException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Config implements Serializable
{
    /**
     * Pinned so an existing cfg.ser keeps deserializing after compatible edits; a changed value
     * makes readObject fail, which loadDefault turns into a TrollRuntimeException.
     */
    private static final long serialVersionUID = -7079534488953848331L;

    /**
     * Static, so the version constants are never written to cfg.ser.
     */
    private static final transient int VERSAO = 13;
    private static final transient String VERSAO_NOME = "2.2.3";
    private static final transient String ARQUIVO = "cfg.ser";

    private String servidor = null;
    private String porta = null;
    private String usuario = null;
    private String senha = null;

    public Config()
    {
        try
        {
            this.loadDefault();
        }
        catch (TrollException e)
        {
            // The class is compared with ==, so only exactly FileNotFoundException selects the
            // fallback; a subclass goes to the else branch and is printed and rethrown unchecked.
            if (e.getException().getClass() == FileNotFoundException.class)
            {
                loadTroll();
            }
            else
            {
                System.err.println(e.getMessage());
                throw new TrollRuntimeException(e);
            }
        }

        // Reached after either load path, so cfg.ser is created on the first run and rewritten on
        // every later construction.
        this.save();
    }

    /**
     * Copies the four fields directly instead of calling the setters, so values already processed
     * by criptrollgrafar are not processed again. A missing file becomes a checked TrollException
     * for the constructor; read or class errors escape as TrollRuntimeException.
     */
    private void loadDefault() throws TrollException
    {
        try (FileInputStream fis = new FileInputStream(Config.ARQUIVO);
             ObjectInputStream ois = new ObjectInputStream(fis))
        {
            final Config cnfg = (Config) ois.readObject();

            this.servidor = cnfg.getServidor();
            this.porta = cnfg.getPorta();
            this.usuario = cnfg.getUsuario();
            this.senha = cnfg.getSenha();
        }
        catch (FileNotFoundException e)
        {
            throw new TrollException(e);
        }
        catch (IOException | ClassNotFoundException e)
        {
            throw new TrollRuntimeException(e);
        }
    }

    private void loadTroll()
    {
        final File trollCnx = new File("C:\\Windows\\trollcnx.ini");

        if (trollCnx.exists())
        {
            try (BufferedReader br = new BufferedReader(new FileReader(trollCnx)))
            {
                while (br.ready())
                {
                    final String txt = br.readLine();
                    // Each line sets at most one field, and only one still null, so the first
                    // SERVER=, PORTA= or USUARIO= line wins. Any line that sets none of these
                    // while the password is null sets the fixed password, whatever it contains.
                    // Example: lines SERVER=a, PORTA=b, X, USUARIO=c give server a, port b, the
                    // password from line X, then user c. Keys the file lacks leave their fields
                    // null.
                    if (this.servidor == null && txt.contains("SERVER="))
                    {
                        this.setServidor(txt.replace("SERVER=", ""));
                        continue;
                    }
                    else if (this.porta == null && txt.contains("PORTA="))
                    {
                        this.setPorta(txt.replace("PORTA=", ""));
                        continue;
                    }
                    else if (this.usuario == null && txt.contains("USUARIO="))
                    {
                        this.setUsuario(txt.replace("USUARIO=", ""));
                        continue;
                    }
                    else if (this.senha == null)
                    {
                        this.setSenha("<senha-padrao>");
                        continue;
                    }
                    // Reached only by a line that matched no branch, which means the password is
                    // already set; reading stops once all four fields are filled.
                    if (this.servidor != null && this.porta != null && this.usuario != null && this.senha != null)
                        break;
                }
            }
            catch (FileNotFoundException e)
            {
                throw new TrollRuntimeException(e);
            }
            catch (IOException e)
            {
                throw new TrollRuntimeException(e);
            }
        }
        else
        {
            this.setServidor("127.0.0.1");
            this.setPorta("5432");
            this.setUsuario("postgres");
            this.setSenha("<senha-padrao>");
        }
    }

    /**
     * Writes the object's current stored field values, replacing any earlier file; failures become
     * TrollRuntimeException with only the message.
     */
    public void save()
    {
        try (FileOutputStream fos = new FileOutputStream(Config.ARQUIVO);
             ObjectOutputStream oos = new ObjectOutputStream(fos))
        {
            oos.writeObject(this);
        }
        catch (FileNotFoundException e)
        {
            throw new TrollRuntimeException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new TrollRuntimeException(e.getMessage());
        }
    }

    public String getServidor()
    {
        return this.servidor;
    }

    /**
     * Stores the result of criptrollgrafar, not the argument, so getServidor returns that
     * processed form; the other three setters follow the same rule.
     */
    public void setServidor(final String servidor)
    {
        this.servidor = Criptrollgrafia.criptrollgrafar(servidor);
    }

    public String getPorta()
    {
        return this.porta;
    }

    public void setPorta(final String porta)
    {
        this.porta = Criptrollgrafia.criptrollgrafar(porta);
    }

    public String getUsuario()
    {
        return this.usuario;
    }

    public void setUsuario(final String usuario)
    {
        this.usuario = Criptrollgrafia.criptrollgrafar(usuario);
    }

    public String getSenha()
    {
        return this.senha;
    }

    public void setSenha(final String senha)
    {
        this.senha = Criptrollgrafia.criptrollgrafar(senha);
    }

    public static int getVERSAO()
    {
        return Config.VERSAO;
    }

    public static String getVERSAO_NOME()
    {
        return Config.VERSAO_NOME;
    }
}
