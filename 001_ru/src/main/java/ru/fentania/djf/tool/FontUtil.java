package ru.fentania.djf.tool;

import ru.fentania.djf.Djf;

/**
 * Масштабирование размеров по коэффициенту увеличения шрифта (font_incr).
 */
public class FontUtil {

	private FontUtil() {}

	private static int scale(int v) {
		return (int) Math.round(v * (1.0 + Djf.getConfigurator().getFontIncrease()));
	}

	/**
	 * Увеличенный размер шрифта.
	 * @param size исходный размер
	 * @return размер с учетом коэффициента
	 */
	public static int getIncreasedFontSize(int size) {
		return scale(size);
	}

	public static int getIncreasedWidth(int width) {
		return scale(width);
	}

	public static int getIncreasedHeight(int height) {
		return scale(height);
	}
}
