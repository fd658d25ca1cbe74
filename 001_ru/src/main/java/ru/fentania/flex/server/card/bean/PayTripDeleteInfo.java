package ru.fentania.flex.server.card.bean;

import java.io.Serializable;

/**
 * Answer of the server whether the payments of a trip may be deleted, and why not.
 */
public class PayTripDeleteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean allowedToDelete = false;
	private String reason = null;	// why the trip may not be deleted, null if it may

	public PayTripDeleteInfo() {
	}

	public boolean isAllowedToDelete() {
		return allowedToDelete;
	}

	public void setAllowedToDelete(boolean allowedToDelete) {
		this.allowedToDelete = allowedToDelete;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
