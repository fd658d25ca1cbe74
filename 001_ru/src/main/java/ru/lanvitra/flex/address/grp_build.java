/*
 * Pairs one building with one grp_ctr through plain getters and setters. With no equals or
 * hashCode of its own, two links are equal only when they are the same instance.
 */
package ru.lanvitra.flex.address;

import java.io.Serializable;

import ru.lanvitra.flex.misc.grp_ctr;

/**
 * Связь группового (общедомового) прибора учета с домом.
 */
public class grp_build implements Serializable {

	private static final long serialVersionUID = 1L;

	// дом
	private building building;
	// прибор учета
	private grp_ctr grpctr;

	public building getBuilding() {
		return building;
	}

	public void setBuilding(building building) {
		this.building = building;
	}

	public grp_ctr getGrpctr() {
		return grpctr;
	}

	public void setGrpctr(grp_ctr grpctr) {
		this.grpctr = grpctr;
	}

	@Override
	public String toString() {
		// Delegates to building.toString. A link with no building prints an empty string, and the
		// meter is not shown.
		return building != null ? building.toString() : "";
	}
}
