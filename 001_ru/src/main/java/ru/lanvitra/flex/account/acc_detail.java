package ru.lanvitra.flex.account;

import java.io.Serializable;
import java.util.Date;

/**
 * Проживающий (зарегистрированный) по лицевому счету, паспортные данные.
 */
public class acc_detail implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer acc_detail_s;
	// лицевой счет
	private account account;
	// ФИО
	private String fio;
	// дата рождения
	private Date date_birth;
	// паспорт (серия, номер, кем и когда выдан)
	private String passport;

	public Integer getAcc_detail_s() {
		return acc_detail_s;
	}

	public void setAcc_detail_s(Integer acc_detail_s) {
		this.acc_detail_s = acc_detail_s;
	}

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public Date getDate_birth() {
		return date_birth;
	}

	public void setDate_birth(Date date_birth) {
		this.date_birth = date_birth;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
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
		acc_detail other = (acc_detail) obj;
		return acc_detail_s != null && acc_detail_s.equals(other.acc_detail_s);
	}

	@Override
	public int hashCode() {
		return acc_detail_s != null ? acc_detail_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return fio != null ? fio.toString() : "";
	}
}
