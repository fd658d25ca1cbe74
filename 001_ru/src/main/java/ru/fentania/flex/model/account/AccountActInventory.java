/*
 * Serializable record of one inventory act, tied to an account by integer id. Identity rests on
 * idActInventory alone, and toString shows only the act number.
 */
package ru.fentania.flex.model.account;

import java.io.Serializable;
import java.util.Date;

/**
 * Акт инвентаризации по л-счету (форма WPOperActReview).
 */
public class AccountActInventory implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer idActInventory;
	// id л-счета
	private Integer idAccountInt;
	// номер акта
	private String numAct;
	// дата акта
	private Date dateAct;
	// содержание акта
	private String noteAct;

	public Integer getIdActInventory() {
		return idActInventory;
	}

	public void setIdActInventory(Integer idActInventory) {
		this.idActInventory = idActInventory;
	}

	public Integer getIdAccountInt() {
		return idAccountInt;
	}

	public void setIdAccountInt(Integer idAccountInt) {
		this.idAccountInt = idAccountInt;
	}

	public String getNumAct() {
		return numAct;
	}

	public void setNumAct(String numAct) {
		this.numAct = numAct;
	}

	public Date getDateAct() {
		return dateAct;
	}

	public void setDateAct(Date dateAct) {
		this.dateAct = dateAct;
	}

	public String getNoteAct() {
		return noteAct;
	}

	public void setNoteAct(String noteAct) {
		this.noteAct = noteAct;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The exact class test means an instance of any subclass is never equal to an instance of
		// this class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		AccountActInventory other = (AccountActInventory) obj;
		return idActInventory != null && idActInventory.equals(other.idActInventory);
	}

	@Override
	public int hashCode() {
		// The identity hash matches the identity-only equality of an act without an id; the hash
		// changes once an id is set, so set it before using the act as a hash key.
		return idActInventory != null ? idActInventory.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Gives an empty string rather than null when no number is set, so a displayed list never
		// shows "null".
		return numAct != null ? numAct : "";
	}
}
