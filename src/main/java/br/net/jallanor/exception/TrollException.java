/*
 * Checked exception that wraps another Exception or carries a plain message; getMessage swaps the
 * text for a fixed multi-line checklist when it contains either of two known phrases.
 */
package br.net.jallanor.exception;

public class TrollException extends Exception{

	private static final long serialVersionUID = 2203365013990083422L;

	private final Exception exception;
	
	public TrollException(Exception t){
		
		super(t);		
		
		this.exception = t;
		
	}

	public TrollException(String mensagem){
		
		super(mensagem);
		
		// No cause is given here, so getException returns this instance itself.
		this.exception = this;
	}
	
	@Override
	public String getMessage(){
		
		String msg = super.getMessage();

		if (msg.contains("A tentativa de conex\u00c3\u00a3o falhou.")
				|| msg.contains("No suitable driver found for jdbc"))
			msg = "A tentativa de conex\u00c3\u00a3o falhou. Verifique: \n" + "   Usu\u00c3\u00a1rio;\n" + "   Senha;\n" + "   Servidor;\n"
					+ "   Porta;";
		
		return msg;

	}
	
	public Exception getException(){
		
		return exception;
		
	}

}
