/*
 * Holds one startup setting: a Short id and a name. A flex_user points to it through nstart.
 * Identity rests on flex_start_s alone.
 */
package ru.lanvitra.flex.admin;

import java.io.Serializable;

/**
 * Стартовая настройка пользователя.
 */
public class flex_start implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Short flex_start_s;
	// наименование
	private String name_start;

	public Short getFlex_start_s() {
		return flex_start_s;
	}

	public void setFlex_start_s(Short flex_start_s) {
		this.flex_start_s = flex_start_s;
	}

	public String getName_start() {
		return name_start;
	}

	public void setName_start(String name_start) {
		this.name_start = name_start;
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
		flex_start other = (flex_start) obj;
		// Short.equals compares by value, so equal ids held in different Short objects match. A
		// null id on this side gives false.
		return flex_start_s != null && flex_start_s.equals(other.flex_start_s);
	}

	@Override
	public int hashCode() {
		// An unsaved setting hashes by identity, as equals requires. The hash changes once
		// flex_start_s is set.
		return flex_start_s != null ? flex_start_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Only the name is printed; an unnamed setting gives "".
		return name_start != null ? name_start.toString() : "";
	}
}
