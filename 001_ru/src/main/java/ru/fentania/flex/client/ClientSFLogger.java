package ru.fentania.flex.client;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the client over java.util.logging. info/warn write the given parts joined into one
 * line to the logger of the class; error writes to the client logger.
 */
public class ClientSFLogger {

	private static final Logger LOG = Logger.getLogger("ru.fentania.flex.client");

	private ClientSFLogger() {
	}

	/**
	 * Logs an info line, e.g. info(X.class, "Login is ok: ", name).
	 */
	public static void info(Class<?> cls, Object... parts) {
		Logger log = Logger.getLogger(cls.getName());
		if (log.isLoggable(Level.INFO))
			log.log(Level.INFO, join(parts));
	}

	/**
	 * Logs a warning line, e.g. warn(X.class, "File is not found: ", file).
	 */
	public static void warn(Class<?> cls, Object... parts) {
		Logger log = Logger.getLogger(cls.getName());
		if (log.isLoggable(Level.WARNING))
			log.log(Level.WARNING, join(parts));
	}

	public static void error(String msg) {
		error(msg, null);
	}

	/**
	 * Logs an error with its stack trace (t may be null).
	 */
	public static void error(String msg, Throwable t) {
		LOG.log(Level.SEVERE, msg, t);
	}

	private static String join(Object... parts) {
		StringBuilder sb = new StringBuilder();
		if (parts != null) {
			for (Object p : parts)
				sb.append(p);
		}
		return sb.toString();
	}
}
