/*
 * Holds one street: an Integer id and a name. Equality and hashing use only the id.
 * building.getStreetBld reads name_street from here.
 */
package ru.lanvitra.flex.address;

import java.io.Serializable;

/**
 * Улица.
 */
public class street implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer street_s;
	// наименование
	private String name_street;

	public Integer getStreet_s() {
		return street_s;
	}

	public void setStreet_s(Integer street_s) {
		this.street_s = street_s;
	}

	public String getName_street() {
		return name_street;
	}

	public void setName_street(String name_street) {
		this.name_street = name_street;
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
		street other = (street) obj;
		return street_s != null && street_s.equals(other.street_s);
	}

	@Override
	public int hashCode() {
		// Matches equals: id hash once saved, identity hash before. Reassigning street_s changes
		// the hash.
		return street_s != null ? street_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// A street with no name prints "". The id is never shown.
		return name_street != null ? name_street.toString() : "";
	}
}
