package ru.fentania.flex.model.misc;

import java.io.Serializable;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Расчетный период: id, как его хранит сервер, и месяц в виде yyyyMM.
 * toString() - название для показа, например "Март-2024" (шаблон LLLLLL-YYYY).
 */
public class Period implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Locale RU = new Locale("ru");

	// id
	private Short idPeriod;
	// месяц периода, yyyyMM
	private Integer period;

	public Short getIdPeriod() {
		return idPeriod;
	}

	public void setIdPeriod(Short idPeriod) {
		this.idPeriod = idPeriod;
	}

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Period other = (Period) obj;
		return idPeriod != null && idPeriod.equals(other.idPeriod);
	}

	@Override
	public int hashCode() {
		return idPeriod != null ? idPeriod.hashCode() : System.identityHashCode(this);
	}

	/**
	 * 202403 gives "Март-2024". A month outside 1..12 is shown as the bare number, no period as "".
	 */
	@Override
	public String toString() {
		if (period == null)
			return "";
		int month = period.intValue() % 100;
		if (month < 1 || month > 12)
			return period.toString();
		String name = Month.of(month).getDisplayName(TextStyle.FULL_STANDALONE, RU);
		return name.substring(0, 1).toUpperCase(RU) + name.substring(1) + "-" + period.intValue() / 100;
	}
}
