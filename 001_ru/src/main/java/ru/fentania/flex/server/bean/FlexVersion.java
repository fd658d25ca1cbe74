/*
 * Holds the server version as three plain ints, each 0 until set. The bean is built either empty
 * and filled through its setters, or in one step by the three-argument constructor; toString joins
 * the parts with dots.
 */
package ru.fentania.flex.server.bean;

import java.io.Serializable;

/**
 * Version of the server application: major.minor.sub.
 */
public class FlexVersion implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No range or sign check is made, so a negative part prints as it is, e.g. minor -1 gives
	 * "2.-1.0".
	 */
	private int majorVersion = 0;
	private int minorVersion = 0;
	private int subVersion = 0;

	public FlexVersion() {
	}

	public FlexVersion(int majorVersion, int minorVersion, int subVersion) {
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.subVersion = subVersion;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}

	public int getSubVersion() {
		return subVersion;
	}

	public void setSubVersion(int subVersion) {
		this.subVersion = subVersion;
	}

	/**
	 * The version as text, e.g. "2.1.3".
	 */
	@Override
	public String toString() {
		return majorVersion + "." + minorVersion + "." + subVersion;
	}
}
