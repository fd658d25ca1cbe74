package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.util.Date;

/**
 * Прибор учета л-счета (строка подчиненного списка ViewAccount).
 */
public class ViewCounter implements Serializable {

	private static final long serialVersionUID = 1L;

	// id прибора
	private Integer idCounter;
	// марка
	private String trademark;
	// заводской номер
	private String numCounter;
	// дата закрытия; null - прибор действует
	private Date dateOff;

	public Integer getIdCounter() {
		return idCounter;
	}

	public void setIdCounter(Integer idCounter) {
		this.idCounter = idCounter;
	}

	public String getTrademark() {
		return trademark;
	}

	public void setTrademark(String trademark) {
		this.trademark = trademark;
	}

	public String getNumCounter() {
		return numCounter;
	}

	public void setNumCounter(String numCounter) {
		this.numCounter = numCounter;
	}

	public Date getDateOff() {
		return dateOff;
	}

	public void setDateOff(Date dateOff) {
		this.dateOff = dateOff;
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
		ViewCounter other = (ViewCounter) obj;
		return idCounter != null && idCounter.equals(other.idCounter);
	}

	@Override
	public int hashCode() {
		return idCounter != null ? idCounter.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return ((trademark != null ? trademark : "") + " " + (numCounter != null ? numCounter : "")).trim();
	}
}
