package ru.lanvitra.flex.admin;

import java.io.Serializable;

/**
 * Описание отчета.
 * Отчет ищется по коду (code_obj) или по группе и номеру в группе (grp_obj, num_obj);
 * флаги df_* говорят, какие справочники нужны для критериев отчета.
 */
public class flex_rep implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer flex_rep_s;
	// код отчета, например ACCOUNT_PASP
	private String code_obj;
	// группа отчетов, например ACCOUNT
	private String grp_obj;
	// номер отчета в группе
	private Short num_obj;
	// наименование
	private String name_obj;
	// описание
	private String descr_obj;
	// открыть отчет после формирования
	private Boolean rep_view;
	// критерий: районы
	private Boolean df_ds;
	// критерий: улицы
	private Boolean df_str;
	// критерий: дома
	private Boolean df_bld;
	// критерий: оборудование
	private Boolean df_eq;
	// критерий: коды услуг
	private Boolean df_cd;
	// критерий: коды услуг по приборам учета
	private Boolean df_cdmtr;

	public Integer getFlex_rep_s() {
		return flex_rep_s;
	}

	public void setFlex_rep_s(Integer flex_rep_s) {
		this.flex_rep_s = flex_rep_s;
	}

	public String getCode_obj() {
		return code_obj;
	}

	public void setCode_obj(String code_obj) {
		this.code_obj = code_obj;
	}

	public String getGrp_obj() {
		return grp_obj;
	}

	public void setGrp_obj(String grp_obj) {
		this.grp_obj = grp_obj;
	}

	public Short getNum_obj() {
		return num_obj;
	}

	public void setNum_obj(Short num_obj) {
		this.num_obj = num_obj;
	}

	public String getName_obj() {
		return name_obj;
	}

	public void setName_obj(String name_obj) {
		this.name_obj = name_obj;
	}

	public String getDescr_obj() {
		return descr_obj;
	}

	public void setDescr_obj(String descr_obj) {
		this.descr_obj = descr_obj;
	}

	public Boolean getRep_view() {
		return rep_view;
	}

	public void setRep_view(Boolean rep_view) {
		this.rep_view = rep_view;
	}

	public Boolean getDf_ds() {
		return df_ds;
	}

	public void setDf_ds(Boolean df_ds) {
		this.df_ds = df_ds;
	}

	public Boolean getDf_str() {
		return df_str;
	}

	public void setDf_str(Boolean df_str) {
		this.df_str = df_str;
	}

	public Boolean getDf_bld() {
		return df_bld;
	}

	public void setDf_bld(Boolean df_bld) {
		this.df_bld = df_bld;
	}

	public Boolean getDf_eq() {
		return df_eq;
	}

	public void setDf_eq(Boolean df_eq) {
		this.df_eq = df_eq;
	}

	public Boolean getDf_cd() {
		return df_cd;
	}

	public void setDf_cd(Boolean df_cd) {
		this.df_cd = df_cd;
	}

	public Boolean getDf_cdmtr() {
		return df_cdmtr;
	}

	public void setDf_cdmtr(Boolean df_cdmtr) {
		this.df_cdmtr = df_cdmtr;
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
		flex_rep other = (flex_rep) obj;
		return flex_rep_s != null && flex_rep_s.equals(other.flex_rep_s);
	}

	@Override
	public int hashCode() {
		return flex_rep_s != null ? flex_rep_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_obj != null ? name_obj.toString() : "";
	}
}
