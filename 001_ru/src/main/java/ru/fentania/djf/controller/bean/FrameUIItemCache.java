package ru.fentania.djf.controller.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Реестр именованных элементов главного окна (метки заголовка, периода...).
 */
public class FrameUIItemCache {

	private static final Map<String, Object> items = new HashMap<String, Object>();

	private FrameUIItemCache() {}

	/**
	 * Зарегистрировать элемент окна.
	 * @param name имя
	 * @param item элемент
	 */
	public static synchronized void putFrameItem(String name, Object item) {
		items.put(name, item);
	}

	/**
	 * Получить элемент окна по имени.
	 * @param name имя
	 * @return элемент или null
	 */
	public static synchronized Object getFrameItem(String name) {
		return items.get(name);
	}
}
