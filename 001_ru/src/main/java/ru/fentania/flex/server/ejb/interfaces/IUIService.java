package ru.fentania.flex.server.ejb.interfaces;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.FlexReportObject;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPOperSearchBean;
import ru.fentania.flex.model.account.ViewAccount;
import ru.fentania.flex.server.OsTypeEnum;
import ru.fentania.flex.server.bean.DbCredInfo;
import ru.fentania.flex.server.bean.DbNamePath;
import ru.fentania.flex.server.bean.FlexLoginMsg;
import ru.fentania.flex.server.bean.FlexVersion;
import ru.fentania.flex.server.bean.ITripPayAnl;
import ru.fentania.flex.server.bean.MeterageToRegister;
import ru.fentania.flex.server.bean.PaymentRegisterToDebt;
import ru.fentania.flex.server.bean.PaymentToRegister;
import ru.fentania.flex.server.card.bean.DocTripInfo;
import ru.fentania.tenant.ws.controller.bean.TenantSyncInfo;

/**
 * Remote service of the application server used by the client (called over the HTTP invoker,
 * so every argument and result is serializable). idSession is the server session id got from
 * loginIntoFlex. A FlexMsg result has flagOper true on success and the result text in msgOper.
 */
public interface IUIService {

	// ======================== session ========================

	/**
	 * Logs the user in and opens a server session.
	 * @param login - user login
	 * @param password - user password
	 * @param jndiName - JNDI name of the database resource
	 * @param localDateTime - client time, yyyy-MM-dd HH:mm:ss
	 * @return the answer (a FlexLoginMsgExt) with the session id, the user and his roles
	 */
	FlexLoginMsg loginIntoFlex(String login, String password, String jndiName, String localDateTime);

	/**
	 * Checks the session: flagOper true means the session has expired (or is unknown) and the
	 * client must stop; msgOper says why.
	 */
	FlexMsg isTimeSessionExpired(String idSession);

	/**
	 * Closes the server session of the user and keeps his current period.
	 * @param localDateTime - client time, yyyy-MM-dd HH:mm:ss
	 */
	void closeServerSession(String idSession, PeriodBean periodBean, String localDateTime);

	/**
	 * Period bean of the user: the period list and his current period.
	 * @param periodBean - the client's bean, may be null
	 */
	PeriodBean getPeriodBeanByUser(String idSession, PeriodBean periodBean);

	/**
	 * Stores the current period chosen by the user.
	 */
	void savePeriodByUser(String idSession, PeriodBean periodBean);

	/**
	 * Stores the search criteria of the user's account search.
	 */
	void saveSearchCriteria(String idSession, WPOperSearchBean search);

	// ======================== objects ========================

	/**
	 * Loads one object by its id.
	 * @param query - what to load (ACCOUNT, BUILDING, PERIOD, DISTRICT_CLASS, BLH_CLASS, FLEX_USER_CLASS, FSTART_CLASS)
	 * @param id - id of the object (Integer, Short or a login name, see QueryEnum)
	 * @return the object, null if not found
	 */
	Object getHibernateObject(String idSession, QueryEnum query, Object id);

	/**
	 * Loads a list of objects.
	 * @param query - what to load
	 * @param par - query parameters, keys as named by the form (e.g. idAccount) or the query name
	 * @return the list, empty if nothing found
	 */
	List getHibernateList(String idSession, QueryEnum query, Map<String, Object> par);

	/**
	 * Saves (inserts or updates) or deletes an object. A new object gets its id from the server.
	 * @param delete - true to delete the object
	 */
	FlexMsg saveHibernateObject(String idSession, Object obj, boolean delete);

	/**
	 * Deletes an account with its data.
	 */
	FlexMsg deleteAccount(String idSession, Integer idAccount);

	/**
	 * Deletes a district with its data.
	 */
	FlexMsg deleteDistrict(String idSession, district ds);

	// ======================== payments, readings ========================

	/**
	 * Registers a payment of an account.
	 */
	FlexMsg registerPayment(String idSession, PaymentToRegister payment);

	/**
	 * Registers a payment against a debt of the account.
	 */
	FlexMsg registerPaymentToDebt(String idSession, PaymentRegisterToDebt payment);

	/**
	 * Registers a meter reading.
	 */
	FlexMsg registerMeterage(String idSession, MeterageToRegister meterage);

	/**
	 * Deletes the payments of a kind made between two dates (inclusive) in a district.
	 */
	FlexMsg deletePayments(String idSession, int idKindPay, Date dateStart, Date dateEnd, Integer idDistrict);

	/**
	 * Deletes the payments of an imported trip.
	 */
	FlexMsg deletePayments(String idSession, DocTripInfo trip);

	/**
	 * Recalculates the payments of a debt (court ruling).
	 */
	FlexMsg recalcPaymentForDebt(String idSession, Integer idAccountDebt);

	/**
	 * Sends a trip file (payment documents) to the server and analyses it.
	 * @param body - file body
	 * @param fileName - file name
	 * @param par - SESSION_ID, TRIP_PAYMENT_CHECK_DUPLICATE (Boolean), optional KIND_PAYMENT_OBJECT
	 * (sub_kpay) and pay_file_import_specific_code (sub_code)
	 */
	ITripPayAnl transferAndAnalyzeTrip(String idSession, byte[] body, String fileName, Hashtable<String, Object> par);

	/**
	 * Imports the documents of an analysed trip.
	 * @param par - SESSION_ID, TRIP_PAYMENT_OBJECT (the ITripPayAnl of the analysis), optional
	 * pay_file_import_specific_code (sub_code)
	 */
	ITripPayAnl importDocumentsFromTrip(String idSession, String fileName, sub_kpay kindPay, Hashtable<String, Object> par);

	/**
	 * Generates the inventory acts of the trips of a district.
	 */
	FlexMsg generateTripInventory(String idSession, Integer idDistrict);

	// ======================== calculation ========================

	/**
	 * Calculates an account for the current period of the bean; msgOper holds the calculation log.
	 */
	FlexMsg makeCalcForAccount(String idSession, Integer idAccount, PeriodBean periodBean);

	/**
	 * Calculates the accounts of a building.
	 */
	FlexMsg makeCalcForBuilding(String idSession, Integer idBuilding, PeriodBean periodBean);

	/**
	 * Calculates the accounts of a street.
	 */
	FlexMsg makeCalcForStreet(String idSession, int idStreet, PeriodBean periodBean);

	/**
	 * Calculates the accounts of a street and compares the result with the etalon.
	 */
	FlexMsg makeCalcForStreetWithEtalonComparison(String idSession, int idStreet, PeriodBean periodBean);

	/**
	 * Calculates the accounts of a district.
	 */
	FlexMsg makeCalcForDistrict(String idSession, Integer idDistrict, PeriodBean periodBean);

	/**
	 * Calculation sheet of an account for a period as HTML text in msgOper.
	 * @param period - yyyyMM
	 */
	FlexMsg getCalcHTMLReport(String idSession, ViewAccount account, Integer period);

	/**
	 * Copies the calculation of an account for a period into the etalon.
	 * @param period - yyyyMM
	 * @param overwrite - true to replace an etalon already there
	 */
	FlexMsg copyCalcIntoEtalon(String idSession, Integer idAccount, Integer period, boolean overwrite);

	/**
	 * Splits the balance of the accounts of a district whose balance is not split yet.
	 */
	FlexMsg makeSplitBalanceForNonSplitted(String idSession, district ds);

	// ======================== periods ========================

	/**
	 * Checks that the period of a district may be closed.
	 */
	FlexMsg isPeriodCloseable(String idSession, district ds);

	/**
	 * Checks that the period of an account may be closed.
	 */
	FlexMsg isPeriodCloseable(String idSession, Integer idAccount);

	/**
	 * Closes the period of a district: moves the balance to the next period.
	 * msgOperWarning holds a warning, if any.
	 */
	FlexMsg makeBalanceToNextPeriodDistrict(String idSession, district ds);

	/**
	 * Closes the period of an account: moves the balance to the next period.
	 */
	FlexMsg makeBalanceToNextPeriodAccount(String idSession, Integer idAccount);

	/**
	 * Opens again the last closed period of a district.
	 */
	FlexMsg makePeriodToOpenForDistrict(String idSession, district ds);

	/**
	 * Opens again the last closed period of an account.
	 */
	FlexMsg makePeriodToOpen(String idSession, Integer idAccount);

	/**
	 * Last closed period (yyyyMM) of the district of a building, null if none.
	 */
	Integer getMaxClosedPeriodByDsBld(String idSession, Integer idBuilding);

	// ======================== reports ========================

	/**
	 * Report by its code (e.g. "ACCOUNT_PASP").
	 */
	flex_rep getFlexReport(String idSession, String code);

	/**
	 * Report by its group and its index in the group.
	 */
	flex_rep getFlexReport(String idSession, String group, Short index);

	/**
	 * Reports (flex_rep) of a group with a name.
	 */
	List<Object> getReportList(String idSession, String group, String name);

	/**
	 * Description of a report in val, its type (TXT, HTML) in flexMsgValTypeEnum; val is null
	 * if the report has no description.
	 */
	FlexMsg getReportDescription(flex_rep report);

	/**
	 * Builds a report.
	 * @param par - report parameters (PERIOD_BEAN, Account, Building, Flexrep, ...)
	 */
	FlexReportObject makeReport(String idSession, flex_rep report, Hashtable<String, Object> par);

	// ======================== conversion ========================

	/**
	 * Analyses an Excel file to convert into a district and returns the analysis report.
	 * @param par - CURRENTS_DS (district), SESSION_ID, importFileName, IMPORT_FILE_EXCEL_TYPE
	 * (XlsFileEnum), IMPORT_FILE_BODY_ARRAY (byte[])
	 */
	FlexReportObject preConversion(String idSession, Map<String, Object> par);

	/**
	 * Converts an Excel file into a district; par as for preConversion.
	 */
	FlexMsg makeConversion(String idSession, Map<String, Object> par);

	// ======================== tenant service ========================

	/**
	 * Checks that the tenant service (personal cabinet) answers.
	 */
	FlexMsg checkTenantService(String idSession);

	/**
	 * Sends the accounts of a district to the tenant service.
	 */
	TenantSyncInfo synchronizeWithTenantService(String idSession, district ds);

	/**
	 * Sends an account to the tenant service.
	 */
	TenantSyncInfo synchronizeWithTenantService(String idSession, account acc);

	// ======================== server, database ========================

	/**
	 * Operating system of the server.
	 */
	OsTypeEnum getServerOSType();

	/**
	 * Version of the server application.
	 */
	FlexVersion getFlexVersion(String idSession);

	/**
	 * Database user of a JNDI resource, null if unknown.
	 */
	DbCredInfo getDbProperties(String jndiName);

	/**
	 * Database name and the folder of the database tools, null if unknown.
	 */
	DbNamePath getDbNamePath(String idSession);
}
