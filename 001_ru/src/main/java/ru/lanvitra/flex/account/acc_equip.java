package ru.lanvitra.flex.account;

import java.io.Serializable;
import java.util.Date;

/**
 * Оборудование лицевого счета, действующее с периода actual_per (yyyyMM) и даты actual_date.
 */
public class acc_equip implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer acc_equip_s;
	// лицевой счет
	private account account;
	// наименование оборудования
	private String name_equip;
	// дата начала действия
	private Date actual_date;
	// период начала действия, yyyyMM
	private Integer actual_per;

	public Integer getAcc_equip_s() {
		return acc_equip_s;
	}

	public void setAcc_equip_s(Integer acc_equip_s) {
		this.acc_equip_s = acc_equip_s;
	}

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
	}

	public String getName_equip() {
		return name_equip;
	}

	public void setName_equip(String name_equip) {
		this.name_equip = name_equip;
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
		acc_equip other = (acc_equip) obj;
		return acc_equip_s != null && acc_equip_s.equals(other.acc_equip_s);
	}

	@Override
	public int hashCode() {
		return acc_equip_s != null ? acc_equip_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name_equip != null ? name_equip.toString() : "";
	}
}
