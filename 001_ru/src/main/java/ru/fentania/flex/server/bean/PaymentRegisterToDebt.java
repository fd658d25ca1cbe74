package ru.fentania.flex.server.bean;

import java.io.Serializable;

import ru.fentania.flex.model.account.AccountDebt;

/**
 * A payment of an account to register against a debt (court ruling) of that account.
 */
public class PaymentRegisterToDebt implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idAccount = null;
	private Integer idPayment = null;
	private AccountDebt accDebt = null;	// the debt chosen by the user

	public PaymentRegisterToDebt() {
	}

	public Integer getIdAccount() {
		return idAccount;
	}

	public void setIdAccount(Integer idAccount) {
		this.idAccount = idAccount;
	}

	public Integer getIdPayment() {
		return idPayment;
	}

	public void setIdPayment(Integer idPayment) {
		this.idPayment = idPayment;
	}

	public AccountDebt getAccDebt() {
		return accDebt;
	}

	public void setAccDebt(AccountDebt accDebt) {
		this.accDebt = accDebt;
	}
}
