package ru.fentania.flex.server.card.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An imported trip (file of payment documents): its id, file name, import date, number of
 * documents and their sum.
 */
public class DocTripInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idTrip = null;
	private String nameTrip = null;	// name of the imported file
	private Date dateTrip = null;	// date of the import
	private Integer amountDoc = null;	// number of payment documents
	private BigDecimal sumTrip = null;	// sum of the payment documents

	public DocTripInfo() {
	}

	public Integer getIdTrip() {
		return idTrip;
	}

	public void setIdTrip(Integer idTrip) {
		this.idTrip = idTrip;
	}

	public String getNameTrip() {
		return nameTrip;
	}

	public void setNameTrip(String nameTrip) {
		this.nameTrip = nameTrip;
	}

	public Date getDateTrip() {
		return dateTrip;
	}

	public void setDateTrip(Date dateTrip) {
		this.dateTrip = dateTrip;
	}

	public Integer getAmountDoc() {
		return amountDoc;
	}

	public void setAmountDoc(Integer amountDoc) {
		this.amountDoc = amountDoc;
	}

	public BigDecimal getSumTrip() {
		return sumTrip;
	}

	public void setSumTrip(BigDecimal sumTrip) {
		this.sumTrip = sumTrip;
	}

	/**
	 * File name and import date, e.g. "rps.dbf от 05.03.2024".
	 */
	@Override
	public String toString() {
		String name = nameTrip == null ? "" : nameTrip;
		if (dateTrip == null)
			return name;
		return name + " от " + new SimpleDateFormat("dd.MM.yyyy").format(dateTrip);
	}
}
