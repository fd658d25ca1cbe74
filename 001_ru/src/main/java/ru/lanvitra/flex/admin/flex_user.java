/*
 * Holds one system user: login, password, display name, a bholder link, a startup setting and a
 * set of Boolean role and permission flags. The class only stores these values and makes no
 * decisions on them. Equality and hashing use flex_user_s alone, so two users with the same login
 * but different ids differ.
 */
package ru.lanvitra.flex.admin;

import java.io.Serializable;

import ru.lanvitra.flex.blh;

/**
 * Пользователь системы: логин, пароль, роли и права.
 */
public class flex_user implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer flex_user_s;
	// логин (в верхнем регистре)
	private String login_name;
	// пароль (в верхнем регистре)
	private String password;
	// ФИО
	private String name_user;
	// балансодержатель
	private blh bholder;
	// стартовая настройка
	private flex_start nstart;
	// роль: администратор
	private Boolean signSuperAdmin;
	// роль: оператор
	private Boolean signRoleOperator;
	// роль: бухгалтер
	private Boolean signRoleAccountant;
	// роль: паспортист
	private Boolean signRolePassportOfficer;
	// право: закрывать/открывать период л-счета
	private Boolean signCanChangePeriodForAccount;
	// право: копировать расчет в эталон
	private Boolean signCanCopyEtalon;
	// право: удалять район
	private Boolean signCanDeleteDistrict;
	// право: удалять период
	private Boolean signCanDeletePeriod;
	// право: разносить входящее сальдо
	private Boolean signCanSplitInbln;

	public Integer getFlex_user_s() {
		return flex_user_s;
	}

	public void setFlex_user_s(Integer flex_user_s) {
		this.flex_user_s = flex_user_s;
	}

	public String getLogin_name() {
		return login_name;
	}

	/**
	 * The login is stored exactly as passed, with no case conversion, so any upper-case form has
	 * to be produced by the caller.
	 */
	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The password is stored as passed, with no case conversion or other transformation.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getName_user() {
		return name_user;
	}

	public void setName_user(String name_user) {
		this.name_user = name_user;
	}

	public blh getBholder() {
		return bholder;
	}

	public void setBholder(blh bholder) {
		this.bholder = bholder;
	}

	/**
	 * nstart may be null; this class sets no default setting.
	 */
	public flex_start getNstart() {
		return nstart;
	}

	public void setNstart(flex_start nstart) {
		this.nstart = nstart;
	}

	/**
	 * Each role and permission flag is a Boolean object that starts as null. Unboxing a getter's
	 * result into a boolean without a null check throws NullPointerException.
	 */
	public Boolean getSignSuperAdmin() {
		return signSuperAdmin;
	}

	public void setSignSuperAdmin(Boolean signSuperAdmin) {
		this.signSuperAdmin = signSuperAdmin;
	}

	public Boolean getSignRoleOperator() {
		return signRoleOperator;
	}

	public void setSignRoleOperator(Boolean signRoleOperator) {
		this.signRoleOperator = signRoleOperator;
	}

	public Boolean getSignRoleAccountant() {
		return signRoleAccountant;
	}

	public void setSignRoleAccountant(Boolean signRoleAccountant) {
		this.signRoleAccountant = signRoleAccountant;
	}

	public Boolean getSignRolePassportOfficer() {
		return signRolePassportOfficer;
	}

	public void setSignRolePassportOfficer(Boolean signRolePassportOfficer) {
		this.signRolePassportOfficer = signRolePassportOfficer;
	}

	/**
	 * Like the other permission flags, null is distinct from false here, so code that only checks
	 * Boolean.TRUE.equals treats null as no permission.
	 */
	public Boolean getSignCanChangePeriodForAccount() {
		return signCanChangePeriodForAccount;
	}

	public void setSignCanChangePeriodForAccount(Boolean signCanChangePeriodForAccount) {
		this.signCanChangePeriodForAccount = signCanChangePeriodForAccount;
	}

	public Boolean getSignCanCopyEtalon() {
		return signCanCopyEtalon;
	}

	public void setSignCanCopyEtalon(Boolean signCanCopyEtalon) {
		this.signCanCopyEtalon = signCanCopyEtalon;
	}

	public Boolean getSignCanDeleteDistrict() {
		return signCanDeleteDistrict;
	}

	public void setSignCanDeleteDistrict(Boolean signCanDeleteDistrict) {
		this.signCanDeleteDistrict = signCanDeleteDistrict;
	}

	public Boolean getSignCanDeletePeriod() {
		return signCanDeletePeriod;
	}

	public void setSignCanDeletePeriod(Boolean signCanDeletePeriod) {
		this.signCanDeletePeriod = signCanDeletePeriod;
	}

	public Boolean getSignCanSplitInbln() {
		return signCanSplitInbln;
	}

	public void setSignCanSplitInbln(Boolean signCanSplitInbln) {
		this.signCanSplitInbln = signCanSplitInbln;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		flex_user other = (flex_user) obj;
		// A null id gives false, even when the other id is also null, so two unsaved users are
		// different.
		return flex_user_s != null && flex_user_s.equals(other.flex_user_s);
	}

	@Override
	public int hashCode() {
		// The id's hash is used once the user is saved, and the identity hash before. Setting
		// flex_user_s while the user is in a HashSet or HashMap key strands it.
		return flex_user_s != null ? flex_user_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Prints only the login name, or "" if it is null. The name, the password and the flags
		// are never included.
		return login_name != null ? login_name.toString() : "";
	}
}
