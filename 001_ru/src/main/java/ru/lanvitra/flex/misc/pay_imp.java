package ru.lanvitra.flex.misc;

import java.io.Serializable;

import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;

/**
 * Настройка импорта платежей: вид платежа и (необязательно) код услуги.
 */
public class pay_imp implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer pay_imp_s;
	// наименование
	private String name_imp;
	// вид платежа
	private sub_kpay subkpay;
	// код услуги
	private sub_code subcode;

	public Integer getPay_imp_s() {
		return pay_imp_s;
	}

	public void setPay_imp_s(Integer pay_imp_s) {
		this.pay_imp_s = pay_imp_s;
	}

	public String getName_imp() {
		return name_imp;
	}

	public void setName_imp(String name_imp) {
		this.name_imp = name_imp;
	}

	public sub_kpay getSubkpay() {
		return subkpay;
	}

	public void setSubkpay(sub_kpay subkpay) {
		this.subkpay = subkpay;
	}

	public sub_code getSubcode() {
		return subcode;
	}

	public void setSubcode(sub_code subcode) {
		this.subcode = subcode;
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
		pay_imp other = (pay_imp) obj;
		return pay_imp_s != null && pay_imp_s.equals(other.pay_imp_s);
	}

	@Override
	public int hashCode() {
		return pay_imp_s != null ? pay_imp_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_imp != null ? name_imp.toString() : "";
	}
}
