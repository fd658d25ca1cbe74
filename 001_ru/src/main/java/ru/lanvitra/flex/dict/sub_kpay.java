/*
 * Kind-of-payment row: an Integer id and a name. Rows compare by id, and toString shows the name,
 * or an empty string while none is set.
 */
package ru.lanvitra.flex.dict;

import java.io.Serializable;

/**
 * Вид платежа.
 */
public class sub_kpay implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer id_kpay;
	// наименование
	private String name_kpay;

	public Integer getId_kpay() {
		return id_kpay;
	}

	public void setId_kpay(Integer id_kpay) {
		this.id_kpay = id_kpay;
	}

	public String getName_kpay() {
		return name_kpay;
	}

	public void setName_kpay(String name_kpay) {
		this.name_kpay = name_kpay;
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
		sub_kpay other = (sub_kpay) obj;
		// Two unsaved rows with null ids are never equal, even with the same name; a saved row
		// equals any copy carrying the same id.
		return id_kpay != null && id_kpay.equals(other.id_kpay);
	}

	@Override
	public int hashCode() {
		// Before an id is set the hash is the identity hash, so a row added to a HashSet and saved
		// afterwards is no longer found there under its new hash.
		return id_kpay != null ? id_kpay.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_kpay != null ? name_kpay.toString() : "";
	}
}
