package ru.fentania.flex.common.bean;

import java.io.Serializable;

/**
 * Критерии поиска л-счетов (рабочие места оператора и паспортного стола).
 * Пустой критерий (null) не ограничивает поиск.
 */
public class WPOperSearchBean implements Serializable {

	private static final long serialVersionUID = 1L;

	// номер л-счета
	private String idAccount;
	// ФИО
	private String fio;
	// улица
	private String nameStreet;
	// номер дома
	private String buildNum;
	// квартира
	private String appartNum;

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

	/**
	 * Обрезает пробелы по краям критериев; критерий из одних пробелов становится null.
	 */
	public void trim() {
		idAccount = trim(idAccount);
		fio = trim(fio);
		nameStreet = trim(nameStreet);
		buildNum = trim(buildNum);
		appartNum = trim(appartNum);
	}

	private static String trim(String value) {
		if (value == null)
			return null;
		String res = value.trim();
		return res.length() > 0 ? res : null;
	}
}
