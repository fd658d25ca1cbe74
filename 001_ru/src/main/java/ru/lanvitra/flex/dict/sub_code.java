package ru.lanvitra.flex.dict;

import java.io.Serializable;

/**
 * Код услуги (начисления).
 */
public class sub_code implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer id_code;
	// код
	private String code;
	// наименование
	private String name_code;
	// группа услуг, например GR02
	private String grpsubset;
	// итоговый код (по умолчанию при оплате)
	private Boolean ftot;
	// группа норматива для расчета (cmb_norma, не для GR02)
	private String grpnorma;
	// группа тарифа для расчета (cmb_tariff, не для GR02)
	private String grptariff;

	public Integer getId_code() {
		return id_code;
	}

	public void setId_code(Integer id_code) {
		this.id_code = id_code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName_code() {
		return name_code;
	}

	public void setName_code(String name_code) {
		this.name_code = name_code;
	}

	public String getGrpsubset() {
		return grpsubset;
	}

	public void setGrpsubset(String grpsubset) {
		this.grpsubset = grpsubset;
	}

	public Boolean getFtot() {
		return ftot;
	}

	public void setFtot(Boolean ftot) {
		this.ftot = ftot;
	}

	public String getGrpnorma() {
		return grpnorma;
	}

	public void setGrpnorma(String grpnorma) {
		this.grpnorma = grpnorma;
	}

	public String getGrptariff() {
		return grptariff;
	}

	public void setGrptariff(String grptariff) {
		this.grptariff = grptariff;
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
		sub_code other = (sub_code) obj;
		return id_code != null && id_code.equals(other.id_code);
	}

	@Override
	public int hashCode() {
		return id_code != null ? id_code.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return ((code != null ? code : "") + " " + (name_code != null ? name_code : "")).trim();
	}
}
