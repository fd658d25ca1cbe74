package ru.lanvitra.flex.misc;

import java.io.Serializable;
import java.util.Date;

import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.address.street;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.dict.sub_code;

/**
 * Критерий (набор параметров) отчета.
 */
public class df_rep implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer df_rep_s;
	// отчет
	private flex_rep flexrep;
	// наименование критерия
	private String name_crt;
	// дата выдачи отчета
	private Date dateIssue;
	// выбранный район (checkDs)
	private district district;
	// выбранная улица (checkStreet)
	private street street;
	// выбранный дом (checkBld)
	private building building;
	// оборудование (checkEq)
	private String name_equip;
	// шифр услуги (checkCd)
	private sub_code subcode;
	// шифр счетчика (checkCdMtr)
	private sub_code subcodemtr;

	public Integer getDf_rep_s() {
		return df_rep_s;
	}

	public void setDf_rep_s(Integer df_rep_s) {
		this.df_rep_s = df_rep_s;
	}

	public flex_rep getFlexrep() {
		return flexrep;
	}

	public void setFlexrep(flex_rep flexrep) {
		this.flexrep = flexrep;
	}

	/**
	 * The report under the name of the form parameter "flexRep": a new criterion of ReportCriteria
	 * gets its report from it (bean@parent).
	 */
	public void setFlexRep(flex_rep flexRep) {
		this.flexrep = flexRep;
	}

	public String getName_crt() {
		return name_crt;
	}

	public void setName_crt(String name_crt) {
		this.name_crt = name_crt;
	}

	public Date getDateIssue() {
		return dateIssue;
	}

	public void setDateIssue(Date dateIssue) {
		this.dateIssue = dateIssue;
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

	public building getBuilding() {
		return building;
	}

	public void setBuilding(building building) {
		this.building = building;
	}

	public String getName_equip() {
		return name_equip;
	}

	public void setName_equip(String name_equip) {
		this.name_equip = name_equip;
	}

	public sub_code getSubcode() {
		return subcode;
	}

	public void setSubcode(sub_code subcode) {
		this.subcode = subcode;
	}

	public sub_code getSubcodemtr() {
		return subcodemtr;
	}

	public void setSubcodemtr(sub_code subcodemtr) {
		this.subcodemtr = subcodemtr;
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
		df_rep other = (df_rep) obj;
		return df_rep_s != null && df_rep_s.equals(other.df_rep_s);
	}

	@Override
	public int hashCode() {
		return df_rep_s != null ? df_rep_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_crt != null ? name_crt.toString() : "";
	}
}
