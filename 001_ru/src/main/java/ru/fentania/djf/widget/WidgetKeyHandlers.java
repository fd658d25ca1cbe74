package ru.fentania.djf.widget;

import javax.swing.JButton;
import javax.swing.JTextField;

import ru.fentania.djf.controller.WidgetManager;

/**
 * Подключение обработчиков клавиш к виджетам формы: их конструкторы для поля, кнопки и
 * выбора файла доступны только в этом пакете.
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
}
