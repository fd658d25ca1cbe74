/*
 * Mutable holder for a single flex_rep, null until set, with no other state.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.lanvitra.flex.admin.flex_rep;

public class PojoReport {
	private flex_rep flexReport = null;

	public flex_rep getFlexReport() {
		return flexReport;
	}

	public void setFlexReport(flex_rep flexReport) {
		this.flexReport = flexReport;
	}
	
}
