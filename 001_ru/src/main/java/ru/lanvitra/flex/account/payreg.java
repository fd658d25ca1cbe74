/*
 * Holds one payment row: the owning account, its date, amount and payment kind, identified by
 * payreg_s. Equality and hashing use only that id.
 */
package ru.lanvitra.flex.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ru.lanvitra.flex.dict.sub_kpay;

/**
 * Платеж по лицевому счету.
 */
public class payreg implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer payreg_s;
	// лицевой счет
	private account account;
	// дата платежа
	private Date date_payment;
	// сумма
	private BigDecimal sum_payment;
	// вид платежа
	private sub_kpay subkpay;

	public Integer getPayreg_s() {
		return payreg_s;
	}

	public void setPayreg_s(Integer payreg_s) {
		this.payreg_s = payreg_s;
	}

	public account getAccount() {
		return account;
	}

	public void setAccount(account account) {
		this.account = account;
	}

	public Date getDate_payment() {
		return date_payment;
	}

	public void setDate_payment(Date date_payment) {
		this.date_payment = date_payment;
	}

	public BigDecimal getSum_payment() {
		return sum_payment;
	}

	public void setSum_payment(BigDecimal sum_payment) {
		this.sum_payment = sum_payment;
	}

	public sub_kpay getSubkpay() {
		return subkpay;
	}

	public void setSubkpay(sub_kpay subkpay) {
		this.subkpay = subkpay;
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
		payreg other = (payreg) obj;
		// If this id is null the result is false, even when other.payreg_s is also null, so two
		// unsaved payments differ.
		return payreg_s != null && payreg_s.equals(other.payreg_s);
	}

	@Override
	public int hashCode() {
		// A set id gives the id's hash, otherwise the identity hash. Changing payreg_s while the
		// object sits in a hash collection strands it there.
		return payreg_s != null ? payreg_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Joins the id and the amount: id 15 with sum 250.00 gives "15 250.00". If one part is
		// missing, trim leaves only the other. The account and the date are not printed.
		return ((payreg_s != null ? payreg_s : "") + " " + (sum_payment != null ? sum_payment : "")).trim();
	}
}
