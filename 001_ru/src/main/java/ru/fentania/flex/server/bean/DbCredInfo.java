package ru.fentania.flex.server.bean;

import java.io.Serializable;

/**
 * Credentials of the database user of a JNDI resource (used by the backup).
 */
public class DbCredInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName = null;	// database user

	public DbCredInfo() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
