package ru.fentania.djf.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import ru.fentania.djf.widget.IRequestFocus;

/**
 * Порядок обхода виджетов формы клавишами: список фокусируемых виджетов по имени.
 */
public class WidgetManager {

	private final List<Component> widgets = new ArrayList<Component>();

	/**
	 * Добавить виджет в конец порядка обхода (у виджета должно быть имя).
	 * @param comp виджет
	 */
	public void add(Component comp) {
		widgets.add(comp);
	}

	/**
	 * Перейти к следующему доступному виджету.
	 * @param name имя текущего виджета
	 */
	public void moveDown(String name) {
		move(name, 1);
	}

	/**
	 * Перейти к предыдущему доступному виджету.
	 * @param name имя текущего виджета
	 */
	public void moveUp(String name) {
		move(name, -1);
	}

	private void move(String name, int step) {
		int n = widgets.size();
		int from = -1;
		for (int i = 0; i < n; i++)
			if (widgets.get(i).getName() != null && widgets.get(i).getName().equals(name))
				from = i;
		if (from < 0)
			return;
		for (int k = 1; k < n; k++) {
			Component c = widgets.get(((from + step * k) % n + n) % n);
			if (c.isShowing() && c.isEnabled()) {
				focus(c);
				return;
			}
		}
	}

	/**
	 * Фокус на первый доступный виджет.
	 */
	public void focusFirst() {
		for (Component c : widgets)
			if (c.isShowing() && c.isEnabled()) {
				focus(c);
				return;
			}
	}

	/**
	 * Передать фокус виджету (вложенному, если виджет - контейнер).
	 * @param c виджет
	 */
	public static void focus(Component c) {
		if (c instanceof IRequestFocus)
			((IRequestFocus) c).requestFocusOnNestedWidget();
		else
			c.requestFocusInWindow();
	}
}
