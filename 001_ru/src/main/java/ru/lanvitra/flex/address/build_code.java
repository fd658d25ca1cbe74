package ru.lanvitra.flex.address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ru.lanvitra.flex.dict.sub_code;

/**
 * Услуга (код начисления) дома, действующая с периода actual_per (yyyyMM) и даты actual_date.
 */
public class build_code implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer build_code_s;
	// дом
	private building building;
	// код услуги
	private sub_code subcode;
	// дата начала действия
	private Date actual_date;
	// период начала действия, yyyyMM
	private Integer actual_per;

	public Integer getBuild_code_s() {
		return build_code_s;
	}

	public void setBuild_code_s(Integer build_code_s) {
		this.build_code_s = build_code_s;
	}

	public building getBuilding() {
		return building;
	}

	public void setBuilding(building building) {
		this.building = building;
	}

	public sub_code getSubcode() {
		return subcode;
	}

	public void setSubcode(sub_code subcode) {
		this.subcode = subcode;
	}

	public Date getActual_date() {
		return actual_date;
	}

	public void setActual_date(Date actual_date) {
		this.actual_date = actual_date;
	}

	public Integer getActual_per() {
		return actual_per;
	}

	public void setActual_per(Integer actual_per) {
		this.actual_per = actual_per;
	}

	// тариф дома по услуге (форма WPOperBldRate)
	private BigDecimal rate;

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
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
		build_code other = (build_code) obj;
		return build_code_s != null && build_code_s.equals(other.build_code_s);
	}

	@Override
	public int hashCode() {
		return build_code_s != null ? build_code_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return subcode != null ? subcode.toString() : "";
	}
}
