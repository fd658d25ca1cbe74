/*
 * Reads and writes bean properties along dotted paths by reflection, resolving each segment to a
 * public getX or isX method or a one-argument setX method. get walks the segments left to right
 * and returns null at the first null object. set resolves the parent path with get, then calls the
 * setter with the value converted to its parameter type. A missing accessor raises
 * MissingException. An unchecked exception thrown inside an accessor is rethrown as is; any other
 * is wrapped in IllegalStateException.
 */
package ru.fentania.djf.controller;

import java.lang.reflect.Method;

import ru.fentania.djf.controller.exception.MissingException;

/**
 * Чтение и запись свойств бина по пути "prop.prop2" через геттеры и сеттеры.
 */
public class BeanPathUtil {

	private BeanPathUtil() {}

	/**
	 * Значение свойства по пути; null, если промежуточный объект null.
	 * @param bean бин
	 * @param path путь через точку
	 * @return значение
	 */
	public static Object get(Object bean, String path) {
		Object cur = bean;
		// For example, get(order, "client.name") calls getClient() on order and then getName() on
		// the result; a null bean returns null.
		for (String p : path.split("\\.")) {
			if (cur == null)
				return null;
			cur = invoke(getter(cur.getClass(), p), cur);
		}
		return cur;
	}

	/**
	 * Установить свойство по пути (промежуточные объекты читаются геттерами).
	 * @param bean бин
	 * @param path путь через точку
	 * @param value значение
	 */
	public static void set(Object bean, String path, Object value) {
		int i = path.lastIndexOf('.');
		// With no dot, i is -1, the bean itself is the target, and substring(i + 1) is the whole
		// path.
		Object target = i < 0 ? bean : get(bean, path.substring(0, i));
		// If an intermediate object on the path is null, the write is silently skipped.
		if (target == null)
			return;
		String prop = path.substring(i + 1);
		Method m = setter(target.getClass(), prop);
		// A null value for a primitive parameter is ignored, which leaves the property unchanged.
		if (value == null && m.getParameterTypes()[0].isPrimitive())
			return;
		invoke(m, target, convert(value, m.getParameterTypes()[0]));
	}

	private static Method getter(Class<?> c, String prop) {
		String n = Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
		// getX is tried before isX, so a class with both uses getX.
		for (String name : new String[] { "get" + n, "is" + n })
			try {
				return c.getMethod(name);
			} catch (NoSuchMethodException e) {
				// пробуем следующее имя
			}
		throw new MissingException("No getter of '" + prop + "' in " + c.getName());
	}

	private static Method setter(Class<?> c, String prop) {
		String name = "set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
		// Setters match by name and parameter count only; the parameter type is not checked here.
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == 1)
				return m;
		throw new MissingException("No setter of '" + prop + "' in " + c.getName());
	}

	/** Приведение числа/строки к типу сеттера (Integer → Short и т.п.). */
	private static Object convert(Object v, Class<?> t) {
		// For a primitive parameter isInstance is always false, so a boxed value goes on to the
		// Number branch below.
		if (v == null || t.isInstance(v))
			return v;
		// Text is trimmed, and blank text becomes null. BigDecimal also accepts a comma, so " 12,5
		// " gives 12.5. Non-numeric text throws NumberFormatException.
		if (v instanceof String && t != String.class) {
			String s = ((String) v).trim();
			if (s.isEmpty())
				return null;
			if (t == Integer.class || t == int.class) return Integer.valueOf(s);
			if (t == Short.class || t == short.class) return Short.valueOf(s);
			if (t == Long.class || t == long.class) return Long.valueOf(s);
			if (t == Byte.class || t == byte.class) return Byte.valueOf(s);
			if (t == java.math.BigDecimal.class) return new java.math.BigDecimal(s.replace(',', '.'));
		}
		if (v instanceof Number) {
			Number n = (Number) v;
			// Narrowing keeps only the low bits: Integer 70000 given to a short setter becomes
			// 4464.
			if (t == Short.class || t == short.class) return n.shortValue();
			if (t == Integer.class || t == int.class) return n.intValue();
			if (t == Long.class || t == long.class) return n.longValue();
			if (t == Byte.class || t == byte.class) return n.byteValue();
			if (t == Double.class || t == double.class) return n.doubleValue();
			if (t == java.math.BigDecimal.class) return new java.math.BigDecimal(n.toString());
		}
		// Any other value bound for a String parameter is converted with toString.
		if (t == String.class)
			return v.toString();
		return v;
	}

	private static Object invoke(Method m, Object target, Object... args) {
		try {
			return m.invoke(target, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			throw new IllegalStateException(c);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
