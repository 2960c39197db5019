package melnotro.ms.app.exception;

/**
 * Failure of the API's own data access.
 */
public class CustomException extends Exception {
	private static final long serialVersionUID = 1L;
}
