/*
 * Serializable list row for one account with its owner name, a ready-made address string and the
 * acc_detail entries of the people on it. Identity rests on the integer key idAccountInt. The
 * persons list is not used by equals, hashCode or toString.
 */
package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.lanvitra.flex.account.acc_detail;

/**
 * Строка списка л-счетов паспортного стола.
 */
public class ViewAccountPersons implements Serializable {

	private static final long serialVersionUID = 1L;

	// id л-счета
	private Integer idAccountInt;
	// номер л-счета
	private String idAccount;
	// ФИО владельца
	private String fio;
	// адрес
	private String address;
	// проживающие (acc_detail с этим л-счетом)
	private List<acc_detail> persons = new ArrayList<acc_detail>();

	public Integer getIdAccountInt() {
		return idAccountInt;
	}

	public void setIdAccountInt(Integer idAccountInt) {
		this.idAccountInt = idAccountInt;
	}

	public String getIdAccount() {
		return idAccount;
	}

	public void setIdAccount(String idAccount) {
		this.idAccount = idAccount;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<acc_detail> getPersons() {
		return persons;
	}

	/**
	 * Stores the list itself, null included, in place of the empty list the field starts with.
	 */
	public void setPersons(List<acc_detail> persons) {
		this.persons = persons;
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
		ViewAccountPersons other = (ViewAccountPersons) obj;
		// Only idAccountInt counts; two rows with equal keys are equal even if their persons
		// differ.
		return idAccountInt != null && idAccountInt.equals(other.idAccountInt);
	}

	@Override
	public int hashCode() {
		// The identity hash is used while there is no key, and it changes once the key is set.
		return idAccountInt != null ? idAccountInt.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Number and owner name joined by a space and trimmed, so a missing part leaves no stray
		// blank and both missing give "".
		return ((idAccount != null ? idAccount : "") + " " + (fio != null ? fio : "")).trim();
	}
}
