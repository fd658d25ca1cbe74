package ru.fentania.flex.common;

/**
 * What the server is asked to load: one object by its id (IUIService.getHibernateObject) or a
 * list by the parameters of a map (IUIService.getHibernateList). The constant's name() is also
 * the key of its query value in the parameter maps of the forms (par_wpoper, par_blds, par_map).
 */
public enum QueryEnum {
	// account by its id (Integer)
	ACCOUNT,
	// accounts found by the operator's search bean (WPOperSearchBean)
	ACCOUNTS,
	// recalculation acts of an account (idAccount, idPeriod)
	ACT_RECALC_ACC,
	// recalculation acts of a building (idBuilding, idPeriod)
	ACT_RECALC_BLD,
	// recalculation acts of the balance holder (idPeriod)
	ACT_RECALC_BLH,
	// balance holder by its id (Short)
	BLH_CLASS,
	// building by its id (Integer)
	BUILDING,
	// buildings found by the building search bean (WPAccountBuildingSearchBean)
	BUILDINGS_DS,
	// counters of an account (account id, Integer)
	COUNTER_ACC,
	// counters of a building (building id, Integer)
	COUNTER_BLD,
	// district by its id (Short)
	DISTRICT_CLASS,
	// user by his login name (String)
	FLEX_USER_CLASS,
	// start settings by their id (Short)
	FSTART_CLASS,
	// period by its id (Short)
	PERIOD,
	// districts with their current periods (DistrictPeriod), no parameters
	DISTRICT_PERIODS,
	// districts (district), no parameters
	DISTRICTS,
	// streets (street); with a BUILDINGS_DS search of a district in the map: the streets of its buildings
	STREETS,
	// codes (sub_code); with idCode (Integer) in the map: that code only
	CODES,
	// kinds of payment (sub_kpay), no parameters
	KIND_PAYMENTS,
	// periods (Period), no parameters
	PERIODS,
	// imported trips of payments (DocTripInfo), no parameters
	TRIPS,
	// may a trip be deleted (PayTripDeleteInfo) by the trip (DocTripInfo) as the id of getHibernateObject
	TRIP_DELETE_INFO,
	// users (flex_user), no parameters
	FLEX_USERS,
	// reports (flex_rep) of a group (GROUP_REP, String) or one report (idReport, Integer)
	FLEX_REPS,
	// reports shown to the users (flex_rep with rep_view), no parameters
	REPORTS_VIEW,
	// criteria of a report (df_rep) by idReport (Integer)
	REPORT_CRITERIA,
	// payment import settings (pay_imp), no parameters
	PAY_IMPORTS,
	// accounts with their persons (ViewAccountPersons) found by the search bean under ACCOUNTS
	ACCOUNTS_PERSONS,
	// the account (account) of idAccount (Integer) as a one-row list
	ACCOUNT_CARD,
	// persons (acc_detail) of an account by idAccount (Integer)
	ACC_PERSONS,
	// equipment (acc_equip) of an account by idAccount (Integer)
	ACC_EQUIPS,
	// codes (acc_code) of an account by idAccount (Integer)
	ACC_CODES,
	// codes with rates (build_code) of a building by idBuilding (Integer)
	BUILD_CODES,
	// debts (AccountDebt) of an account by idAccount (Integer)
	ACC_DEBTS,
	// inventory acts (AccountActInventory) of an account by idAccount (Integer)
	ACC_ACTS_INVENTORY,
	// payments (payreg) of an account by idAccount (Integer)
	ACC_PAYMENTS,
	// one PaymentRegisterToDebt in a list for idAccount, idPayment (Integer)
	PAYMENT_TO_DEBT,
	// accounts (ViewAccount) served by a counter: the counter id (Integer) as the id of getHibernateObject
	COUNTER_ACCOUNTS,
	// accounts (ViewAccount) of a recalculation act: the act id (Integer) as the id of getHibernateObject
	ACT_RECALC_ACCOUNTS,
	// codes chosen for a report (rep_code with subcode) by report (flex_rep)
	REPORT_CODES,
	// meter codes chosen for a report (rep_code with subcodemtr) by report (flex_rep)
	REPORT_CODES_MTR
}
