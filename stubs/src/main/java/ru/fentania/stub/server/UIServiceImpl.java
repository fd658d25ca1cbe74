/*
 * Part of the server stand-in: IUIService over the in-memory Store (exported by FlexServerStub).
 * Real work on the store: login and sessions, the period pointer and search criteria of each user,
 * lookups, lists and searches, saves and deletes, registration of payments, payment trips and
 * meter readings, closing and opening periods of accounts and districts, report lookups.
 * NOT rebuilt, plain stand-ins that answer from their input (each group is marked below): billing
 * computations, report rendering, conversion, the tenant cabinet service, the database (backup
 * settings are the stand-in's own).
 */
package ru.fentania.stub.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.FlexMsgValTypeEnum;
import ru.fentania.flex.common.FlexReportObject;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPAccountBuildingSearchBean;
import ru.fentania.flex.common.bean.WPOperSearchBean;
import ru.fentania.flex.model.account.AccountActInventory;
import ru.fentania.flex.model.account.AccountDebt;
import ru.fentania.flex.model.account.ViewAccount;
import ru.fentania.flex.model.account.ViewAccountPersons;
import ru.fentania.flex.model.account.ViewCounter;
import ru.fentania.flex.model.account.ViewPayment;
import ru.fentania.flex.model.misc.DistrictPeriod;
import ru.fentania.flex.model.misc.Period;
import ru.fentania.flex.server.OsTypeEnum;
import ru.fentania.flex.server.bean.DbCredInfo;
import ru.fentania.flex.server.bean.DbNamePath;
import ru.fentania.flex.server.bean.FlexLoginMsg;
import ru.fentania.flex.server.bean.FlexLoginMsgExt;
import ru.fentania.flex.server.bean.FlexVersion;
import ru.fentania.flex.server.bean.ITripPayAnl;
import ru.fentania.flex.server.bean.MeterageToRegister;
import ru.fentania.flex.server.bean.PaymentRegisterToDebt;
import ru.fentania.flex.server.bean.PaymentToRegister;
import ru.fentania.flex.server.bean.TripPayAnl;
import ru.fentania.flex.server.card.bean.DocTripInfo;
import ru.fentania.flex.server.card.bean.PayTripDeleteInfo;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.fentania.sui.FileBody;
import ru.fentania.tenant.ws.controller.bean.TenantSyncInfo;
import ru.lanvitra.flex.blh;
import ru.lanvitra.flex.account.acc_code;
import ru.lanvitra.flex.account.acc_detail;
import ru.lanvitra.flex.account.acc_equip;
import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.account.payreg;
import ru.lanvitra.flex.address.build_code;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.admin.flex_start;
import ru.lanvitra.flex.admin.flex_user;
import ru.lanvitra.flex.admin.rep_code;
import ru.lanvitra.flex.address.street;
import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.lanvitra.flex.misc.add_sub;
import ru.lanvitra.flex.misc.df_rep;
import ru.lanvitra.flex.misc.grp_ctr;
import ru.lanvitra.flex.misc.grp_mtrage;
import ru.lanvitra.flex.misc.pay_imp;

/**
 * Server side of IUIService for the stand-in. Settings (system properties): flex.session.idle.minutes
 * (idle time after which a session expires, 480), flex.db.jndi (the one JNDI resource known,
 * Flex_002), flex.db.user, flex.db.name (flex), flex.db.tools (folder of pg_dump, empty).
 */
public class UIServiceImpl implements IUIService {

	private static final FlexVersion VERSION = new FlexVersion(1, 0, 0);
	private static final long IDLE_TIMEOUT = Long.getLong("flex.session.idle.minutes", 480L) * 60000L;
	private static final String DB_JNDI = System.getProperty("flex.db.jndi", "Flex_002");
	private static final String DB_USER = System.getProperty("flex.db.user", "flex");
	private static final String DB_NAME = System.getProperty("flex.db.name", "flex");
	private static final String DB_TOOLS = System.getProperty("flex.db.tools", "");

	/** Server session of a logged-in user. */
	private static class Session {
		final Integer idUser;
		long lastAccess = System.currentTimeMillis();

		Session(Integer idUser) {
			this.idUser = idUser;
		}
	}

	private final Store store;
	private final Map<String, Session> sessions = new HashMap<String, Session>();

	public UIServiceImpl(Store store) {
		this.store = store;
	}

	// ==================================================================
	//   					Session
	// ==================================================================

	@Override
	public FlexLoginMsg loginIntoFlex(String login, String password, String jndiName, String localDateTime) {
		FlexLoginMsgExt res = new FlexLoginMsgExt();
		flex_user u = store.user(login);
		// пароли хранятся в верхнем регистре
		if (u == null || password == null || !password.toUpperCase().equals(u.getPassword())) {
			res.setMsgOper("Неверный логин или пароль");
			return res;
		}
		String idSession = UUID.randomUUID().toString();
		sessions.put(idSession, new Session(u.getFlex_user_s()));
		blh owner = u.getBholder() != null ? u.getBholder() : store.get(blh.class, (short) 1);
		res.setFlagOper(true);
		res.setMsgOper("Вход выполнен: " + u.getName_user());
		res.setSessionId(idSession);
		res.setIdFlexUser(u.getFlex_user_s());
		res.setUserName(u.getLogin_name());
		res.setSuperAdmin(is(u.getSignSuperAdmin()));
		res.setRoleOperator(is(u.getSignRoleOperator()));
		res.setRoleAccountant(is(u.getSignRoleAccountant()));
		res.setRolePassportOfficer(is(u.getSignRolePassportOfficer()));
		res.setVersion(VERSION);
		res.setOwnerLicense(owner != null ? owner.getName_blh() : null);
		return res;
	}

	@Override
	public FlexMsg isTimeSessionExpired(String idSession) {
		Session s = sessions.get(idSession);
		if (s == null)
			return new FlexMsg(true, "Сессия не найдена на сервере (сервер перезапущен или сессия закрыта)");
		if (expired(idSession, s))
			return new FlexMsg(true, "Сессия закрыта: нет работы дольше " + IDLE_TIMEOUT / 60000 + " мин.");
		return new FlexMsg(false, "Сессия действует");
	}

	@Override
	public void closeServerSession(String idSession, PeriodBean periodBean, String localDateTime) {
		Session s = sessions.remove(idSession);
		if (s != null && periodBean != null && periodBean.isFilled())
			store.userPeriods.put(s.idUser, (short) periodBean.getIdCurrentPeriod());
	}

	/**
	 * Fills the bean (a new one if null) with the periods and the user's saved current period
	 * (the last period when he has none).
	 */
	@Override
	public PeriodBean getPeriodBeanByUser(String idSession, PeriodBean periodBean) {
		Session s = session(idSession);
		PeriodBean res = periodBean != null ? periodBean : new PeriodBean();
		List<Period> list = store.periods();
		Short saved = store.userPeriods.get(s.idUser);
		int index = list.size() - 1;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getIdPeriod().equals(saved))
				index = i;
		}
		res.setPeriods(list);
		res.setCurrentIndex(index);
		return res;
	}

	@Override
	public void savePeriodByUser(String idSession, PeriodBean periodBean) {
		Session s = session(idSession);
		if (periodBean != null && periodBean.isFilled())
			store.userPeriods.put(s.idUser, (short) periodBean.getIdCurrentPeriod());
	}

	@Override
	public void saveSearchCriteria(String idSession, WPOperSearchBean search) {
		store.userSearches.put(session(idSession).idUser, search);
	}

	/** Known, not expired session (its idle time starts again), else null. */
	private Session touch(String idSession) {
		Session s = idSession == null ? null : sessions.get(idSession);
		if (s == null || expired(idSession, s))
			return null;
		s.lastAccess = System.currentTimeMillis();
		return s;
	}

	private Session session(String idSession) {
		Session s = touch(idSession);
		if (s == null)
			throw new IllegalStateException("Сессия не найдена на сервере: " + idSession);
		return s;
	}

	private boolean expired(String idSession, Session s) {
		if (System.currentTimeMillis() - s.lastAccess <= IDLE_TIMEOUT)
			return false;
		sessions.remove(idSession);
		return true;
	}

	// ==================================================================
	//   					Objects
	// ==================================================================

	@Override
	public Object getHibernateObject(String idSession, QueryEnum query, Object id) {
		touch(idSession);
		switch (query) {
			case ACCOUNT:
				return store.get(account.class, id);
			case BUILDING:
				return store.get(building.class, id);
			case PERIOD:
				return store.get(Period.class, id);
			case DISTRICT_CLASS:
				return store.get(district.class, id);
			case BLH_CLASS:
				return store.get(blh.class, id);
			case FSTART_CLASS:
				return store.get(flex_start.class, id);
			case FLEX_USER_CLASS:
				return store.user((String) id);
			case TRIP_DELETE_INFO:
				return tripDeleteInfo((DocTripInfo) id);
			case COUNTER_ACCOUNTS:
				return listAccountsOfCounter(id);
			case ACT_RECALC_ACCOUNTS:
				return listAccountsOfAct(id);
			default:
				throw new IllegalArgumentException("Запрос " + query + " не читает один объект");
		}
	}

	/**
	 * One small method per list query; a new query is a QueryEnum constant and a case here.
	 */
	@Override
	public List getHibernateList(String idSession, QueryEnum query, Map<String, Object> par) {
		touch(idSession);
		Map<String, Object> p = par != null ? par : Collections.<String, Object>emptyMap();
		switch (query) {
			case ACCOUNTS:
				return listAccounts(p);
			case BUILDINGS_DS:
				return listBuildings(p);
			case COUNTER_ACC:
				return listCountersOfAccount(p);
			case COUNTER_BLD:
				return listCountersOfBuilding(p);
			case ACT_RECALC_ACC:
			case ACT_RECALC_BLD:
			case ACT_RECALC_BLH:
				return listActs(query, p);
			case DISTRICT_PERIODS:
				return listDistrictPeriods();
			case DISTRICTS:
				return listDistricts();
			case STREETS:
				return listStreets(p);
			case CODES:
				return listCodes(p);
			case KIND_PAYMENTS:
				return store.all(sub_kpay.class);
			case PERIODS:
				return store.periods();
			case TRIPS:
				return listTrips();
			case FLEX_USERS:
				return listUsers();
			case FLEX_REPS:
				return listReports(p);
			case REPORTS_VIEW:
				return listReportsView();
			case REPORT_CRITERIA:
				return listCriteria(p);
			case PAY_IMPORTS:
				return store.all(pay_imp.class);
			case ACCOUNTS_PERSONS:
				return listAccountsPersons(p);
			case ACCOUNT_CARD:
				return listAccountCard(p);
			case ACC_PERSONS:
				return store.find(acc_detail.class, d -> ofAccount(d.getAccount(), p));
			case ACC_EQUIPS:
				return store.find(acc_equip.class, e -> ofAccount(e.getAccount(), p));
			case ACC_CODES:
				return store.find(acc_code.class, c -> ofAccount(c.getAccount(), p));
			case BUILD_CODES:
				return listBuildingCodes(p);
			case ACC_DEBTS:
				return store.find(AccountDebt.class, d -> d.getIdAccountInt() != null && d.getIdAccountInt().equals(p.get("idAccount")));
			case ACC_ACTS_INVENTORY:
				return store.find(AccountActInventory.class, i -> i.getIdAccountInt() != null && i.getIdAccountInt().equals(p.get("idAccount")));
			case ACC_PAYMENTS:
				return listAccountPayments(p);
			case PAYMENT_TO_DEBT:
				return listPaymentToDebt(p);
			case REPORT_CODES:
				return store.find(rep_code.class, r -> ofReport(r, p) && r.getSubcode() != null);
			case REPORT_CODES_MTR:
				return store.find(rep_code.class, r -> ofReport(r, p) && r.getSubcodemtr() != null);
			default:
				throw new IllegalArgumentException("Запрос " + query + " не читает список");
		}
	}

	/** Accounts found by the WPOperSearchBean under "ACCOUNTS" (none: all), by number. */
	private List<ViewAccount> listAccounts(Map<String, Object> par) {
		WPOperSearchBean sb = (WPOperSearchBean) par.get(QueryEnum.ACCOUNTS.name());
		if (sb != null)
			sb.trim();
		List<ViewAccount> res = viewAccounts(a -> true);
		res.removeIf(v -> sb != null && !(like(v.getIdAccount(), sb.getIdAccount(), true) && like(v.getFio(), sb.getFio(), false)
				&& like(v.getNameStreet(), sb.getNameStreet(), false) && same(v.getBuildNum(), sb.getBuildNum())
				&& same(v.getAppartNum(), sb.getAppartNum())));
		return res;
	}

	/** Accounts that meet cond, by number. */
	private List<ViewAccount> viewAccounts(Predicate<account> cond) {
		List<account> accs = store.find(account.class, cond);
		accs.sort(Comparator.comparing(a -> String.valueOf(a.getNum_account())));
		List<ViewAccount> res = new ArrayList<ViewAccount>();
		for (account a : accs)
			res.add(viewAccount(a));
		return res;
	}

	/** Buildings of a district (optionally of one street) or of a street, by street and number. */
	private List<building> listBuildings(Map<String, Object> par) {
		WPAccountBuildingSearchBean sb = (WPAccountBuildingSearchBean) par.get(QueryEnum.BUILDINGS_DS.name());
		List<building> res = store.find(building.class, b -> sb == null || sb.getTypeQuery() == null
				|| (sb.getTypeQuery() == WPAccountBuildingSearchBean.TypeQuery.STREET
						? b.getStreet() != null && b.getStreet().getStreet_s().equals(sb.getIdStreet())
						: b.getDistrict() != null && b.getDistrict().getDistrict_s().equals(sb.getIdDistrict())
								&& (sb.getStreetFilter() == null || sb.getStreetFilter().equals(b.getStreet()))));
		res.sort(Comparator.comparing(b -> String.valueOf(b.getStreetBld())));
		return res;
	}

	/** Counters linked to the account whose id is under "COUNTER_ACC". */
	private List<grp_ctr> listCountersOfAccount(Map<String, Object> par) {
		Object idAcc = par.get(QueryEnum.COUNTER_ACC.name());
		return store.find(grp_ctr.class, c -> c.getGrpacc().stream()
				.anyMatch(l -> l.getAccount() != null && l.getAccount().getAccount_s().equals(idAcc)));
	}

	/** Counters linked to the building whose id is under "COUNTER_BLD". */
	private List<grp_ctr> listCountersOfBuilding(Map<String, Object> par) {
		Object idBld = par.get(QueryEnum.COUNTER_BLD.name());
		return store.find(grp_ctr.class, c -> c.getGrpbuild().stream()
				.anyMatch(l -> l.getBuilding() != null && l.getBuilding().getBuilding_s().equals(idBld)));
	}

	/**
	 * Acts of the period idPeriod (no period: all) of the account idAccount, of the building
	 * idBuilding, or of the balance holder.
	 */
	private List<add_sub> listActs(QueryEnum query, Map<String, Object> par) {
		Period per = store.get(Period.class, par.get("idPeriod"));
		Object idAcc = par.get("idAccount");
		Object idBld = par.get("idBuilding");
		return store.find(add_sub.class, a -> (per == null || per.getPeriod().equals(a.getPeriod()))
				&& (query == QueryEnum.ACT_RECALC_ACC
						? a.getAccas().stream().anyMatch(l -> l.getAccount() != null && l.getAccount().getAccount_s().equals(idAcc))
						: query == QueryEnum.ACT_RECALC_BLD
								? a.getBuildas().stream().anyMatch(l -> l.getBuilding() != null && l.getBuilding().getBuilding_s().equals(idBld))
								: !a.getBlhas().isEmpty()));
	}

	private ViewAccount viewAccount(account a) {
		ViewAccount v = new ViewAccount();
		v.setIdAccountInt(a.getAccount_s());
		v.setIdAccount(a.getNum_account());
		v.setFio(a.getFio());
		v.setAppartNum(a.getAppart());
		v.setCurrentPeriod(a.getCurr_period());
		building b = a.getBuilding();
		if (b != null) {
			v.setIdBuilding(b.getBuilding_s());
			v.setBuildNum(b.getNum_build());
			v.setDistrictName(b.getDistrict() != null ? b.getDistrict().getDistrict_name() : null);
			v.setNameStreet(b.getStreet() != null ? b.getStreet().getName_street() : null);
		}
		List<payreg> pays = store.find(payreg.class, p -> a.equals(p.getAccount()));
		pays.sort(Comparator.comparing(payreg::getDate_payment, Comparator.nullsLast(Comparator.<Date>naturalOrder())));
		for (payreg p : pays) {
			ViewPayment vp = new ViewPayment();
			vp.setIdPayment(p.getPayreg_s());
			vp.setAccount(v);
			vp.setDatePayment(p.getDate_payment());
			vp.setSumPayment(p.getSum_payment());
			vp.setKindPayName(p.getSubkpay() != null ? p.getSubkpay().getName_kpay() : null);
			v.getPayments().add(vp);
		}
		Map<String, Object> par = new HashMap<String, Object>();
		par.put(QueryEnum.COUNTER_ACC.name(), a.getAccount_s());
		for (grp_ctr c : listCountersOfAccount(par)) {
			ViewCounter vc = new ViewCounter();
			vc.setIdCounter(c.getGrp_ctr_s());
			vc.setTrademark(c.getTrademark());
			vc.setNumCounter(c.getNum_ctr());
			vc.setDateOff(c.getDate_off());
			v.getCounters().add(vc);
		}
		return v;
	}

	/** No criterion, or the value starts with (contains) it, case ignored. */
	private static boolean like(String val, String crit, boolean prefix) {
		if (crit == null)
			return true;
		if (val == null)
			return false;
		String v = val.toLowerCase();
		return prefix ? v.startsWith(crit.toLowerCase()) : v.contains(crit.toLowerCase());
	}

	private static boolean same(String val, String crit) {
		return crit == null || crit.equalsIgnoreCase(val);
	}

	// ==================================================================
	//   	Lists of the accounting, administration, passport, report and import forms
	// ==================================================================

	/** Districts with their current periods, by name. */
	private List<DistrictPeriod> listDistrictPeriods() {
		List<DistrictPeriod> res = new ArrayList<DistrictPeriod>();
		for (district d : listDistricts()) {
			DistrictPeriod dp = new DistrictPeriod();
			dp.setIdDistrict(d.getDistrict_s().intValue());
			dp.setDistrictName(d.getDistrict_name());
			dp.setCurrentPeriod(store.districtPeriods.get(d.getDistrict_s()));
			res.add(dp);
		}
		return res;
	}

	/** Districts by name. */
	private List<district> listDistricts() {
		List<district> res = store.all(district.class);
		res.sort(Comparator.comparing(d -> String.valueOf(d.getDistrict_name())));
		return res;
	}

	/** Streets by name; with a district search under "BUILDINGS_DS" only the streets of its buildings. */
	private List<street> listStreets(Map<String, Object> par) {
		WPAccountBuildingSearchBean sb = (WPAccountBuildingSearchBean) par.get(QueryEnum.BUILDINGS_DS.name());
		boolean ofDistrict = sb != null && sb.getTypeQuery() == WPAccountBuildingSearchBean.TypeQuery.DISTRICT;
		List<street> res = store.find(street.class, s -> !ofDistrict || store.first(building.class,
				b -> s.equals(b.getStreet()) && b.getDistrict() != null
						&& b.getDistrict().getDistrict_s().equals(sb.getIdDistrict())) != null);
		res.sort(Comparator.comparing(s -> String.valueOf(s.getName_street())));
		return res;
	}

	/** Codes by code; with idCode only that code. */
	private List<sub_code> listCodes(Map<String, Object> par) {
		Object idCode = par.get("idCode");
		List<sub_code> res = store.find(sub_code.class, c -> idCode == null || c.getId_code().equals(idCode));
		res.sort(Comparator.comparing(c -> String.valueOf(c.getCode())));
		return res;
	}

	/** Imported trips by import date. */
	private List<DocTripInfo> listTrips() {
		List<DocTripInfo> res = store.all(DocTripInfo.class);
		res.sort(Comparator.comparing(DocTripInfo::getDateTrip, Comparator.nullsLast(Comparator.<Date>naturalOrder())));
		return res;
	}

	/**
	 * A trip may be deleted unless it is gone, or one of its payments lies in a period already closed
	 * for its account, or is counted against a court debt.
	 */
	private PayTripDeleteInfo tripDeleteInfo(DocTripInfo trip) {
		PayTripDeleteInfo res = new PayTripDeleteInfo();
		DocTripInfo t = trip == null ? null : store.get(DocTripInfo.class, trip.getIdTrip());
		if (t == null) {
			res.setReason("Рейс не найден: " + trip);
			return res;
		}
		List<Integer> ids = store.tripPayments.get(t.getIdTrip());
		for (Integer id : ids != null ? ids : Collections.<Integer>emptyList()) {
			payreg p = store.get(payreg.class, id);
			if (p == null)
				continue;
			if (store.paymentDebts.containsKey(id)) {
				res.setReason("Платеж " + p + " отнесен на постановление");
				return res;
			}
			Integer cur = p.getAccount() != null ? p.getAccount().getCurr_period() : null;
			if (cur != null && p.getDate_payment() != null && ymd(p.getDate_payment()) / 100 < cur) {
				res.setReason("Платеж " + p + " лежит в закрытом периоде л-счета " + p.getAccount());
				return res;
			}
		}
		res.setAllowedToDelete(true);
		return res;
	}

	/** Users by login. */
	private List<flex_user> listUsers() {
		List<flex_user> res = store.all(flex_user.class);
		res.sort(Comparator.comparing(u -> String.valueOf(u.getLogin_name())));
		return res;
	}

	/** Reports of the group GROUP_REP and (or) the report idReport, by index. */
	private List<flex_rep> listReports(Map<String, Object> par) {
		Object group = par.get("GROUP_REP");
		Object idReport = par.get("idReport");
		List<flex_rep> res = store.find(flex_rep.class, r -> (group == null || group.equals(r.getGrp_obj()))
				&& (idReport == null || idReport.equals(r.getFlex_rep_s())));
		res.sort(Comparator.comparing(flex_rep::getNum_obj, Comparator.nullsLast(Comparator.<Short>naturalOrder())));
		return res;
	}

	/** Reports shown to the users (rep_view), by group and index. */
	private List<flex_rep> listReportsView() {
		List<flex_rep> res = store.find(flex_rep.class, r -> Boolean.TRUE.equals(r.getRep_view()));
		res.sort(Comparator.comparing((flex_rep r) -> String.valueOf(r.getGrp_obj()))
				.thenComparing(flex_rep::getNum_obj, Comparator.nullsLast(Comparator.<Short>naturalOrder())));
		return res;
	}

	/** Criteria of the report idReport. */
	private List<df_rep> listCriteria(Map<String, Object> par) {
		Object idReport = par.get("idReport");
		return store.find(df_rep.class, c -> c.getFlexrep() != null && c.getFlexrep().getFlex_rep_s().equals(idReport));
	}

	/** Accounts found as for ACCOUNTS, each with its persons. */
	private List<ViewAccountPersons> listAccountsPersons(Map<String, Object> par) {
		List<ViewAccountPersons> res = new ArrayList<ViewAccountPersons>();
		for (ViewAccount v : listAccounts(par)) {
			account a = store.get(account.class, v.getIdAccountInt());
			ViewAccountPersons vp = new ViewAccountPersons();
			vp.setIdAccountInt(v.getIdAccountInt());
			vp.setIdAccount(v.getIdAccount());
			vp.setFio(v.getFio());
			String bld = a.getBuilding() != null ? a.getBuilding().getStreetBld() : null;
			vp.setAddress((bld != null ? bld : "") + (a.getAppart() != null ? ", кв. " + a.getAppart() : ""));
			vp.getPersons().addAll(store.find(acc_detail.class, d -> a.equals(d.getAccount())));
			res.add(vp);
		}
		return res;
	}

	// ==================================================================
	//   	Lists of the operator's account forms (WPOper and the forms it opens)
	// ==================================================================

	/** The row's account is the account idAccount of the map. */
	private static boolean ofAccount(account a, Map<String, Object> par) {
		return a != null && a.getAccount_s().equals(par.get("idAccount"));
	}

	/** The account idAccount as a one-row list (none: empty). */
	private List<account> listAccountCard(Map<String, Object> par) {
		List<account> res = new ArrayList<account>();
		account a = store.get(account.class, par.get("idAccount"));
		if (a != null)
			res.add(a);
		return res;
	}

	/** Codes (with rates) of the building idBuilding, by code. */
	private List<build_code> listBuildingCodes(Map<String, Object> par) {
		Object idBld = par.get("idBuilding");
		List<build_code> res = store.find(build_code.class, c -> c.getBuilding() != null
				&& c.getBuilding().getBuilding_s().equals(idBld));
		res.sort(Comparator.comparing(c -> String.valueOf(c.getSubcode())));
		return res;
	}

	/** Payments of the account idAccount, by date. */
	private List<payreg> listAccountPayments(Map<String, Object> par) {
		List<payreg> res = store.find(payreg.class, pr -> ofAccount(pr.getAccount(), par));
		res.sort(Comparator.comparing(payreg::getDate_payment, Comparator.nullsLast(Comparator.<Date>naturalOrder())));
		return res;
	}

	/** The payment idPayment of the account idAccount to be counted against a debt (the debt it has, if any). */
	private List<PaymentRegisterToDebt> listPaymentToDebt(Map<String, Object> par) {
		PaymentRegisterToDebt pr = new PaymentRegisterToDebt();
		pr.setIdAccount((Integer) par.get("idAccount"));
		pr.setIdPayment((Integer) par.get("idPayment"));
		Integer idDebt = pr.getIdPayment() == null ? null : store.paymentDebts.get(pr.getIdPayment());
		pr.setAccDebt(store.get(AccountDebt.class, idDebt));
		List<PaymentRegisterToDebt> res = new ArrayList<PaymentRegisterToDebt>();
		res.add(pr);
		return res;
	}

	/** The code row belongs to the report under "report" of the map. */
	private static boolean ofReport(rep_code r, Map<String, Object> par) {
		return r.getReport() != null && r.getReport().equals(par.get("report"));
	}

	/** Accounts served by the counter: its account, or every account of its buildings. */
	private List<ViewAccount> listAccountsOfCounter(Object idCounter) {
		grp_ctr c = store.get(grp_ctr.class, idCounter);
		return viewAccounts(a -> c != null && (c.getGrpacc().stream().anyMatch(l -> a.equals(l.getAccount()))
				|| c.getGrpbuild().stream().anyMatch(l -> l.getBuilding() != null && l.getBuilding().equals(a.getBuilding()))));
	}

	/** Accounts of the act: its accounts, every account of its buildings, or all for an act of the balance holder. */
	private List<ViewAccount> listAccountsOfAct(Object idAct) {
		add_sub act = store.get(add_sub.class, idAct);
		return viewAccounts(a -> act != null && (!act.getBlhas().isEmpty()
				|| act.getAccas().stream().anyMatch(l -> a.equals(l.getAccount()))
				|| act.getBuildas().stream().anyMatch(l -> l.getBuilding() != null && l.getBuilding().equals(a.getBuilding()))));
	}

	/**
	 * delete true deletes the object (refused while other rows use it); else inserts or updates
	 * it, val = the stored object (with its new id).
	 */
	@Override
	public FlexMsg saveHibernateObject(String idSession, Object obj, boolean delete) {
		touch(idSession);
		if (obj == null || !store.isStored(obj.getClass()))
			return fail("Сервер не хранит объект " + (obj == null ? "null" : obj.getClass().getName()));
		try {
			if (delete) {
				if (obj instanceof payreg)
					deletePayment((payreg) obj);
				else
					store.delete(obj);
				return ok("Удалено: " + obj);
			}
			Object row = store.save(obj);
			defaults(row);
			actPeriod(idSession, row);
			FlexMsg res = ok("Сохранено: " + row);
			res.setVal(row);
			return res;
		} catch (IllegalStateException e) {
			return fail(e.getMessage());
		}
	}

	/** A new account takes the current period of its district; a new district the last period. */
	private void defaults(Object row) {
		if (row instanceof account) {
			account a = (account) row;
			if (a.getCurr_period() == null && a.getBuilding() != null && a.getBuilding().getDistrict() != null)
				a.setCurr_period(store.districtPeriods.get(a.getBuilding().getDistrict().getDistrict_s()));
		}
		if (row instanceof district && !store.districtPeriods.containsKey(((district) row).getDistrict_s())) {
			List<Period> list = store.periods();
			if (!list.isEmpty())
				store.districtPeriods.put(((district) row).getDistrict_s(), list.get(list.size() - 1).getPeriod());
		}
	}

	/**
	 * A new act without a period takes the month of its date, else the user's current period
	 * (the acts form lists the acts of that period).
	 */
	private void actPeriod(String idSession, Object row) {
		if (!(row instanceof add_sub) || ((add_sub) row).getPeriod() != null)
			return;
		add_sub act = (add_sub) row;
		if (act.getDate_act() != null) {
			act.setPeriod(ymd(act.getDate_act()) / 100);
			return;
		}
		Session s = touch(idSession);
		Period per = s == null ? null : store.get(Period.class, store.userPeriods.get(s.idUser));
		List<Period> list = store.periods();
		if (per == null && !list.isEmpty())
			per = list.get(list.size() - 1);
		if (per != null)
			act.setPeriod(per.getPeriod());
	}

	@Override
	public FlexMsg deleteAccount(String idSession, Integer idAccount) {
		touch(idSession);
		account a = store.get(account.class, idAccount);
		if (a == null)
			return fail("Л-счет не найден: " + idAccount);
		int cnt = deleteAccountData(a);
		return ok("Удален л-счет " + a + " (записей: " + cnt + ")");
	}

	@Override
	public FlexMsg deleteDistrict(String idSession, district ds) {
		touch(idSession);
		district d = ds == null ? null : store.get(district.class, ds.getDistrict_s());
		if (d == null)
			return fail("Район не найден: " + ds);
		int cnt = 0;
		for (account a : store.find(account.class, a -> a.getBuilding() != null && d.equals(a.getBuilding().getDistrict())))
			cnt += deleteAccountData(a);
		cnt += store.deleteWithDependents(d);
		store.districtPeriods.remove(d.getDistrict_s());
		return ok("Удален район " + d + " (записей: " + cnt + ")");
	}

	/** The account with everything that points at it, its debts and inventory acts. */
	private int deleteAccountData(account a) {
		Integer id = a.getAccount_s();
		int cnt = 0;
		for (AccountDebt d : store.find(AccountDebt.class, d -> id.equals(d.getIdAccountInt())))
			cnt += store.deleteWithDependents(d);
		for (AccountActInventory i : store.find(AccountActInventory.class, i -> id.equals(i.getIdAccountInt())))
			cnt += store.deleteWithDependents(i);
		return cnt + store.deleteWithDependents(a);
	}

	// ==================================================================
	//   					Payments, trips, readings
	// ==================================================================

	@Override
	public FlexMsg registerPayment(String idSession, PaymentToRegister payment) {
		touch(idSession);
		account a = store.get(account.class, payment.getIdAccount());
		if (a == null)
			return fail("Л-счет не найден: " + payment.getIdAccount());
		if (payment.getDatePayment() == null)
			return fail("Не задана дата платежа");
		payment.calc();
		if (payment.getPayTotal() == null || payment.getPayTotal().signum() <= 0)
			return fail("Сумма платежа должна быть больше нуля");
		payreg p = new payreg();
		p.setAccount(a);
		p.setDate_payment(payment.getDatePayment());
		p.setSum_payment(payment.getPayTotal());
		p.setSubkpay(payment.getKindPay());
		store.save(p);
		return ok("Платеж " + p.getPayreg_s() + " на сумму " + p.getSum_payment() + " зарегистрирован по л-счету "
				+ a.getNum_account());
	}

	@Override
	public FlexMsg registerPaymentToDebt(String idSession, PaymentRegisterToDebt payment) {
		touch(idSession);
		AccountDebt d = payment.getAccDebt() == null ? null
				: store.get(AccountDebt.class, payment.getAccDebt().getIdAccountDebt());
		if (d == null)
			return fail("Не выбрано постановление");
		payreg p = store.get(payreg.class, payment.getIdPayment());
		if (p == null)
			return fail("Платеж не найден: " + payment.getIdPayment());
		if (p.getAccount() == null || !p.getAccount().getAccount_s().equals(d.getIdAccountInt()))
			return fail("Платеж и постановление относятся к разным л-счетам");
		store.paymentDebts.put(p.getPayreg_s(), d.getIdAccountDebt());
		return ok("Платеж " + p.getPayreg_s() + " отнесен на постановление " + d.getNumLawSuit());
	}

	@Override
	public FlexMsg recalcPaymentForDebt(String idSession, Integer idAccountDebt) {
		touch(idSession);
		AccountDebt d = store.get(AccountDebt.class, idAccountDebt);
		if (d == null)
			return fail("Постановление не найдено: " + idAccountDebt);
		BigDecimal paid = BigDecimal.ZERO;
		for (Map.Entry<Integer, Integer> e : store.paymentDebts.entrySet()) {
			payreg p = store.get(payreg.class, e.getKey());
			if (p != null && e.getValue().equals(idAccountDebt) && p.getSum_payment() != null)
				paid = paid.add(p.getSum_payment());
		}
		d.setSumPaid(paid);
		return ok("Оплачено по постановлению " + d.getNumLawSuit() + ": " + paid + " из " + d.getSumLawSuit());
	}

	@Override
	public FlexMsg registerMeterage(String idSession, MeterageToRegister meterage) {
		touch(idSession);
		grp_ctr c = store.get(grp_ctr.class, meterage.getIdCounter());
		if (c == null)
			return fail("Прибор учета не найден: " + meterage.getIdCounter());
		if (meterage.getDateMeterage() == null || meterage.getValueMeterage() == null)
			return fail("Не заданы дата или значение показания");
		grp_mtrage m = new grp_mtrage();
		m.setGrpctr(c);
		m.setDreadout(meterage.getDateMeterage());
		m.setReadout(meterage.getValueMeterage());
		store.save(m);
		return ok("Показание " + m.getReadout() + " на " + day(m.getDreadout()) + " записано по прибору " + c);
	}

	@Override
	public FlexMsg deletePayments(String idSession, int idKindPay, Date dateStart, Date dateEnd, Integer idDistrict) {
		touch(idSession);
		if (dateStart == null || dateEnd == null)
			return fail("Не задан интервал дат");
		List<payreg> list = store.find(payreg.class, p -> p.getSubkpay() != null
				&& p.getSubkpay().getId_kpay().intValue() == idKindPay && p.getDate_payment() != null
				&& ymd(p.getDate_payment()) >= ymd(dateStart) && ymd(p.getDate_payment()) <= ymd(dateEnd)
				&& (idDistrict == null || (p.getAccount() != null && p.getAccount().getBuilding() != null
						&& p.getAccount().getBuilding().getDistrict().getDistrict_s().intValue() == idDistrict.intValue())));
		for (payreg p : list)
			deletePayment(p);
		sub_kpay kind = store.get(sub_kpay.class, idKindPay);
		return ok("Удалено платежей: " + list.size() + " (" + kind + ", с " + day(dateStart) + " по " + day(dateEnd)
				+ (idDistrict != null ? ", район " + store.get(district.class, idDistrict) : "") + ")");
	}

	@Override
	public FlexMsg deletePayments(String idSession, DocTripInfo trip) {
		touch(idSession);
		DocTripInfo t = trip == null ? null : store.get(DocTripInfo.class, trip.getIdTrip());
		if (t == null)
			return fail("Рейс не найден: " + trip);
		int cnt = 0;
		List<Integer> ids = store.tripPayments.remove(t.getIdTrip());
		for (Integer id : ids != null ? ids : Collections.<Integer>emptyList()) {
			payreg p = store.get(payreg.class, id);
			if (p != null) {
				deletePayment(p);
				cnt++;
			}
		}
		store.delete(t);
		return ok("Удален рейс " + t + ": платежей " + cnt);
	}

	private void deletePayment(payreg p) {
		store.paymentDebts.remove(p.getPayreg_s());
		store.tripPayments.values().forEach(ids -> ids.remove(p.getPayreg_s()));
		store.deleteWithDependents(p);
	}

	/**
	 * A trip file holds one payment per line: "account number;dd.MM.yyyy;sum" (UTF-8).
	 * Lines that do not parse or name no known account are rejected and listed in
	 * the report; the accepted ones are kept as documents for importDocumentsFromTrip.
	 */
	@Override
	public ITripPayAnl transferAndAnalyzeTrip(String idSession, byte[] body, String fileName, Hashtable<String, Object> par) {
		touch(idSession);
		TripPayAnl res = new TripPayAnl();
		if (Boolean.TRUE.equals(par.get("TRIP_PAYMENT_CHECK_DUPLICATE"))
				&& store.first(DocTripInfo.class, t -> t.getNameTrip() != null && t.getNameTrip().equals(fileName)) != null) {
			res.setWasImportedAlready(true);
			return res;
		}
		sub_kpay kind = (sub_kpay) par.get("KIND_PAYMENT_OBJECT");
		StringBuilder rejected = new StringBuilder();
		String[] lines = new String(body, StandardCharsets.UTF_8).split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.isEmpty())
				continue;
			res.setAllRows(res.getAllRows() + 1);
			String[] f = line.split(";");
			account a = f.length < 3 ? null : store.first(account.class, x -> f[0].trim().equals(x.getNum_account()));
			Date dt = f.length < 3 ? null : parseDay(f[1].trim());
			BigDecimal sum = f.length < 3 ? null : parseSum(f[2].trim());
			String err = f.length < 3 ? "ожидается \"л-счет;дд.мм.гггг;сумма\""
					: a == null ? "л-счет не найден" : dt == null ? "неверная дата"
					: sum == null || sum.signum() <= 0 ? "неверная сумма" : null;
			if (err != null) {
				rejected.append("строка ").append(i + 1).append(": ").append(err).append(" | ").append(line).append('\n');
				continue;
			}
			payreg p = new payreg();
			p.setAccount(a);
			p.setDate_payment(dt);
			p.setSum_payment(sum);
			p.setSubkpay(kind);
			res.getDocuments().add(p);
		}
		res.setAcceptedRows(res.getDocuments().size());
		res.setAnalyzeProcessFlag(true);
		if (rejected.length() > 0) {
			res.setReportGenerateAllowed(true);
			res.setReport(textReport("DIAG_IMPPAY.txt", "Рейс " + fileName + ": всего строк " + res.getAllRows()
					+ ", принято " + res.getAcceptedRows() + "\nОтклоненные строки:\n" + rejected));
		}
		return res;
	}

	@Override
	public ITripPayAnl importDocumentsFromTrip(String idSession, String fileName, sub_kpay kindPay, Hashtable<String, Object> par) {
		touch(idSession);
		Object obj = par.get("TRIP_PAYMENT_OBJECT");
		TripPayAnl res = obj instanceof TripPayAnl ? (TripPayAnl) obj : new TripPayAnl();
		if (!res.isAnalyzeProcessFlag() || res.getDocuments().isEmpty()) {
			res.setImportProcessFlag(false);
			res.setImportProcessError("Рейс не проанализирован или в нем нет принятых документов");
			return res;
		}
		List<Integer> ids = new ArrayList<Integer>();
		BigDecimal sum = BigDecimal.ZERO;
		for (Object doc : res.getDocuments()) {
			payreg p = (payreg) doc;
			if (kindPay != null)
				p.setSubkpay(kindPay);
			p = store.save(p);
			ids.add(p.getPayreg_s());
			sum = sum.add(p.getSum_payment());
		}
		DocTripInfo trip = new DocTripInfo();
		trip.setNameTrip(fileName);
		trip.setDateTrip(new Date());
		trip.setAmountDoc(ids.size());
		trip.setSumTrip(sum);
		store.save(trip);
		store.tripPayments.put(trip.getIdTrip(), ids);
		res.getDocuments().clear();
		res.setImportProcessFlag(true);
		return res;
	}

	// ==================================================================
	//   	Calculations: NOT rebuilt. Plain stand-ins: they check that the account
	//   	(building, street, district) exists and answer with a message naming what was
	//   	asked for which period; no charges are computed or stored.
	// ==================================================================

	@Override
	public FlexMsg makeCalcForAccount(String idSession, Integer idAccount, PeriodBean periodBean) {
		touch(idSession);
		account a = store.get(account.class, idAccount);
		return a == null ? fail("Л-счет не найден: " + idAccount) : calcAnswer("Расчет по л-счету " + a, periodBean);
	}

	@Override
	public FlexMsg makeCalcForBuilding(String idSession, Integer idBuilding, PeriodBean periodBean) {
		touch(idSession);
		building b = store.get(building.class, idBuilding);
		return b == null ? fail("Дом не найден: " + idBuilding) : calcAnswer("Расчет по дому " + b, periodBean);
	}

	@Override
	public FlexMsg makeCalcForStreet(String idSession, int idStreet, PeriodBean periodBean) {
		touch(idSession);
		street s = store.get(street.class, idStreet);
		return s == null ? fail("Улица не найдена: " + idStreet) : calcAnswer("Расчет по улице " + s, periodBean);
	}

	@Override
	public FlexMsg makeCalcForStreetWithEtalonComparison(String idSession, int idStreet, PeriodBean periodBean) {
		touch(idSession);
		street s = store.get(street.class, idStreet);
		return s == null ? fail("Улица не найдена: " + idStreet)
				: calcAnswer("Расчет по улице " + s + " со сравнением с эталоном", periodBean);
	}

	@Override
	public FlexMsg makeCalcForDistrict(String idSession, Integer idDistrict, PeriodBean periodBean) {
		touch(idSession);
		district d = store.get(district.class, idDistrict);
		return d == null ? fail("Район не найден: " + idDistrict) : calcAnswer("Расчет по району " + d, periodBean);
	}

	@Override
	public FlexMsg getCalcHTMLReport(String idSession, ViewAccount account, Integer period) {
		touch(idSession);
		account a = account == null ? null : store.get(account.class, account.getIdAccountInt());
		if (a == null)
			return fail("Л-счет не найден");
		return ok("<html><body><h3>Расчетный лист</h3><p>Л-счет: " + a.getNum_account() + ", " + a.getFio()
				+ "</p><p>Период: " + Store.periodName(period)
				+ "</p><p>Стенд сервера: начисления не рассчитываются.</p></body></html>");
	}

	@Override
	public FlexMsg copyCalcIntoEtalon(String idSession, Integer idAccount, Integer period, boolean overwrite) {
		touch(idSession);
		account a = store.get(account.class, idAccount);
		return a == null ? fail("Л-счет не найден: " + idAccount)
				: ok("Копирование расчета в эталон по л-счету " + a + " за период " + Store.periodName(period)
						+ (overwrite ? " с заменой" : "") + ": стенд сервера расчет не хранит");
	}

	@Override
	public FlexMsg makeSplitBalanceForNonSplitted(String idSession, district ds) {
		touch(idSession);
		district d = ds == null ? null : store.get(district.class, ds.getDistrict_s());
		return d == null ? fail("Район не найден: " + ds)
				: ok("Разбивка сальдо по району " + d + ": стенд сервера сальдо не вычисляет");
	}

	@Override
	public FlexMsg generateTripInventory(String idSession, Integer idDistrict) {
		touch(idSession);
		district d = store.get(district.class, idDistrict);
		return d == null ? fail("Район не найден: " + idDistrict)
				: ok("Акты инвентаризации по рейсам района " + d + ": стенд сервера акты не формирует");
	}

	private static FlexMsg calcAnswer(String what, PeriodBean periodBean) {
		String per = periodBean != null && periodBean.isFilled() ? periodBean.getStrCurrentPeriod() : "(не задан)";
		return ok(what + " за период " + per + " выполнен стендом сервера: начисления не вычисляются.");
	}

	// ==================================================================
	//   		Periods: the current period of districts and accounts moves along the
	//   		period list (the balance itself is not computed)
	// ==================================================================

	@Override
	public FlexMsg isPeriodCloseable(String idSession, district ds) {
		touch(idSession);
		district d = ds == null ? null : store.get(district.class, ds.getDistrict_s());
		if (d == null)
			return fail("Район не найден: " + ds);
		return closeable("района " + d, store.districtPeriods.get(d.getDistrict_s()));
	}

	@Override
	public FlexMsg isPeriodCloseable(String idSession, Integer idAccount) {
		touch(idSession);
		account a = store.get(account.class, idAccount);
		return a == null ? fail("Л-счет не найден: " + idAccount) : closeable("л-счета " + a, a.getCurr_period());
	}

	@Override
	public FlexMsg makeBalanceToNextPeriodDistrict(String idSession, district ds) {
		return moveDistrict(idSession, ds, 1);
	}

	@Override
	public FlexMsg makeBalanceToNextPeriodAccount(String idSession, Integer idAccount) {
		return moveAccount(idSession, idAccount, 1);
	}

	@Override
	public FlexMsg makePeriodToOpenForDistrict(String idSession, district ds) {
		return moveDistrict(idSession, ds, -1);
	}

	@Override
	public FlexMsg makePeriodToOpen(String idSession, Integer idAccount) {
		return moveAccount(idSession, idAccount, -1);
	}

	@Override
	public Integer getMaxClosedPeriodByDsBld(String idSession, Integer idBuilding) {
		touch(idSession);
		building b = store.get(building.class, idBuilding);
		if (b == null || b.getDistrict() == null)
			return null;
		return store.periodStep(store.districtPeriods.get(b.getDistrict().getDistrict_s()), -1);
	}

	private FlexMsg closeable(String whose, Integer current) {
		if (store.periodStep(current, 1) == null)
			return fail("Период " + Store.periodName(current) + " " + whose
					+ " последний в справочнике периодов: закрыть его нельзя");
		return ok("Период " + Store.periodName(current) + " " + whose + " можно закрыть");
	}

	/** Closes (step 1) or opens again (step -1) the period of a district and its accounts in it. */
	private FlexMsg moveDistrict(String idSession, district ds, int step) {
		touch(idSession);
		district d = ds == null ? null : store.get(district.class, ds.getDistrict_s());
		if (d == null)
			return fail("Район не найден: " + ds);
		Integer cur = store.districtPeriods.get(d.getDistrict_s());
		Integer to = store.periodStep(cur, step);
		if (to == null)
			return fail("Нет " + (step > 0 ? "следующего" : "предыдущего") + " периода для " + Store.periodName(cur));
		store.districtPeriods.put(d.getDistrict_s(), to);
		int cnt = 0;
		for (account a : store.find(account.class, a -> a.getBuilding() != null && d.equals(a.getBuilding().getDistrict())
				&& cur.equals(a.getCurr_period()))) {
			a.setCurr_period(to);
			cnt++;
		}
		return ok("Район " + d + ": текущий период " + Store.periodName(to) + " (л-счетов: " + cnt + ")");
	}

	private FlexMsg moveAccount(String idSession, Integer idAccount, int step) {
		touch(idSession);
		account a = store.get(account.class, idAccount);
		if (a == null)
			return fail("Л-счет не найден: " + idAccount);
		Integer to = store.periodStep(a.getCurr_period(), step);
		if (to == null)
			return fail("Нет " + (step > 0 ? "следующего" : "предыдущего") + " периода для "
					+ Store.periodName(a.getCurr_period()));
		a.setCurr_period(to);
		return ok("Л-счет " + a + ": текущий период " + Store.periodName(to));
	}

	// ==================================================================
	//   		Reports: lookups are real; rendering is NOT rebuilt (makeReport is a plain
	//   		stand-in: a small text file naming the report and the parameters it got)
	// ==================================================================

	@Override
	public flex_rep getFlexReport(String idSession, String code) {
		touch(idSession);
		return store.first(flex_rep.class, r -> code != null && code.equals(r.getCode_obj()));
	}

	@Override
	public flex_rep getFlexReport(String idSession, String group, Short index) {
		touch(idSession);
		return store.first(flex_rep.class, r -> group != null && group.equals(r.getGrp_obj())
				&& index != null && index.equals(r.getNum_obj()));
	}

	@Override
	public List<Object> getReportList(String idSession, String group, String name) {
		touch(idSession);
		// without a name: every report of the group, by index (the account reports of WPOper)
		List<flex_rep> res = store.find(flex_rep.class, r -> group != null && group.equals(r.getGrp_obj())
				&& (name == null || name.equals(r.getCode_obj())));
		res.sort(Comparator.comparing(flex_rep::getNum_obj, Comparator.nullsLast(Comparator.<Short>naturalOrder())));
		return new ArrayList<Object>(res);
	}

	@Override
	public FlexMsg getReportDescription(flex_rep report) {
		flex_rep r = report == null ? null : store.get(flex_rep.class, report.getFlex_rep_s());
		if (r == null)
			return fail("Отчет не найден: " + report);
		FlexMsg res = ok("Описание отчета " + r);
		res.setVal(r.getDescr_obj());
		res.setFlexMsgValTypeEnum(FlexMsgValTypeEnum.TXT);
		return res;
	}

	@Override
	public FlexReportObject makeReport(String idSession, flex_rep report, Hashtable<String, Object> par) {
		touch(idSession);
		if (report == null) {
			FlexReportObject fro = new FlexReportObject();
			fro.setStatusReportMsg("Отчет не задан");
			return fro;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("Отчет: ").append(report.getName_obj()).append(" (").append(report.getCode_obj()).append(")\n");
		sb.append("Стенд сервера: отчет не строится, здесь перечислены полученные параметры.\n");
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(par).entrySet())
			sb.append(e.getKey()).append(" = ").append(describe(e.getValue())).append('\n');
		String name = report.getCode_obj() != null ? report.getCode_obj() : "report_" + report.getFlex_rep_s();
		return textReport(name + ".txt", sb.toString());
	}

	// ==================================================================
	//   		Conversion: NOT rebuilt. Plain stand-ins naming the file and district got.
	// ==================================================================

	@Override
	public FlexReportObject preConversion(String idSession, Map<String, Object> par) {
		touch(idSession);
		return textReport("PreConversion.txt", "Анализ файла конверсии\n" + conversionInput(par)
				+ "\nСтенд сервера: файл не разбирается.\n");
	}

	@Override
	public FlexMsg makeConversion(String idSession, Map<String, Object> par) {
		touch(idSession);
		return ok("Конверсия " + conversionInput(par) + ": стенд сервера данные не загружает");
	}

	private static String conversionInput(Map<String, Object> par) {
		return "файл " + par.get("importFileName") + " (" + par.get("IMPORT_FILE_EXCEL_TYPE") + ", "
				+ describe(par.get("IMPORT_FILE_BODY_ARRAY")) + ") в район " + par.get("CURRENTS_DS");
	}

	// ==================================================================
	//   		Tenant cabinet: NOT rebuilt. Nothing is sent anywhere; a synchronization
	//   		only marks the accounts that have a tenant password as synchronized now.
	// ==================================================================

	@Override
	public FlexMsg checkTenantService(String idSession) {
		touch(idSession);
		return ok("Сервис кабинета жильца: стенд сервера, обмен с кабинетом не выполняется");
	}

	@Override
	public TenantSyncInfo synchronizeWithTenantService(String idSession, district ds) {
		touch(idSession);
		district d = ds == null ? null : store.get(district.class, ds.getDistrict_s());
		return tenantSync(d == null ? Collections.<account>emptyList()
				: store.find(account.class, a -> a.getBuilding() != null && d.equals(a.getBuilding().getDistrict())), d != null);
	}

	@Override
	public TenantSyncInfo synchronizeWithTenantService(String idSession, account acc) {
		touch(idSession);
		account a = acc == null ? null : store.get(account.class, acc.getAccount_s());
		return tenantSync(a == null ? Collections.<account>emptyList() : Collections.singletonList(a), a != null);
	}

	private static TenantSyncInfo tenantSync(List<account> accs, boolean found) {
		TenantSyncInfo res = new TenantSyncInfo();
		Date now = new Date();
		for (account a : accs) {
			if (a.getTenantPassword() != null && !a.getTenantPassword().trim().isEmpty()) {
				a.setTenantSyncDate(now);
				a.setTenantHasToBeSync(false);
				res.setAmountRecordHandled(res.getAmountRecordHandled() + 1);
			}
		}
		res.setFlagOper(found);
		return res;
	}

	// ==================================================================
	//   		Server and database: the stand-in's own settings (no database behind)
	// ==================================================================

	@Override
	public OsTypeEnum getServerOSType() {
		return OsTypeEnum.fromOsName(System.getProperty("os.name"));
	}

	@Override
	public FlexVersion getFlexVersion(String idSession) {
		touch(idSession);
		return VERSION;
	}

	@Override
	public DbCredInfo getDbProperties(String jndiName) {
		if (!DB_JNDI.equals(jndiName))
			return null;
		DbCredInfo res = new DbCredInfo();
		res.setUserName(DB_USER);
		return res;
	}

	@Override
	public DbNamePath getDbNamePath(String idSession) {
		touch(idSession);
		DbNamePath res = new DbNamePath();
		res.setDbName(DB_NAME);
		res.setDbPath(DB_TOOLS);
		return res;
	}

	// ==================================================================
	//   					Helpers
	// ==================================================================

	private static FlexMsg ok(String msg) {
		return new FlexMsg(true, msg);
	}

	private static FlexMsg fail(String msg) {
		return new FlexMsg(false, msg);
	}

	private static boolean is(Boolean b) {
		return b != null && b;
	}

	private static FlexReportObject textReport(String name, String text) {
		FlexReportObject fro = new FlexReportObject();
		fro.setReportCreatedOk(true);
		fro.setNameReport(name);
		fro.setFileContent(text.getBytes(StandardCharsets.UTF_8));
		fro.setStatusReportMsg("Отчет сформирован: " + name);
		return fro;
	}

	/** A report parameter as text. */
	private static String describe(Object val) {
		if (val instanceof PeriodBean)
			return String.valueOf(((PeriodBean) val).getStrCurrentPeriod());
		if (val instanceof Date)
			return day((Date) val);
		if (val instanceof byte[])
			return ((byte[]) val).length + " байт";
		if (val instanceof FileBody)
			return ((FileBody) val).getFile() + " (" + describe(((FileBody) val).getBody()) + ")";
		if (val instanceof ITripPayAnl)
			return "строк " + ((ITripPayAnl) val).getAllRows() + ", принято " + ((ITripPayAnl) val).getAcceptedRows();
		return String.valueOf(val);
	}

	private static String day(Date dt) {
		return new SimpleDateFormat("dd.MM.yyyy").format(dt);
	}

	private static int ymd(Date dt) {
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(dt));
	}

	private static Date parseDay(String text) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		sdf.setLenient(false);
		try {
			return sdf.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static BigDecimal parseSum(String text) {
		try {
			return new BigDecimal(text.replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
