/*
 * Pairs one account with one grp_ctr through plain getters and setters. With no equals or hashCode
 * of its own, two links compare by identity.
 */
package ru.lanvitra.flex.account;

import java.io.Serializable;

import ru.lanvitra.flex.misc.grp_ctr;

/**
 * Связь группового прибора учета с лицевым счетом.
 */
public class grp_acc implements Serializable {

	private static final long serialVersionUID = 1L;

	// лицевой счет
	private account account;
	// прибор учета
	private grp_ctr grpctr;

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
	}

	public grp_ctr getGrpctr() {
		return grpctr;
	}

	public void setGrpctr(grp_ctr grpctr) {
		this.grpctr = grpctr;
	}

	@Override
	public String toString() {
		// A link with no account prints as an empty string, and the meter is never shown.
		return account != null ? account.toString() : "";
	}
}
