package ru.fentania.djf.widget;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import ru.fentania.djf.controller.WidgetManager;

/**
 * Подключение обработчиков клавиш к виджетам формы.
 */
public class WidgetKeyHandlers {

	private WidgetKeyHandlers() {}

	public static ISFHandler attach(JTextField field, WidgetManager wm) {
		return new FieldKeyHandler(field, wm);
	}

	public static ISFHandler attach(JButton button, WidgetManager wm) {
		return new ButtonKeyHandler(button, wm);
	}

	public static ISFHandler attach(SFFileChooser file, WidgetManager wm) {
		return new ButtonKeyHandler(file, wm);
	}

	public static ISFHandler attach(JTextComponent area, WidgetManager wm, String name) {
		return new TextAreaKeyHandler(area, wm, name);
	}
}
