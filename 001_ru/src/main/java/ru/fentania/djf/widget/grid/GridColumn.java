package ru.fentania.djf.widget.grid;

import java.text.ParseException;

import ru.fentania.djf.controller.FormLoader;
import ru.fentania.djf.controller.FormWidget;
import ru.fentania.djf.controller.FormWidget.Kind;
import ru.fentania.djf.model.gen.ItemGridCheckboxType;
import ru.fentania.djf.model.gen.ItemGridComboboxType;
import ru.fentania.djf.model.gen.ItemGridDateType;
import ru.fentania.djf.model.gen.ItemGridIntType;
import ru.fentania.djf.model.gen.ItemGridNumType;
import ru.fentania.djf.model.gen.ItemGridPeriodType;
import ru.fentania.djf.model.gen.ItemGridShortType;

/**
 * One grid column read from its definition (an element of ItemGridType.Cols): kind, bind, look,
 * and the text form of its values.
 */
class GridColumn {

	/** Column kind; text columns are TEXT. */
	final Kind kind;
	final String bind;
	final String title;
	/** Combobox items source (host.getFillItems), null for other kinds. */
	final String fill;
	/** Preferred width, -1 when not given. */
	final int width;
	/** false when the column is read only (enabled="false"). */
	final boolean enabled;
	/** Date mask of a date column, null for other kinds. */
	private final String mask;

	GridColumn(Object def) {
		kind = kindOf(def);
		bind = attr(def, "Bind");
		title = attr(def, "Title");
		String w = attr(def, "Width");
		width = w == null || !w.trim().matches("\\d+") ? -1 : Integer.parseInt(w.trim());
		enabled = bind != null && !"false".equals(attr(def, "Enabled"));
		fill = def instanceof ItemGridComboboxType ? ((ItemGridComboboxType) def).getFill() : null;
		String m = def instanceof ItemGridDateType ? ((ItemGridDateType) def).getMask() : null;
		mask = kind != Kind.DATE ? null : m == null || m.isEmpty() ? FormWidget.DEFAULT_DATE_MASK : m;
	}

	private static Kind kindOf(Object def) {
		if (def instanceof ItemGridCheckboxType) return Kind.CHECKBOX;
		if (def instanceof ItemGridDateType) return Kind.DATE;
		if (def instanceof ItemGridComboboxType) return Kind.COMBOBOX;
		if (def instanceof ItemGridPeriodType) return Kind.PERIOD;
		if (def instanceof ItemGridShortType) return Kind.SHORT;
		if (def instanceof ItemGridIntType) return Kind.INT;
		if (def instanceof ItemGridNumType) return Kind.NUM;
		return Kind.TEXT;
	}

	/** Reads a String attribute by its getter: every column class names them alike. */
	private static String attr(Object def, String name) {
		return FormLoader.attr(def, "get" + name);
	}

	/** Numbers are right aligned. */
	boolean isNumeric() {
		return kind == Kind.SHORT || kind == Kind.INT || kind == Kind.NUM || kind == Kind.PERIOD;
	}

	/** Text of a cell value as the column shows it. */
	String format(Object value) {
		return FormWidget.format(value, mask);
	}

	/**
	 * Value of the typed text for the row property; empty text gives null.
	 * @throws ParseException the text does not fit the column
	 */
	Object parse(String text) throws ParseException {
		String s = text == null ? "" : text.trim();
		if (s.isEmpty()) return null;
		Object v = FormWidget.parse(kind, s, mask);
		return v == null ? s : v;
	}
}
