/*
 * Serializable row for one payment of an account: date, sum, kind name and a reference to its
 * ViewAccount. Identity rests on idPayment alone. None of equals, hashCode or toString touches the
 * account, so the back-reference adds no recursion.
 */
package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Платеж л-счета (строка подчиненного списка ViewAccount).
 */
public class ViewPayment implements Serializable {

	private static final long serialVersionUID = 1L;

	// id платежа
	private Integer idPayment;
	// л-счет платежа
	private ViewAccount account;
	// дата платежа
	private Date datePayment;
	// сумма
	private BigDecimal sumPayment;
	// вид платежа
	private String kindPayName;

	public Integer getIdPayment() {
		return idPayment;
	}

	public void setIdPayment(Integer idPayment) {
		this.idPayment = idPayment;
	}

	public ViewAccount getAccount() {
		return account;
	}

	/**
	 * Only the reference is stored; this setter does not add the payment to the account's payments
	 * list.
	 */
	public void setAccount(ViewAccount account) {
		this.account = account;
	}

	public Date getDatePayment() {
		return datePayment;
	}

	public void setDatePayment(Date datePayment) {
		this.datePayment = datePayment;
	}

	public BigDecimal getSumPayment() {
		return sumPayment;
	}

	public void setSumPayment(BigDecimal sumPayment) {
		this.sumPayment = sumPayment;
	}

	public String getKindPayName() {
		return kindPayName;
	}

	public void setKindPayName(String kindPayName) {
		this.kindPayName = kindPayName;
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
		ViewPayment other = (ViewPayment) obj;
		return idPayment != null && idPayment.equals(other.idPayment);
	}

	@Override
	public int hashCode() {
		// The identity hash is used until an id is set, which matches equals.
		return idPayment != null ? idPayment.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Id and sum joined by a space and trimmed. For example 55 with 120.50 gives "55 120.50",
		// a missing sum gives "55", and both missing give "".
		return ((idPayment != null ? idPayment : "") + " " + (sumPayment != null ? sumPayment : "")).trim();
	}
}
