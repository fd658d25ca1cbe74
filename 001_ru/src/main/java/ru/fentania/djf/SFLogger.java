package ru.fentania.djf;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Журнал движка форм поверх java.util.logging.
 */
public class SFLogger {

	private static final Logger LOG = Logger.getLogger("ru.fentania.djf");

	private SFLogger() {}

	/**
	 * Ошибка с исключением.
	 * @param msg сообщение
	 * @param e исключение
	 */
	public static void error(String msg, Throwable e) {
		LOG.log(Level.SEVERE, msg, e);
	}

	/**
	 * Информация о действиях пользователя: части сообщения склеиваются.
	 * @param parts части сообщения
	 */
	public static void activityInfo(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object p : parts)
			sb.append(p);
		LOG.info(sb.toString());
	}

	/**
	 * Предупреждение.
	 * @param msg сообщение
	 */
	public static void warn(String msg) {
		LOG.warning(msg);
	}
}
