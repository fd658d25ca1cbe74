package ru.fentania.flex.server.bean;

/**
 * Login answer with the roles of the user, the server version and the license owner.
 * The server answers every login with this type.
 */
public class FlexLoginMsgExt extends FlexLoginMsg {

	private static final long serialVersionUID = 1L;

	private FlexVersion version = null;	// version of the server application
	private String ownerLicense = null;	// owner of the license
	private boolean roleOperator = false;	// operator: works with accounts
	private boolean roleAccountant = false;	// accountant: districts, periods, imports
	private boolean rolePassportOfficer = false;	// passport officer: persons of accounts

	public FlexLoginMsgExt() {
	}

	public FlexVersion getVersion() {
		return version;
	}

	public void setVersion(FlexVersion version) {
		this.version = version;
	}

	public String getOwnerLicense() {
		return ownerLicense;
	}

	public void setOwnerLicense(String ownerLicense) {
		this.ownerLicense = ownerLicense;
	}

	public boolean isRoleOperator() {
		return roleOperator;
	}

	public void setRoleOperator(boolean roleOperator) {
		this.roleOperator = roleOperator;
	}

	public boolean isRoleAccountant() {
		return roleAccountant;
	}

	public void setRoleAccountant(boolean roleAccountant) {
		this.roleAccountant = roleAccountant;
	}

	public boolean isRolePassportOfficer() {
		return rolePassportOfficer;
	}

	public void setRolePassportOfficer(boolean rolePassportOfficer) {
		this.rolePassportOfficer = rolePassportOfficer;
	}
}
