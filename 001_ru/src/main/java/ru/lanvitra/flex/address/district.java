/*
 * Holds one district: a Short id and a name. Equality and hashing rest on the id alone, and the
 * name is used for display only.
 */
package ru.lanvitra.flex.address;

import java.io.Serializable;

/**
 * Район (участок учета).
 */
public class district implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Short district_s;
	// наименование
	private String district_name;

	public Short getDistrict_s() {
		return district_s;
	}

	public void setDistrict_s(Short district_s) {
		this.district_s = district_s;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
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
		district other = (district) obj;
		// Short.equals compares by value, so two different Short objects holding the same id still
		// match. A null id on this side always gives false.
		return district_s != null && district_s.equals(other.district_s);
	}

	@Override
	public int hashCode() {
		// The identity hash for an unsaved district keeps hashCode consistent with equals. The
		// hash changes once district_s is set.
		return district_s != null ? district_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return district_name != null ? district_name.toString() : "";
	}
}
