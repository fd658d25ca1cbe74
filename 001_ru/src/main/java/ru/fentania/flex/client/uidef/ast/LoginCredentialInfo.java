package ru.fentania.flex.client.uidef.ast;

import java.io.Serializable;

/**
 * Login and password entered in the login form.
 */
public class LoginCredentialInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String login = null;
	private String password = null;

	public LoginCredentialInfo() {
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return true if both login and password are entered (the login not only blanks)
	 */
	public boolean isFilled() {
		return login != null && login.trim().length() > 0 && password != null && password.length() > 0;
	}
}
