package ru.fentania.djf;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

/**
 * Размер главного окна при запуске формы.
 */
public enum SizeFrameEnum {

	/** Почти весь экран (~90%). */
	ALMOST_WHOLE,
	/** Заданные ширина и высота. */
	CUSTOM;

	private int width = 800;
	private int height = 600;

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Размер окна.
	 * @return размер
	 */
	public Dimension getSize() {
		if (this == CUSTOM)
			return new Dimension(width, height);
		Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		return new Dimension(r.width * 9 / 10, r.height * 9 / 10);
	}
}
