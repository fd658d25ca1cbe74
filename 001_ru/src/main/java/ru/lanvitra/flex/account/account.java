/*
 * Holds one personal account: its number, owner name, building, flat, open period and the fields
 * used when syncing with the tenant cabinet. Identity rests on account_s alone, so equals and
 * hashCode ignore every other field, including the sync flags and the password.
 */
package ru.lanvitra.flex.account;

import java.io.Serializable;
import java.util.Date;

import ru.lanvitra.flex.address.building;

/**
 * Лицевой счет.
 */
public class account implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer account_s;
	// номер лицевого счета
	private String num_account;
	// ФИО владельца
	private String fio;
	// дом
	private building building;
	// квартира
	private String appart;
	// текущий (открытый) период счета, yyyyMM
	private Integer curr_period;
	// пароль в личном кабинете
	private String tenantPassword;
	// дата последней синхронизации с личным кабинетом
	private Date tenantSyncDate;
	// признак: при сохранении синхронизировать с личным кабинетом
	private Boolean tenantHasToBeSync;

	public Integer getAccount_s() {
		return account_s;
	}

	public void setAccount_s(Integer account_s) {
		this.account_s = account_s;
	}

	public String getNum_account() {
		return num_account;
	}

	public void setNum_account(String num_account) {
		this.num_account = num_account;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public building getBuilding() {
		return building;
	}

	public void setBuilding(building building) {
		this.building = building;
	}

	public String getAppart() {
		return appart;
	}

	public void setAppart(String appart) {
		this.appart = appart;
	}

	public Integer getCurr_period() {
		return curr_period;
	}

	public void setCurr_period(Integer curr_period) {
		this.curr_period = curr_period;
	}

	public String getTenantPassword() {
		return tenantPassword;
	}

	public void setTenantPassword(String tenantPassword) {
		this.tenantPassword = tenantPassword;
	}

	public Date getTenantSyncDate() {
		return tenantSyncDate;
	}

	public void setTenantSyncDate(Date tenantSyncDate) {
		this.tenantSyncDate = tenantSyncDate;
	}

	public Boolean getTenantHasToBeSync() {
		return tenantHasToBeSync;
	}

	public void setTenantHasToBeSync(Boolean tenantHasToBeSync) {
		this.tenantHasToBeSync = tenantHasToBeSync;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// getClass is used rather than instanceof, so an instance of a subclass never equals an
		// account, even with the same id.
		if (obj == null || getClass() != obj.getClass())
			return false;
		account other = (account) obj;
		return account_s != null && account_s.equals(other.account_s);
	}

	@Override
	public int hashCode() {
		// Follows equals: a set id gives the id's hash, otherwise the identity hash. The hash
		// changes once account_s is assigned, so an account put into a HashSet before it is saved
		// may not be found there afterwards.
		return account_s != null ? account_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		// Missing parts become empty strings, and trim drops the joining space. For example,
		// num_account "1001" with a null fio gives "1001", and both null give "".
		return ((num_account != null ? num_account : "") + " " + (fio != null ? fio : "")).trim();
	}
}
