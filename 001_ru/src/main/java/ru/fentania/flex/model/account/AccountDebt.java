/*
 * Serializable record of one court-ordered debt of an account. It keeps the claimed sum and the
 * paid sum as separate BigDecimal values and derives no balance from them. Identity rests on
 * idAccountDebt alone.
 */
package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Задолженность л-счета по судебному постановлению.
 */
public class AccountDebt implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer idAccountDebt;
	// id л-счета
	private Integer idAccountInt;
	// номер постановления
	private String numLawSuit;
	// дата постановления
	private Date dateLawSuit;
	// сумма иска
	private BigDecimal sumLawSuit;
	// оплачено по постановлению (перерасчет оплаты)
	private BigDecimal sumPaid;

	public Integer getIdAccountDebt() {
		return idAccountDebt;
	}

	public void setIdAccountDebt(Integer idAccountDebt) {
		this.idAccountDebt = idAccountDebt;
	}

	public Integer getIdAccountInt() {
		return idAccountInt;
	}

	public void setIdAccountInt(Integer idAccountInt) {
		this.idAccountInt = idAccountInt;
	}

	public String getNumLawSuit() {
		return numLawSuit;
	}

	public void setNumLawSuit(String numLawSuit) {
		this.numLawSuit = numLawSuit;
	}

	public Date getDateLawSuit() {
		return dateLawSuit;
	}

	public void setDateLawSuit(Date dateLawSuit) {
		this.dateLawSuit = dateLawSuit;
	}

	public BigDecimal getSumLawSuit() {
		return sumLawSuit;
	}

	public void setSumLawSuit(BigDecimal sumLawSuit) {
		this.sumLawSuit = sumLawSuit;
	}

	public BigDecimal getSumPaid() {
		return sumPaid;
	}

	public void setSumPaid(BigDecimal sumPaid) {
		this.sumPaid = sumPaid;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The exact class test means a subclass instance is never equal to this class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		AccountDebt other = (AccountDebt) obj;
		return idAccountDebt != null && idAccountDebt.equals(other.idAccountDebt);
	}

	@Override
	public int hashCode() {
		// Without an id the identity hash is used, which matches equals. The hash changes once an
		// id is set, so set it before using the debt as a hash key.
		return idAccountDebt != null ? idAccountDebt.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Joins the number and the claim sum with a space and trims. For example "12/3" with
		// 1500.00 gives "12/3 1500.00", the number alone gives "12/3", and neither gives an empty
		// string.
		return ((numLawSuit != null ? numLawSuit : "") + " " + (sumLawSuit != null ? sumLawSuit : "")).trim();
	}
}
