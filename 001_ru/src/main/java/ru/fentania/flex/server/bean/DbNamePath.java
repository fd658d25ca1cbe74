package ru.fentania.flex.server.bean;

import java.io.Serializable;

/**
 * Name of the database and the folder of the database tools (pg_dump) on the server machine.
 */
public class DbNamePath implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dbName = null;	// database name
	private String dbPath = null;	// folder of the database tools

	public DbNamePath() {
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getDbPath() {
		return dbPath;
	}

	public void setDbPath(String dbPath) {
		this.dbPath = dbPath;
	}
}
