package ru.fentania.djf.widget.grid;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.fentania.djf.model.gen.ItemGridByteType;
import ru.fentania.djf.model.gen.ItemGridCheckboxType;
import ru.fentania.djf.model.gen.ItemGridComboboxType;
import ru.fentania.djf.model.gen.ItemGridDateType;
import ru.fentania.djf.model.gen.ItemGridIntType;
import ru.fentania.djf.model.gen.ItemGridLongType;
import ru.fentania.djf.model.gen.ItemGridNumType;
import ru.fentania.djf.model.gen.ItemGridPeriodType;
import ru.fentania.djf.model.gen.ItemGridPhoneType;
import ru.fentania.djf.model.gen.ItemGridShortType;
import ru.fentania.djf.model.gen.ItemGridSnilsType;
import ru.fentania.djf.widget.mask.IFieldValidator;
import ru.fentania.djf.widget.mask.PhoneValidator;
import ru.fentania.djf.widget.mask.SnilsValidator;

/**
 * One grid column read from its definition (an element of ItemGridType.Cols): kind, bind, look,
 * and the text form of its values.
 */
class GridColumn {

	/** Column kinds; tree and text columns are both TEXT. */
	enum Kind {
		TEXT, CHECKBOX, DATE, COMBOBOX, PERIOD, BYTE, SHORT, INT, LONG, NUM, PHONE, SNILS
	}

	/** Date mask when the column has none. */
	static final String DEFAULT_DATE_MASK = "dd.MM.yyyy";

	final Kind kind;
	final String bind;
	final String title;
	final String tips;
	/** Combobox items source (host.getFillItems), null for other kinds. */
	final String fill;
	/** Preferred width, -1 when not given. */
	final int width;
	final boolean noResize;
	/** false when the column is read only (enabled="false"). */
	final boolean enabled;
	private final String mask;
	private final IFieldValidator validator;

	GridColumn(Object def) {
		kind = kindOf(def);
		bind = attr(def, "Bind");
		title = attr(def, "Title");
		tips = attr(def, "Tips");
		String w = attr(def, "Width");
		width = w == null || !w.trim().matches("\\d+") ? -1 : Integer.parseInt(w.trim());
		noResize = "true".equals(attr(def, "NoResize"));
		enabled = bind != null && !"false".equals(attr(def, "Enabled"));
		fill = def instanceof ItemGridComboboxType ? ((ItemGridComboboxType) def).getFill() : null;
		String m = def instanceof ItemGridDateType ? ((ItemGridDateType) def).getMask() : null;
		mask = m == null || m.isEmpty() ? DEFAULT_DATE_MASK : m;
		validator = kind == Kind.PHONE ? new PhoneValidator() : kind == Kind.SNILS ? new SnilsValidator() : null;
	}

	private static Kind kindOf(Object def) {
		if (def instanceof ItemGridCheckboxType) return Kind.CHECKBOX;
		if (def instanceof ItemGridDateType) return Kind.DATE;
		if (def instanceof ItemGridComboboxType) return Kind.COMBOBOX;
		if (def instanceof ItemGridPeriodType) return Kind.PERIOD;
		if (def instanceof ItemGridByteType) return Kind.BYTE;
		if (def instanceof ItemGridShortType) return Kind.SHORT;
		if (def instanceof ItemGridIntType) return Kind.INT;
		if (def instanceof ItemGridLongType) return Kind.LONG;
		if (def instanceof ItemGridNumType) return Kind.NUM;
		if (def instanceof ItemGridPhoneType) return Kind.PHONE;
		if (def instanceof ItemGridSnilsType) return Kind.SNILS;
		return Kind.TEXT;
	}

	/** Reads a String attribute by its getter: every column class names them alike. */
	private static String attr(Object def, String name) {
		try {
			return (String) def.getClass().getMethod("get" + name).invoke(def);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Grid column " + def.getClass().getSimpleName() + " has no " + name, e);
		}
	}

	/** Numbers are right aligned. */
	boolean isNumeric() {
		return kind == Kind.BYTE || kind == Kind.SHORT || kind == Kind.INT || kind == Kind.LONG || kind == Kind.NUM
				|| kind == Kind.PERIOD;
	}

	/** Text of a cell value as the column shows it. */
	String format(Object value) {
		if (value == null) return "";
		if (kind == Kind.DATE && value instanceof Date) return new SimpleDateFormat(mask).format((Date) value);
		if (value instanceof BigDecimal) return ((BigDecimal) value).toPlainString();
		return value.toString();
	}

	/**
	 * Value of the typed text for the row property; empty text gives null.
	 * @throws ParseException the text does not fit the column
	 */
	Object parse(String text) throws ParseException {
		String s = text == null ? "" : text.trim();
		if (s.isEmpty()) return null;
		try {
			switch (kind) {
			case DATE:
				SimpleDateFormat f = new SimpleDateFormat(mask);
				f.setLenient(false);
				ParsePosition pos = new ParsePosition(0);
				Date d = f.parse(s, pos);
				if (d == null || pos.getIndex() != s.length()) throw new ParseException(s, pos.getErrorIndex());
				return d;
			case PERIOD:
				int p = s.matches("\\d{6}") ? Integer.parseInt(s) : 0;
				if (p % 100 < 1 || p % 100 > 12) throw new ParseException(s, 0);
				return p;
			case BYTE:
				return Byte.valueOf(s);
			case SHORT:
				return Short.valueOf(s);
			case INT:
				return Integer.valueOf(s);
			case LONG:
				return Long.valueOf(s);
			case NUM:
				return new BigDecimal(s.replace(',', '.'));
			case PHONE:
			case SNILS:
				if (!validator.isValid(s)) throw new ParseException(s, 0);
				return s;
			default:
				return s;
			}
		} catch (NumberFormatException e) {
			throw new ParseException(s, 0);
		}
	}
}
