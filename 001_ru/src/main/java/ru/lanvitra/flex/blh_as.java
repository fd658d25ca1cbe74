package ru.lanvitra.flex;

import java.io.Serializable;

import ru.lanvitra.flex.misc.add_sub;

/**
 * Связь акта перерасчета с балансодержателем (акт по всему балансодержателю).
 */
public class blh_as implements Serializable {

	private static final long serialVersionUID = 1L;

	// акт перерасчета
	private add_sub addsubbld;

	public add_sub getAddsubbld() {
		return addsubbld;
	}

	public void setAddsubbld(add_sub addsubbld) {
		this.addsubbld = addsubbld;
	}

	@Override
	public String toString() {
		return addsubbld != null ? addsubbld.toString() : "";
	}
}
