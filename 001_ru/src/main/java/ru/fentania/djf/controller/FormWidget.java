package ru.fentania.djf.controller;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.text.JTextComponent;


/**
 * Виджет формы: вид, привязка и чтение/запись значения с разбором по формату.
 */
public class FormWidget {

	/** Виды виджетов. */
	public enum Kind {
		LABEL, TEXT, PASSWORD, BUTTON, CHECKBOX, COMBOBOX, DATE, SHORT, INT, NUM, PERIOD,
		TEXTAREA, FILE, GROUP, STEP, GRID
	}

	/** Маска даты по умолчанию. */
	public static final String DEFAULT_DATE_MASK = "dd.MM.yyyy";

	final Kind kind;
	final String id;
	/** Полная привязка "model.prop" или null. */
	final String bind;
	/** Атрибут enabled: null, "true", "false", "ask". */
	final String enabledAttr;
	/** Основной компонент (поле, кнопка, список...). */
	final JComponent comp;
	/** Компонент, помещаемый в раскладку (поле или его прокрутка). */
	JComponent view;
	String mask = DEFAULT_DATE_MASK;
	/** Источник элементов списка (combobox@fill). */
	String fill;
	/** Кнопки группы и их команды. */
	List<AbstractButton> radios;
	/** Метод помощника после изменения значения (атрибут action). */
	String action;
	/** Текст, показанный последним (для определения правки). */
	String shownText;

	public FormWidget(Kind kind, String id, String bind, String enabledAttr, JComponent comp) {
		this.kind = kind;
		this.id = id;
		this.bind = bind;
		this.enabledAttr = enabledAttr;
		this.comp = comp;
		this.view = comp;
	}

	public JComponent getComponent() {
		return comp;
	}

	public JComponent getView() {
		return view;
	}

	public String getBind() {
		return bind;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setView(JComponent view) {
		this.view = view;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public void setRadios(List<AbstractButton> radios) {
		this.radios = radios;
	}

	/** Числовой вид (выравнивание вправо). */
	public boolean isNumber() {
		return kind == Kind.SHORT || kind == Kind.INT || kind == Kind.NUM || kind == Kind.PERIOD;
	}

	boolean isText() {
		return comp instanceof JTextComponent;
	}

	/**
	 * Значение виджета.
	 * @return значение (для текстовых - разобранный текст)
	 * @throws ParseException текст не соответствует формату
	 */
	Object readValue() throws ParseException {
		switch (kind) {
		case CHECKBOX:
			return ((JCheckBox) comp).isSelected();
		case COMBOBOX:
			return ((JComboBox<?>) comp).getSelectedItem();
		case STEP:
			return ((JSpinner) comp).getValue();
		case GROUP:
			ButtonModel sel = null;
			for (AbstractButton b : radios)
				if (b.isSelected())
					sel = b.getModel();
			return sel == null ? null : sel.getActionCommand();
		default:
			if (isText())
				return parse(((JTextComponent) comp).getText());
			return null;
		}
	}

	/**
	 * Значение виджета; текст с ошибкой формата дает null.
	 * @return значение
	 */
	Object getValue() {
		try {
			return readValue();
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Показать значение.
	 * @param v значение
	 */
	@SuppressWarnings("unchecked")
	void showValue(Object v) {
		switch (kind) {
		case CHECKBOX:
			((JCheckBox) comp).setSelected(Boolean.TRUE.equals(v));
			break;
		case COMBOBOX:
			JComboBox<Object> cb = (JComboBox<Object>) comp;
			if (v != null && ((DefaultComboBoxModel<Object>) cb.getModel()).getIndexOf(v) < 0)
				cb.addItem(v);
			cb.setSelectedItem(v);
			break;
		case STEP:
			if (v instanceof Number)
				((JSpinner) comp).setValue(((Number) v).intValue());
			break;
		case GROUP:
			for (AbstractButton b : radios)
				b.setSelected(v != null && v.toString().equals(b.getActionCommand()));
			break;
		default:
			if (isText()) {
				shownText = format(v);
				((JTextComponent) comp).setText(shownText);
				((JTextComponent) comp).setCaretPosition(0);
			}
		}
	}

	/**
	 * Текст значения в формате виджета.
	 * @param v значение
	 * @return текст
	 */
	String format(Object v) {
		return format(v, mask);
	}

	/**
	 * Текст значения (общий для полей и колонок таблицы).
	 * @param v значение
	 * @param mask маска даты; null - дата как toString()
	 * @return текст
	 */
	public static String format(Object v, String mask) {
		if (v == null)
			return "";
		if (v instanceof Date && mask != null)
			return new SimpleDateFormat(mask).format((Date) v);
		if (v instanceof BigDecimal)
			return ((BigDecimal) v).toPlainString();
		return v.toString();
	}

	/**
	 * Разобрать текст по виду виджета; пустой текст - null.
	 * @param text текст
	 * @return значение
	 * @throws ParseException текст не соответствует формату
	 */
	Object parse(String text) throws ParseException {
		String s = text == null ? "" : text.trim();
		if (s.isEmpty())
			return kind == Kind.TEXT || kind == Kind.PASSWORD || kind == Kind.TEXTAREA ? text : null;
		Object v = parse(kind, s, mask);
		return v == null ? text : v;
	}

	/**
	 * Разобрать непустой обрезанный текст по виду (общий для полей и колонок таблицы).
	 * @param kind вид
	 * @param s текст
	 * @param mask маска даты
	 * @return значение; null - вид без разбора
	 * @throws ParseException текст не соответствует формату
	 */
	public static Object parse(Kind kind, String s, String mask) throws ParseException {
		try {
			switch (kind) {
			case DATE:
				SimpleDateFormat f = new SimpleDateFormat(mask);
				f.setLenient(false);
				ParsePosition pos = new ParsePosition(0);
				Date d = f.parse(s, pos);
				if (d == null || pos.getIndex() != s.length())
					throw new ParseException(s, pos.getErrorIndex());
				return d;
			case PERIOD:
				int p = s.matches("\\d{6}") ? Integer.parseInt(s) : 0;
				if (p % 100 < 1 || p % 100 > 12)
					throw new ParseException(s, 0);
				return p;
			case SHORT:
				return Short.valueOf(s);
			case INT:
				return Integer.valueOf(s);
			case NUM:
				return new BigDecimal(s.replace(',', '.'));
			default:
				return null;
			}
		} catch (NumberFormatException e) {
			throw new ParseException(s, 0);
		}
	}
}
