/*
 * Serializable display row for one account: address parts, owner name and current period as plain
 * values, plus the payment and counter rows shown under it. A ViewPayment can point back to its
 * ViewAccount. Even so, equals, hashCode and toString here read only scalar fields, so that cycle
 * is never followed.
 */
package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Строка списка л-счетов (рабочее место оператора) с платежами и приборами учета счета.
 */
public class ViewAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	// id л-счета
	private Integer idAccountInt;
	// номер л-счета
	private String idAccount;
	// id дома
	private Integer idBuilding;
	// район
	private String districtName;
	// улица
	private String nameStreet;
	// номер дома
	private String buildNum;
	// квартира
	private String appartNum;
	// ФИО
	private String fio;
	// текущий период счета, yyyyMM
	private Integer currentPeriod;
	// платежи
	private List<ViewPayment> payments = new ArrayList<ViewPayment>();
	// приборы учета
	private List<ViewCounter> counters = new ArrayList<ViewCounter>();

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

	public Integer getIdBuilding() {
		return idBuilding;
	}

	public void setIdBuilding(Integer idBuilding) {
		this.idBuilding = idBuilding;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getNameStreet() {
		return nameStreet;
	}

	public void setNameStreet(String nameStreet) {
		this.nameStreet = nameStreet;
	}

	public String getBuildNum() {
		return buildNum;
	}

	public void setBuildNum(String buildNum) {
		this.buildNum = buildNum;
	}

	public String getAppartNum() {
		return appartNum;
	}

	public void setAppartNum(String appartNum) {
		this.appartNum = appartNum;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public Integer getCurrentPeriod() {
		return currentPeriod;
	}

	public void setCurrentPeriod(Integer currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	public List<ViewPayment> getPayments() {
		return payments;
	}

	/**
	 * Stores the given list itself, null included, replacing the empty list the field starts with,
	 * so later changes to the caller's list show here.
	 */
	public void setPayments(List<ViewPayment> payments) {
		this.payments = payments;
	}

	public List<ViewCounter> getCounters() {
		return counters;
	}

	/**
	 * As with setPayments, the list is stored as given, and null replaces the empty default.
	 */
	public void setCounters(List<ViewCounter> counters) {
		this.counters = counters;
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
		ViewAccount other = (ViewAccount) obj;
		// Compares only the integer key idAccountInt and never the account number string, so two
		// rows with the same number but different keys are unequal.
		return idAccountInt != null && idAccountInt.equals(other.idAccountInt);
	}

	@Override
	public int hashCode() {
		// The identity hash matches equals for an unsaved row; the hash changes once the key is
		// set.
		return idAccountInt != null ? idAccountInt.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Account number and name joined by a space, then trimmed. For example "1001" with "X"
		// gives "1001 X", a missing name gives "1001", and both missing give "".
		return ((idAccount != null ? idAccount : "") + " " + (fio != null ? fio : "")).trim();
	}
}
