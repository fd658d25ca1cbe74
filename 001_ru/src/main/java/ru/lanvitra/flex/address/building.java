package ru.lanvitra.flex.address;

import java.io.Serializable;

/**
 * Дом.
 */
public class building implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer building_s;
	// район
	private district district;
	// улица
	private street street;
	// номер дома
	private String num_build;

	public Integer getBuilding_s() {
		return building_s;
	}

	public void setBuilding_s(Integer building_s) {
		this.building_s = building_s;
	}

	public district getDistrict() {
		return district;
	}

	public void setDistrict(district district) {
		this.district = district;
	}

	public street getStreet() {
		return street;
	}

	public void setStreet(street street) {
		this.street = street;
	}

	public String getNum_build() {
		return num_build;
	}

	public void setNum_build(String num_build) {
		this.num_build = num_build;
	}

	/**
	 * Улица и номер дома одной строкой, например "Ленина, 5"; null, если не известно ни то, ни другое.
	 */
	public String getStreetBld() {
		String name = street != null ? street.getName_street() : null;
		if (name == null)
			return num_build;
		if (num_build == null)
			return name;
		return name + ", " + num_build;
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
		building other = (building) obj;
		return building_s != null && building_s.equals(other.building_s);
	}

	@Override
	public int hashCode() {
		return building_s != null ? building_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		String sb = getStreetBld();
		return sb != null ? sb : "";
	}
}
