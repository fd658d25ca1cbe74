/*
 * Carries one meter reading from the client to registerMeterage: the counter id, the date the
 * reading was taken and its value. Every field starts null and is set through setters; the bean
 * itself checks nothing.
 */
package ru.fentania.flex.server.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Meter reading to register: the counter, the date and the value of the reading.
 */
public class MeterageToRegister implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idCounter = null;
	private Date dateMeterage = null;
	/**
	 * BigDecimal keeps a fractional reading exact, with no binary rounding on its way to the
	 * server.
	 */
	private BigDecimal valueMeterage = null;

	public MeterageToRegister() {
	}

	public Integer getIdCounter() {
		return idCounter;
	}

	public void setIdCounter(Integer idCounter) {
		this.idCounter = idCounter;
	}

	public Date getDateMeterage() {
		return dateMeterage;
	}

	public void setDateMeterage(Date dateMeterage) {
		this.dateMeterage = dateMeterage;
	}

	public BigDecimal getValueMeterage() {
		return valueMeterage;
	}

	public void setValueMeterage(BigDecimal valueMeterage) {
		this.valueMeterage = valueMeterage;
	}
}
