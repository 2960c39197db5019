/*
 * Checked exception that carries a message together with its underlying cause.
 */
package melnotro.ms.client.common;

public class SeaBException extends Exception {
	private static final long serialVersionUID = 1L;

	public SeaBException(String message, Throwable cause) {
		super(message, cause);
	}
}
