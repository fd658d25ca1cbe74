package ru.lanvitra.flex;

import java.io.Serializable;

/**
 * Балансодержатель (организация, ведущая учет).
 * Тип организации - мнемоника OrgTypeEnum (SS, WC, HN, GD), по нему строится доступ к элементам форм.
 */
public class blh implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Short blh_s;
	// наименование
	private String name_blh;
	// тип организации (мнемоника OrgTypeEnum)
	private String typeOrgBalanceHolder;

	public Short getBlh_s() {
		return blh_s;
	}

	public void setBlh_s(Short blh_s) {
		this.blh_s = blh_s;
	}

	public String getName_blh() {
		return name_blh;
	}

	public void setName_blh(String name_blh) {
		this.name_blh = name_blh;
	}

	public String getTypeOrgBalanceHolder() {
		return typeOrgBalanceHolder;
	}

	public void setTypeOrgBalanceHolder(String typeOrgBalanceHolder) {
		this.typeOrgBalanceHolder = typeOrgBalanceHolder;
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
		blh other = (blh) obj;
		return blh_s != null && blh_s.equals(other.blh_s);
	}

	@Override
	public int hashCode() {
		return blh_s != null ? blh_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_blh != null ? name_blh.toString() : "";
	}
}
