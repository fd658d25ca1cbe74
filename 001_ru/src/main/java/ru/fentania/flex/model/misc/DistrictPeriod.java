package ru.fentania.flex.model.misc;

import java.io.Serializable;

/**
 * Район с его текущим периодом (строка списка районов).
 */
public class DistrictPeriod implements Serializable {

	private static final long serialVersionUID = 1L;

	// id района
	private Integer idDistrict;
	// наименование района
	private String districtName;
	// текущий период района, yyyyMM
	private Integer currentPeriod;

	public Integer getIdDistrict() {
		return idDistrict;
	}

	public void setIdDistrict(Integer idDistrict) {
		this.idDistrict = idDistrict;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public Integer getCurrentPeriod() {
		return currentPeriod;
	}

	public void setCurrentPeriod(Integer currentPeriod) {
		this.currentPeriod = currentPeriod;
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
		DistrictPeriod other = (DistrictPeriod) obj;
		return idDistrict != null && idDistrict.equals(other.idDistrict);
	}

	@Override
	public int hashCode() {
		return idDistrict != null ? idDistrict.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return districtName != null ? districtName.toString() : "";
	}
}
