package ru.lanvitra.flex.account;

import java.io.Serializable;
import java.util.Date;

import ru.lanvitra.flex.dict.sub_code;

/**
 * Услуга (код начисления) лицевого счета, действующая с периода actual_per (yyyyMM) и даты actual_date.
 */
public class acc_code implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer acc_code_s;
	// лицевой счет
	private account account;
	// код услуги
	private sub_code subcode;
	// дата начала действия
	private Date actual_date;
	// период начала действия, yyyyMM
	private Integer actual_per;

	public Integer getAcc_code_s() {
		return acc_code_s;
	}

	public void setAcc_code_s(Integer acc_code_s) {
		this.acc_code_s = acc_code_s;
	}

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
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

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		acc_code other = (acc_code) obj;
		return acc_code_s != null && acc_code_s.equals(other.acc_code_s);
	}

	@Override
	public int hashCode() {
		return acc_code_s != null ? acc_code_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return subcode != null ? subcode.toString() : "";
	}
}
