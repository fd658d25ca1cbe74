package ru.fentania.flex.server.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;

/**
 * Payment of an account to register: date, kind, codes, basic sum, penalty, total and the
 * periods (yyyyMM) the payment is for.
 */
public class PaymentToRegister implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idAccount = null;
	private Date datePayment = null;
	private sub_kpay kindPay = null;	// kind of payment
	private sub_code payCode = null;	// code of the payment
	private sub_code payCodeTotal = null;	// code of the total
	private BigDecimal payBasic = null;	// basic sum
	private BigDecimal payPenalty = null;	// penalty sum
	private BigDecimal payTotal = null;	// basic sum + penalty, see calc()
	private Integer periodBegin = null;	// first period paid, yyyyMM
	private Integer periodEnd = null;	// last period paid, yyyyMM

	public PaymentToRegister() {
	}

	/**
	 * Total = basic sum + penalty (a missing sum counts as 0).
	 */
	public void calc() {
		BigDecimal total = BigDecimal.ZERO;
		if (payBasic != null)
			total = total.add(payBasic);
		if (payPenalty != null)
			total = total.add(payPenalty);
		payTotal = total;
	}

	public Integer getIdAccount() {
		return idAccount;
	}

	public void setIdAccount(Integer idAccount) {
		this.idAccount = idAccount;
	}

	public Date getDatePayment() {
		return datePayment;
	}

	public void setDatePayment(Date datePayment) {
		this.datePayment = datePayment;
	}

	public sub_kpay getKindPay() {
		return kindPay;
	}

	public void setKindPay(sub_kpay kindPay) {
		this.kindPay = kindPay;
	}

	public sub_code getPayCode() {
		return payCode;
	}

	public void setPayCode(sub_code payCode) {
		this.payCode = payCode;
	}

	public sub_code getPayCodeTotal() {
		return payCodeTotal;
	}

	public void setPayCodeTotal(sub_code payCodeTotal) {
		this.payCodeTotal = payCodeTotal;
	}

	public BigDecimal getPayBasic() {
		return payBasic;
	}

	public void setPayBasic(BigDecimal payBasic) {
		this.payBasic = payBasic;
	}

	public BigDecimal getPayPenalty() {
		return payPenalty;
	}

	public void setPayPenalty(BigDecimal payPenalty) {
		this.payPenalty = payPenalty;
	}

	public BigDecimal getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(BigDecimal payTotal) {
		this.payTotal = payTotal;
	}

	public Integer getPeriodBegin() {
		return periodBegin;
	}

	public void setPeriodBegin(Integer periodBegin) {
		this.periodBegin = periodBegin;
	}

	public Integer getPeriodEnd() {
		return periodEnd;
	}

	public void setPeriodEnd(Integer periodEnd) {
		this.periodEnd = periodEnd;
	}
}
