/*
 * Pairs one account with one add_sub through plain getters and setters. With no equals or hashCode
 * of its own, two links are equal only when they are the same instance.
 */
package ru.lanvitra.flex.account;

import java.io.Serializable;

import ru.lanvitra.flex.misc.add_sub;

/**
 * Связь акта перерасчета с лицевым счетом.
 */
public class acc_as implements Serializable {

	private static final long serialVersionUID = 1L;

	// лицевой счет
	private account account;
	// акт перерасчета
	private add_sub addsubbld;

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
	}

	public add_sub getAddsubbld() {
		return addsubbld;
	}

	public void setAddsubbld(add_sub addsubbld) {
		this.addsubbld = addsubbld;
	}

	@Override
	public String toString() {
		// A link with no account prints as an empty string, and the add_sub side is never shown.
		return account != null ? account.toString() : "";
	}
}
