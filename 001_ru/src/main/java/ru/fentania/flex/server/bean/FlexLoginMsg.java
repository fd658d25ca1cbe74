package ru.fentania.flex.server.bean;

import java.io.Serializable;

/**
 * Answer of the server to a login: success flag and message, the server session id and the user.
 */
public class FlexLoginMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean flagOper = false;	// true if the login is accepted
	private String msgOper = null;	// text of the result (reason of a refusal)
	private String sessionId = null;	// id of the server session of the user
	private Integer idFlexUser = null;	// id of the user
	private String userName = null;	// login name of the user
	private boolean superAdmin = false;	// true if the user may run every form

	public FlexLoginMsg() {
	}

	public boolean isFlagOper() {
		return flagOper;
	}

	public void setFlagOper(boolean flagOper) {
		this.flagOper = flagOper;
	}

	public String getMsgOper() {
		return msgOper;
	}

	public void setMsgOper(String msgOper) {
		this.msgOper = msgOper;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getIdFlexUser() {
		return idFlexUser;
	}

	public void setIdFlexUser(Integer idFlexUser) {
		this.idFlexUser = idFlexUser;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public boolean isSuperAdmin() {
		return superAdmin;
	}

	public void setSuperAdmin(boolean superAdmin) {
		this.superAdmin = superAdmin;
	}
}
