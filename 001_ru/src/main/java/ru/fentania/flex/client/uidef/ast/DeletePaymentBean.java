/*
 * Serializable form holder for a kind of payment and two dates; all three fields start null and
 * each setter stores its argument as given, null included. Each Date is kept by reference, so
 * later changes to that Date object show through the getter.
 */
package ru.fentania.flex.client.uidef.ast;

import java.io.Serializable;
import java.util.Date;

import ru.lanvitra.flex.dict.sub_kpay;

/**
 * Kind of payment and date range of the payments to delete (form WPAccount, model "dp").
 */
public class DeletePaymentBean implements Serializable {

	/**
	 * Fixed version, so an instance serialized earlier still reads back while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private sub_kpay kindPayment = null;
	private Date dateStart = null;
	private Date dateEnd = null;

	public DeletePaymentBean() {
	}

	public sub_kpay getKindPayment() {
		return kindPayment;
	}

	public void setKindPayment(sub_kpay kindPayment) {
		this.kindPayment = kindPayment;
	}

	public Date getDateStart() {
		return dateStart;
	}

	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}

	public Date getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}
}
