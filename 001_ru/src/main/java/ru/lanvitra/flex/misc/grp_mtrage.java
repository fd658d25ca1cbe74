/*
 * Meter reading: a date and a value, tied to its counter grp_ctr. Store keeps readings as children
 * of a counter: saving the counter gives each new reading the next id of the grp_mtrage table, and
 * deleting the counter removes its readings too.
 */
package ru.lanvitra.flex.misc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Показание прибора учета.
 */
public class grp_mtrage implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer grp_mtrage_s;
	// прибор учета
	private grp_ctr grpctr;
	// дата показания
	private Date dreadout;
	// показание
	private BigDecimal readout;

	public Integer getGrp_mtrage_s() {
		return grp_mtrage_s;
	}

	public void setGrp_mtrage_s(Integer grp_mtrage_s) {
		this.grp_mtrage_s = grp_mtrage_s;
	}

	public grp_ctr getGrpctr() {
		return grpctr;
	}

	/**
	 * Store.relink calls this for a reading held in a counter's list: an empty value becomes the
	 * counter being saved, and a client copy becomes the stored counter row.
	 */
	public void setGrpctr(grp_ctr grpctr) {
		this.grpctr = grpctr;
	}

	public Date getDreadout() {
		return dreadout;
	}

	public void setDreadout(Date dreadout) {
		this.dreadout = dreadout;
	}

	public BigDecimal getReadout() {
		return readout;
	}

	public void setReadout(BigDecimal readout) {
		this.readout = readout;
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
		grp_mtrage other = (grp_mtrage) obj;
		return grp_mtrage_s != null && grp_mtrage_s.equals(other.grp_mtrage_s);
	}

	@Override
	public int hashCode() {
		return grp_mtrage_s != null ? grp_mtrage_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// The value keeps its BigDecimal scale, so a reading created from "118.500" prints as
		// 118.500, not 118.5.
		return readout != null ? readout.toString() : "";
	}
}
