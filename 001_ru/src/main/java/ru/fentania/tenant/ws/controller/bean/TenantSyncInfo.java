package ru.fentania.tenant.ws.controller.bean;

import java.io.Serializable;

/**
 * Result of a synchronization with the tenant service (personal cabinet): success flag and the
 * number of accounts handled (also after an error).
 */
public class TenantSyncInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean flagOper = false;	// true if the synchronization went through
	private int amountRecordHandled = 0;	// number of accounts handled

	public TenantSyncInfo() {
	}

	public boolean isFlagOper() {
		return flagOper;
	}

	public void setFlagOper(boolean flagOper) {
		this.flagOper = flagOper;
	}

	public int getAmountRecordHandled() {
		return amountRecordHandled;
	}

	public void setAmountRecordHandled(int amountRecordHandled) {
		this.amountRecordHandled = amountRecordHandled;
	}
}
