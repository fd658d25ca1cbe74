package ru.fentania.flex.client;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the client over java.util.logging. info/warn write the given parts joined into one
 * line to the logger of the class; error writes to the client logger. The record names the
 * calling class and method (not this class).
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
			log.logp(Level.INFO, cls.getName(), caller().getMethodName(), join(parts));
	}

	/**
	 * Logs a warning line, e.g. warn(X.class, "File is not found: ", file).
	 */
	public static void warn(Class<?> cls, Object... parts) {
		Logger log = Logger.getLogger(cls.getName());
		if (log.isLoggable(Level.WARNING))
			log.logp(Level.WARNING, cls.getName(), caller().getMethodName(), join(parts));
	}

	public static void error(String msg) {
		error(msg, null);
	}

	/**
	 * Logs an error with its stack trace (t may be null).
	 */
	public static void error(String msg, Throwable t) {
		StackTraceElement c = caller();
		LOG.logp(Level.SEVERE, c.getClassName(), c.getMethodName(), msg, t);
	}

	/**
	 * First stack frame outside this class.
	 */
	private static StackTraceElement caller() {
		StackTraceElement[] st = new Throwable().getStackTrace();
		for (StackTraceElement e : st) {
			if (!e.getClassName().equals(ClientSFLogger.class.getName()))
				return e;
		}
		return st[st.length - 1];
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
