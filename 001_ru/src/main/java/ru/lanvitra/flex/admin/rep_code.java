package ru.lanvitra.flex.admin;

import java.io.Serializable;

import ru.lanvitra.flex.dict.sub_code;

/**
 * Шифр, выбранный для отчета (форма WPOperReportCodes): шифр услуги (subcode, если отчет
 * допускает df_cd) или шифр прибора учета (subcodemtr, если отчет допускает df_cdmtr).
 */
public class rep_code implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer rep_code_s;
	// отчет
	private flex_rep report;
	// шифр услуги
	private sub_code subcode;
	// шифр прибора учета
	private sub_code subcodemtr;

	public Integer getRep_code_s() {
		return rep_code_s;
	}

	public void setRep_code_s(Integer rep_code_s) {
		this.rep_code_s = rep_code_s;
	}

	public flex_rep getReport() {
		return report;
	}

	public void setReport(flex_rep report) {
		this.report = report;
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
		rep_code other = (rep_code) obj;
		return rep_code_s != null && rep_code_s.equals(other.rep_code_s);
	}

	@Override
	public int hashCode() {
		return rep_code_s != null ? rep_code_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		sub_code sc = subcode != null ? subcode : subcodemtr;
		return sc != null ? sc.toString() : "";
	}
}
