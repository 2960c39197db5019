package melnotro.ms.client.common;

public class EisUtils {

	/**
	 * Fills the placeholders {0}, {1}, ... of a template with params in order; a null param gives
	 * an empty value. Other braces (JSON templates) stay as they are.
	 */
	public static String formatMessage(String template, String[] params) {
		String message = template;
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				message = message.replace("{" + i + "}", params[i] == null ? "" : params[i]);
			}
		}
		return message;
	}
}
