/*
 * Unchecked exception; the Exception constructor keeps only the source's message, not the source
 * itself as the cause.
 */
package br.net.jallanor.exception;

public class TrollRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -4535887147583908005L;

	public TrollRuntimeException(){
		super();
	}
	
	public TrollRuntimeException(
			String mensagem
	){
		super(mensagem);
	}
	
	public TrollRuntimeException(Exception e) {
		super(e.getMessage());
	}
	
	
}
