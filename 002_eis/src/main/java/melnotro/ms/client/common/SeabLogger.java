/*
 * Wraps one SLF4J logger per class and forwards each message, with its {} arguments, at debug,
 * info or error level.
 */
package melnotro.ms.client.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logger of the API clients, over SLF4J.
 */
public class SeabLogger {
	private final Logger logger;

	/**
	 * Private, so loggers come only from getLogger.
	 */
	private SeabLogger(Logger logger) {
		this.logger = logger;
	}

	public static SeabLogger getLogger(Class<?> clazz) {
		return new SeabLogger(LoggerFactory.getLogger(clazz));
	}

	public void debug(String msg, Object... args) {
		logger.debug(msg, args);
	}

	public void info(String msg, Object... args) {
		logger.info(msg, args);
	}

	public void error(String msg, Object... args) {
		logger.error(msg, args);
	}
}
