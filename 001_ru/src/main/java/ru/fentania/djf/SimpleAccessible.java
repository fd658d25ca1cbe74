package ru.fentania.djf;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Простой обработчик доступности: доступ дает любой из заданных маркеров.
 */
public class SimpleAccessible implements IAccessible {

	private final Vector<String> allowed = new Vector<String>();

	/**
	 * @param orgType тип организации (мнемоника)
	 * @param dyn1 первый динамический маркер
	 * @param dyn2 второй динамический маркер
	 * @param ok маркер общего доступа
	 */
	public SimpleAccessible(String orgType, String dyn1, String dyn2, String ok) {
		for (String s : new String[] { orgType, dyn1, dyn2, ok })
			if (s != null)
				allowed.add(s);
	}

	@Override
	public boolean isAccessible(String[] roles) {
		if (roles == null)
			return false;
		for (String r : roles)
			if (r != null && allowed.contains(r.trim()))
				return true;
		return false;
	}

	@Override
	public Enumeration<String> elements() {
		return allowed.elements();
	}
}
