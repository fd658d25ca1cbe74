/*
 * Pairs one building with one add_sub through plain getters and setters. With no equals or
 * hashCode of its own, two links compare by identity.
 */
package ru.lanvitra.flex.address;

import java.io.Serializable;

import ru.lanvitra.flex.misc.add_sub;

/**
 * Связь акта перерасчета с домом.
 */
public class build_as implements Serializable {

	private static final long serialVersionUID = 1L;

	// дом
	private building building;
	// акт перерасчета
	private add_sub addsubbld;

	public building getBuilding() {
		return building;
	}

	public void setBuilding(building building) {
		this.building = building;
	}

	public add_sub getAddsubbld() {
		return addsubbld;
	}

	public void setAddsubbld(add_sub addsubbld) {
		this.addsubbld = addsubbld;
	}

	@Override
	public String toString() {
		// Delegates to building.toString, which prints the street and house number. A link with no
		// building prints "".
		return building != null ? building.toString() : "";
	}
}
