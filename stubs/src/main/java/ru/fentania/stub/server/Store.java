/*
 * Part of the server stand-in: the server's data, kept in memory and seeded at start with a small
 * readable data set (users with each role, balance holder 1, periods, districts, streets,
 * buildings, accounts with persons, codes, kinds of payment, payments, counters with readings,
 * acts, debts, reports, report criteria, import settings). It rebuilds the storage work: ids,
 * lookups, saves and deletes with the links between the rows. It does not rebuild a database:
 * no SQL, no transactions, nothing is kept after the stand-in stops.
 * The stand-in serves one request at a time (FlexServerStub), so the store takes no locks.
 */
package ru.fentania.stub.server;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ru.fentania.flex.client.OrgTypeEnum;
import ru.fentania.flex.common.bean.WPOperSearchBean;
import ru.fentania.flex.model.account.AccountActInventory;
import ru.fentania.flex.model.account.AccountDebt;
import ru.fentania.flex.model.misc.Period;
import ru.fentania.flex.server.card.bean.DocTripInfo;
import ru.lanvitra.flex.blh;
import ru.lanvitra.flex.blh_as;
import ru.lanvitra.flex.account.acc_as;
import ru.lanvitra.flex.account.acc_code;
import ru.lanvitra.flex.account.acc_detail;
import ru.lanvitra.flex.account.acc_equip;
import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.account.grp_acc;
import ru.lanvitra.flex.account.payreg;
import ru.lanvitra.flex.address.build_as;
import ru.lanvitra.flex.address.build_code;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.address.grp_build;
import ru.lanvitra.flex.address.street;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.admin.flex_start;
import ru.lanvitra.flex.admin.flex_user;
import ru.lanvitra.flex.admin.rep_code;
import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.lanvitra.flex.misc.add_sub;
import ru.lanvitra.flex.misc.df_rep;
import ru.lanvitra.flex.misc.grp_ctr;
import ru.lanvitra.flex.misc.grp_mtrage;
import ru.lanvitra.flex.misc.pay_imp;

/**
 * In-memory tables, one per stored class, rows by id. Objects come from the client as copies
 * (HTTP invoker), so a save points the references of the copy back at the stored rows and
 * copies the values into the stored row: every row keeps seeing the same instances.
 * Collections of a row hold either links (acc_as, grp_acc... no id, saved with the row) or
 * children with an id (readings grp_mtrage of a counter, kept in their own table as well).
 */
public class Store {

	/** Rows of one stored class by id, and its id property. */
	private static class Table {
		final PropertyDescriptor id;
		final Map<Object, Object> rows = new LinkedHashMap<Object, Object>();

		Table(PropertyDescriptor id) {
			this.id = id;
		}
	}

	private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();
	private final Map<Class<?>, List<PropertyDescriptor>> propsCache = new HashMap<Class<?>, List<PropertyDescriptor>>();

	// текущий период (yyyyMM) района по district_s
	final Map<Short, Integer> districtPeriods = new HashMap<Short, Integer>();
	// выбранный пользователем период (Period.idPeriod) по flex_user_s
	final Map<Integer, Short> userPeriods = new HashMap<Integer, Short>();
	// критерии поиска л-счетов пользователя по flex_user_s
	final Map<Integer, WPOperSearchBean> userSearches = new HashMap<Integer, WPOperSearchBean>();
	// платежи (payreg_s) загруженного рейса по DocTripInfo.idTrip
	final Map<Integer, List<Integer>> tripPayments = new HashMap<Integer, List<Integer>>();
	// постановление (AccountDebt.idAccountDebt), к которому отнесен платеж, по payreg_s
	final Map<Integer, Integer> paymentDebts = new HashMap<Integer, Integer>();

	public Store() {
		register(blh.class, "blh_s");
		register(flex_start.class, "flex_start_s");
		register(flex_user.class, "flex_user_s");
		register(Period.class, "idPeriod");
		register(district.class, "district_s");
		register(street.class, "street_s");
		register(building.class, "building_s");
		register(account.class, "account_s");
		register(acc_detail.class, "acc_detail_s");
		register(acc_code.class, "acc_code_s");
		register(acc_equip.class, "acc_equip_s");
		register(build_code.class, "build_code_s");
		register(sub_code.class, "id_code");
		register(sub_kpay.class, "id_kpay");
		register(payreg.class, "payreg_s");
		register(grp_ctr.class, "grp_ctr_s");
		register(grp_mtrage.class, "grp_mtrage_s");
		register(add_sub.class, "add_sub_s");
		register(AccountDebt.class, "idAccountDebt");
		register(AccountActInventory.class, "idActInventory");
		register(flex_rep.class, "flex_rep_s");
		register(rep_code.class, "rep_code_s");
		register(df_rep.class, "df_rep_s");
		register(pay_imp.class, "pay_imp_s");
		register(DocTripInfo.class, "idTrip");
		seed();
	}

	// ==================================================================
	//   					Lookups
	// ==================================================================

	public boolean isStored(Class<?> type) {
		return tables.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> all(Class<T> type) {
		return new ArrayList<T>((Collection<T>) table(type).rows.values());
	}

	public <T> List<T> find(Class<T> type, Predicate<? super T> cond) {
		List<T> res = new ArrayList<T>();
		for (T row : all(type)) {
			if (cond.test(row))
				res.add(row);
		}
		return res;
	}

	public <T> T first(Class<T> type, Predicate<? super T> cond) {
		List<T> res = find(type, cond);
		return res.isEmpty() ? null : res.get(0);
	}

	/**
	 * Row by id; a numeric id of another width (short for Integer...) is converted. Null if none.
	 */
	public <T> T get(Class<T> type, Object id) {
		Table t = table(type);
		return id == null ? null : type.cast(t.rows.get(key(t, id)));
	}

	// ==================================================================
	//   					Saves and deletes
	// ==================================================================

	/**
	 * Inserts (a new id when the object has none) or updates the row; returns the stored row.
	 */
	@SuppressWarnings("unchecked")
	public <T> T save(T obj) {
		Table t = table(obj.getClass());
		Object id = read(t.id, obj);
		Object row = id == null ? null : t.rows.get(key(t, id));
		if (row == null)
			row = obj;
		relink(obj, row);
		if (row != obj) {
			dropLostChildren(row, obj);
			for (PropertyDescriptor p : props(obj.getClass()))
				write(p, row, read(p, obj));
		} else {
			if (id == null)
				write(t.id, obj, nextId(t));
			t.rows.put(key(t, read(t.id, obj)), obj);
		}
		for (Object child : children(row)) {
			Table ct = tables.get(child.getClass());
			if (read(ct.id, child) == null)
				write(ct.id, child, nextId(ct));
			ct.rows.put(key(ct, read(ct.id, child)), child);
		}
		attachToParents(row);
		return (T) row;
	}

	/**
	 * Deletes the row with its children (readings of a counter); refuses (IllegalStateException
	 * with the reason) while another row or link points at it.
	 */
	public void delete(Object obj) {
		Object row = rowOf(obj);
		if (row == null)
			throw new IllegalStateException("Объект не найден: " + obj);
		for (Object other : allRows()) {
			if (other != row && (refersTo(other, row) || linksTo(other, row)))
				throw new IllegalStateException("Объект \"" + row + "\" используется: " + other);
		}
		remove(row);
	}

	/**
	 * Deletes the row and, first, every row that points at it (recursively); links to it are
	 * taken out of the collections that hold them. Returns the number of rows deleted.
	 */
	public int deleteWithDependents(Object obj) {
		Object row = rowOf(obj);
		if (row == null)
			return 0;
		int cnt = 0;
		List<Object> users = new ArrayList<Object>();
		for (Object other : allRows()) {
			if (refersTo(other, row))
				users.add(other);
			for (Collection<?> c : collections(other))
				c.removeIf(el -> !tables.containsKey(el.getClass()) && refersTo(el, row));
		}
		for (Object user : users)
			cnt += deleteWithDependents(user);
		if (rowOf(row) != null) {
			remove(row);
			cnt++;
		}
		return cnt;
	}

	private Object rowOf(Object obj) {
		Table t = table(obj.getClass());
		Object id = read(t.id, obj);
		return id == null ? null : t.rows.get(key(t, id));
	}

	private void remove(Object row) {
		Table t = table(row.getClass());
		t.rows.remove(key(t, read(t.id, row)));
		for (Object child : children(row))
			remove(child);
		for (Object parent : parents(row)) {
			for (PropertyDescriptor cp : props(parent.getClass())) {
				if (elementType(cp) == row.getClass())
					((Collection<?>) read(cp, parent)).remove(row);
			}
		}
	}

	/**
	 * References of obj (and of the links in its collections) are pointed at the stored rows;
	 * a reference to obj itself, or an empty back-reference of a link, at self.
	 */
	private void relink(Object obj, Object self) {
		for (PropertyDescriptor p : props(obj.getClass())) {
			Object val = read(p, obj);
			if (val instanceof Collection) {
				for (Object el : (Collection<?>) val) {
					for (PropertyDescriptor ep : props(el.getClass())) {
						Object ev = read(ep, el);
						Object sv = ev == null && ep.getPropertyType().isInstance(self) ? self
								: ev instanceof Collection ? ev : stored(ev, obj, self);
						if (sv != ev)
							write(ep, el, sv);
					}
				}
			} else if (stored(val, obj, self) != val) {
				write(p, obj, stored(val, obj, self));
			}
		}
	}

	private Object stored(Object val, Object obj, Object self) {
		if (val == null)
			return null;
		if (val == obj || val == self || (val.getClass() == self.getClass() && val.equals(self)))
			return self;
		Table t = tables.get(val.getClass());
		if (t == null)
			return val;
		Object id = read(t.id, val);
		Object row = id == null ? null : t.rows.get(key(t, id));
		return row != null ? row : val;
	}

	/** Children of the old row that the new version no longer holds leave their table. */
	private void dropLostChildren(Object row, Object obj) {
		List<Object> kept = children(obj);
		for (Object child : children(row)) {
			if (!kept.contains(child))
				remove(child);
		}
	}

	/** A child saved by itself replaces its copy in the collection of its parent row. */
	@SuppressWarnings("unchecked")
	private void attachToParents(Object row) {
		for (Object parent : parents(row)) {
			for (PropertyDescriptor cp : props(parent.getClass())) {
				if (elementType(cp) == row.getClass()) {
					Collection<Object> c = (Collection<Object>) read(cp, parent);
					c.remove(row);
					c.add(row);
				}
			}
		}
	}

	/** Stored rows that the row points at. */
	private List<Object> parents(Object row) {
		List<Object> res = new ArrayList<Object>();
		for (PropertyDescriptor p : props(row.getClass())) {
			Object val = read(p, row);
			if (val != null && val != row && tables.containsKey(val.getClass()) && rowOf(val) == val)
				res.add(val);
		}
		return res;
	}

	/** Elements with an id (stored classes) in the collections of obj. */
	private List<Object> children(Object obj) {
		List<Object> res = new ArrayList<Object>();
		for (Collection<?> c : collections(obj)) {
			for (Object el : c) {
				if (tables.containsKey(el.getClass()))
					res.add(el);
			}
		}
		return res;
	}

	private List<Collection<?>> collections(Object obj) {
		List<Collection<?>> res = new ArrayList<Collection<?>>();
		for (PropertyDescriptor p : props(obj.getClass())) {
			Object val = read(p, obj);
			if (val instanceof Collection)
				res.add((Collection<?>) val);
		}
		return res;
	}

	/** obj has a plain property holding target (a child of target does not count). */
	private boolean refersTo(Object obj, Object target) {
		if (obj == target || children(target).contains(obj))
			return false;
		for (PropertyDescriptor p : props(obj.getClass())) {
			if (read(p, obj) == target)
				return true;
		}
		return false;
	}

	/** A link in a collection of obj points at target. */
	private boolean linksTo(Object obj, Object target) {
		for (Collection<?> c : collections(obj)) {
			for (Object el : c) {
				if (!tables.containsKey(el.getClass()) && refersTo(el, target))
					return true;
			}
		}
		return false;
	}

	private List<Object> allRows() {
		List<Object> res = new ArrayList<Object>();
		for (Table t : tables.values())
			res.addAll(t.rows.values());
		return res;
	}

	// ==================================================================
	//   					Periods and users
	// ==================================================================

	/** Periods in ascending order of month. */
	public List<Period> periods() {
		List<Period> res = all(Period.class);
		res.sort(Comparator.comparing(Period::getPeriod, Comparator.nullsLast(Comparator.<Integer>naturalOrder())));
		return res;
	}

	/** Month of the period after (step 1) or before (step -1) yyyyMM in the list, null if none. */
	public Integer periodStep(Integer yyyymm, int step) {
		List<Period> list = periods();
		for (int i = 0; i < list.size(); i++) {
			if (yyyymm != null && yyyymm.equals(list.get(i).getPeriod())) {
				int j = i + step;
				return j >= 0 && j < list.size() ? list.get(j).getPeriod() : null;
			}
		}
		return null;
	}

	/** Name of the month yyyyMM as the client shows it ("Март-2024"). */
	public static String periodName(Integer yyyymm) {
		Period p = new Period();
		p.setPeriod(yyyymm);
		return yyyymm == null ? "(не задан)" : p.toString();
	}

	public flex_user user(String login) {
		return login == null ? null : first(flex_user.class, u -> login.equalsIgnoreCase(u.getLogin_name()));
	}

	// ==================================================================
	//   					Reflection helpers
	// ==================================================================

	private void register(Class<?> type, String idProperty) {
		for (PropertyDescriptor p : props(type)) {
			if (p.getName().equals(idProperty)) {
				tables.put(type, new Table(p));
				return;
			}
		}
		throw new IllegalArgumentException("No id property " + idProperty + " in " + type.getName());
	}

	private Table table(Class<?> type) {
		Table t = tables.get(type);
		if (t == null)
			throw new IllegalArgumentException("Сервер не хранит объекты класса " + type.getName());
		return t;
	}

	/** Read/write properties of a class. */
	private List<PropertyDescriptor> props(Class<?> type) {
		List<PropertyDescriptor> res = propsCache.get(type);
		if (res == null) {
			res = new ArrayList<PropertyDescriptor>();
			try {
				for (PropertyDescriptor p : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
					if (p.getReadMethod() != null && p.getWriteMethod() != null)
						res.add(p);
				}
			} catch (IntrospectionException e) {
				throw new IllegalStateException(e);
			}
			propsCache.put(type, res);
		}
		return res;
	}

	/** Element class of a collection property (List<grp_mtrage> gives grp_mtrage), else null. */
	private static Class<?> elementType(PropertyDescriptor p) {
		Type t = p.getReadMethod().getGenericReturnType();
		if (Collection.class.isAssignableFrom(p.getPropertyType()) && t instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
			if (arg instanceof Class)
				return (Class<?>) arg;
		}
		return null;
	}

	private static Object read(PropertyDescriptor p, Object obj) {
		try {
			return p.getReadMethod().invoke(obj);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void write(PropertyDescriptor p, Object obj, Object val) {
		try {
			p.getWriteMethod().invoke(obj, val);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The id as the table keeps it (Short or Integer). */
	private static Object key(Table t, Object id) {
		if (id instanceof Number) {
			if (t.id.getPropertyType() == Short.class)
				return ((Number) id).shortValue();
			if (t.id.getPropertyType() == Integer.class)
				return ((Number) id).intValue();
		}
		return id;
	}

	private static Object nextId(Table t) {
		int max = 0;
		for (Object id : t.rows.keySet())
			max = Math.max(max, ((Number) id).intValue());
		return key(t, max + 1);
	}

	// ==================================================================
	//   					Seed data
	// ==================================================================

	private void seed() {
		blh bh = new blh();
		bh.setName_blh("ООО \"Управляющая компания Северная\"");
		bh.setTypeOrgBalanceHolder(OrgTypeEnum.Ss.getMnemo());
		save(bh);
		flex_start fs = new flex_start();
		fs.setName_start("Основной режим");
		save(fs);

		// пароли хранятся в верхнем регистре (их так сохраняет WPAdmin)
		user("ADMIN", "ADMIN", "Администратор", bh, fs, true, true, true, true);
		user("OPER", "OPER", "Оператор Смирнова Е.В.", bh, fs, false, true, false, false);
		user("BUH", "BUH", "Бухгалтер Орлова Т.Н.", bh, fs, false, false, true, false);
		user("PASP", "PASP", "Паспортист Зайцев И.П.", bh, fs, false, false, false, true);

		for (int per = 202301; per <= 202406; per = per % 100 == 12 ? per + 89 : per + 1) {
			Period p = new Period();
			p.setPeriod(per);
			save(p);
		}

		district dsCenter = district("Центральный", 202406);
		district dsRiver = district("Заречный", 202405);
		street stLenin = street("ул. Ленина");
		street stGarden = street("ул. Садовая");
		street stRiver = street("ул. Речная");
		building b1 = building(dsCenter, stLenin, "10");
		building b2 = building(dsCenter, stGarden, "5");
		building b3 = building(dsRiver, stRiver, "7");

		account a1 = account("100001", "Иванов Иван Иванович", b1, "1");
		account a2 = account("100002", "Петрова Анна Сергеевна", b1, "2");
		account a3 = account("100003", "Сидоров Петр Алексеевич", b2, "12");
		account a4 = account("200001", "Кузнецова Мария Ивановна", b3, "3");
		a1.setTenantPassword("QWERTY");
		person(a1, "Иванов Иван Иванович", "12.03.1970", "4510 123456");
		person(a1, "Иванова Ольга Петровна", "25.07.1974", "4510 654321");
		person(a2, "Петрова Анна Сергеевна", "02.11.1985", "4512 111222");
		person(a3, "Сидоров Петр Алексеевич", "14.01.1962", "4505 333444");
		person(a4, "Кузнецова Мария Ивановна", "30.09.1990", "4515 555666");

		sub_code cdHouse = code("001", "Содержание жилья", "GR01", false);
		sub_code cdWater = code("002", "Холодная вода", "GR02", false);
		sub_code cdHeat = code("003", "Отопление", "GR01", false);
		code("999", "Итого к оплате", "GR01", true);
		for (account a : new account[] { a1, a2, a3, a4 }) {
			accCode(a, cdHouse);
			accCode(a, cdWater);
		}
		accCode(a1, cdHeat);
		build_code bc = new build_code();
		bc.setBuilding(b1);
		bc.setSubcode(cdHeat);
		bc.setActual_date(date("01.01.2024"));
		bc.setActual_per(202401);
		bc.setRate(new BigDecimal("32.50"));
		save(bc);
		acc_equip eq = new acc_equip();
		eq.setAccount(a1);
		eq.setName_equip("Газовая плита");
		eq.setActual_date(date("01.02.2024"));
		eq.setActual_per(202402);
		save(eq);

		sub_kpay kpCash = kpay("Касса");
		sub_kpay kpBank = kpay("Банк");
		sub_kpay kpPost = kpay("Почта");
		payment(a1, "15.05.2024", "1500.00", kpCash);
		payreg bankPay = payment(a1, "10.06.2024", "1520.50", kpBank);
		payment(a2, "20.05.2024", "980.00", kpPost);
		payment(a4, "05.05.2024", "2100.00", kpCash);
		DocTripInfo trip = new DocTripInfo();
		trip.setNameTrip("bank_20240610.txt");
		trip.setDateTrip(date("10.06.2024"));
		trip.setAmountDoc(1);
		trip.setSumTrip(bankPay.getSum_payment());
		save(trip);
		List<Integer> tripPays = new ArrayList<Integer>();
		tripPays.add(bankPay.getPayreg_s());
		tripPayments.put(trip.getIdTrip(), tripPays);

		grp_ctr ctrAcc = counter("СВ-15", "А-001", null);
		grp_acc ga = new grp_acc();
		ga.setAccount(a1);
		ctrAcc.getGrpacc().add(ga);
		reading(ctrAcc, "25.04.2024", "112.000");
		reading(ctrAcc, "25.05.2024", "118.500");
		save(ctrAcc);
		grp_ctr ctrBld = counter("ВКТ-7", "Д-100", "По площади");
		grp_build gb = new grp_build();
		gb.setBuilding(b1);
		ctrBld.getGrpbuild().add(gb);
		reading(ctrBld, "25.04.2024", "5400.000");
		reading(ctrBld, "25.05.2024", "5712.000");
		save(ctrBld);

		add_sub actAcc = act("15.06.2024", 202406, cdWater, "-120.00", "Перерасчет за время отсутствия");
		acc_as aas = new acc_as();
		aas.setAccount(a1);
		actAcc.getAccas().add(aas);
		save(actAcc);
		add_sub actBld = act("20.06.2024", 202406, cdHeat, "-3500.00", "Недопоставка тепла по дому");
		actBld.setAlg_distr("По площади");
		build_as bas = new build_as();
		bas.setBuilding(b1);
		actBld.getBuildas().add(bas);
		save(actBld);
		add_sub actBlh = act("25.06.2024", 202406, cdHouse, "-10000.00", "Перерасчет по балансодержателю");
		actBlh.getBlhas().add(new blh_as());
		save(actBlh);

		AccountDebt debt = new AccountDebt();
		debt.setIdAccountInt(a2.getAccount_s());
		debt.setNumLawSuit("2-145/2024");
		debt.setDateLawSuit(date("01.03.2024"));
		debt.setSumLawSuit(new BigDecimal("12500.00"));
		save(debt);
		AccountActInventory inv = new AccountActInventory();
		inv.setIdAccountInt(a1.getAccount_s());
		inv.setNumAct("АИ-1");
		inv.setDateAct(date("02.04.2024"));
		inv.setNoteAct("Проверка состава проживающих и оборудования");
		save(inv);

		flex_rep repCard = report("ACCOUNT_CARD", "ACCOUNT", 1, "Карточка л-счета", "Начисления и оплаты л-счета за период", true, false);
		// шифры услуг и приборов учета выбираются для карточки (WPOperReportCodes)
		repCard.setDf_cd(true);
		repCard.setDf_cdmtr(true);
		report("ActInventoryByAccount", "ACCOUNT", 2, "Акт инвентаризации по л-счету", "Акты инвентаризации л-счета", false, false);
		report("ACCOUNT_PASP", "ACCOUNT", 3, "Справка паспортного стола", "Проживающие по л-счету", false, false);
		flex_rep repDebtors = report("CARD_DEBTORS", "CARD_REP", 1, "Список должников", "Л-счета с долгом на дату", true, true);
		report("DIAG_ETL_BLD", "DIAG", 1, "Сравнение с эталоном по дому", "Расхождения расчета с эталоном", false, false);
		report("DIAG_CHECKBLN", "DIAG", 2, "Проверка сальдо", "Проверка сальдо за период", false, false);
		report("DIAG_IMPPAY", "DIAG_IMPPAY", 1, "Протокол загрузки платежей", "Отклоненные строки рейса", false, false);
		df_rep crt = new df_rep();
		crt.setFlexrep(repDebtors);
		crt.setName_crt("Должники Центрального района");
		crt.setDateIssue(date("01.06.2024"));
		crt.setDistrict(dsCenter);
		save(crt);

		pay_imp impBank = new pay_imp();
		impBank.setName_imp("Реестр банка");
		impBank.setSubkpay(kpBank);
		save(impBank);
		pay_imp impPost = new pay_imp();
		impPost.setName_imp("Реестр почты (содержание жилья)");
		impPost.setSubkpay(kpPost);
		impPost.setSubcode(cdHouse);
		save(impPost);
	}

	private void user(String login, String pwd, String name, blh bh, flex_start fs,
			boolean superAdmin, boolean oper, boolean accountant, boolean passport) {
		flex_user u = new flex_user();
		u.setLogin_name(login);
		u.setPassword(pwd);
		u.setName_user(name);
		u.setBholder(bh);
		u.setNstart(fs);
		u.setSignSuperAdmin(superAdmin);
		u.setSignRoleOperator(oper);
		u.setSignRoleAccountant(accountant);
		u.setSignRolePassportOfficer(passport);
		u.setSignCanChangePeriodForAccount(superAdmin || oper);
		u.setSignCanCopyEtalon(superAdmin || oper);
		u.setSignCanDeleteDistrict(superAdmin);
		u.setSignCanDeletePeriod(superAdmin);
		u.setSignCanSplitInbln(superAdmin || accountant);
		save(u);
	}

	private district district(String name, int currentPeriod) {
		district ds = new district();
		ds.setDistrict_name(name);
		save(ds);
		districtPeriods.put(ds.getDistrict_s(), currentPeriod);
		return ds;
	}

	private street street(String name) {
		street st = new street();
		st.setName_street(name);
		return save(st);
	}

	private building building(district ds, street st, String num) {
		building b = new building();
		b.setDistrict(ds);
		b.setStreet(st);
		b.setNum_build(num);
		return save(b);
	}

	private account account(String num, String fio, building b, String appart) {
		account a = new account();
		a.setNum_account(num);
		a.setFio(fio);
		a.setBuilding(b);
		a.setAppart(appart);
		a.setCurr_period(districtPeriods.get(b.getDistrict().getDistrict_s()));
		return save(a);
	}

	private void person(account a, String fio, String birth, String passport) {
		acc_detail d = new acc_detail();
		d.setAccount(a);
		d.setFio(fio);
		d.setDate_birth(date(birth));
		d.setPassport(passport);
		save(d);
	}

	private sub_code code(String code, String name, String group, boolean total) {
		sub_code c = new sub_code();
		c.setCode(code);
		c.setName_code(name);
		c.setGrpsubset(group);
		c.setFtot(total);
		return save(c);
	}

	private void accCode(account a, sub_code c) {
		acc_code ac = new acc_code();
		ac.setAccount(a);
		ac.setSubcode(c);
		ac.setActual_date(date("01.01.2023"));
		ac.setActual_per(202301);
		save(ac);
	}

	private sub_kpay kpay(String name) {
		sub_kpay k = new sub_kpay();
		k.setName_kpay(name);
		return save(k);
	}

	private payreg payment(account a, String day, String sum, sub_kpay kind) {
		payreg p = new payreg();
		p.setAccount(a);
		p.setDate_payment(date(day));
		p.setSum_payment(new BigDecimal(sum));
		p.setSubkpay(kind);
		return save(p);
	}

	private static grp_ctr counter(String trademark, String num, String algDistr) {
		grp_ctr c = new grp_ctr();
		c.setTrademark(trademark);
		c.setNum_ctr(num);
		c.setAlg_distr(algDistr);
		return c;
	}

	private static void reading(grp_ctr c, String day, String value) {
		grp_mtrage m = new grp_mtrage();
		m.setGrpctr(c);
		m.setDreadout(date(day));
		m.setReadout(new BigDecimal(value));
		c.getGrpmtrage().add(m);
	}

	private static add_sub act(String day, int period, sub_code code, String sum, String note) {
		add_sub a = new add_sub();
		a.setDate_act(date(day));
		a.setPeriod(period);
		a.setSubcode(code);
		a.setSum_act(new BigDecimal(sum));
		a.setNote_act(note);
		return a;
	}

	private flex_rep report(String code, String group, int num, String name, String descr,
			boolean view, boolean byDistrict) {
		flex_rep r = new flex_rep();
		r.setCode_obj(code);
		r.setGrp_obj(group);
		r.setNum_obj((short) num);
		r.setName_obj(name);
		r.setDescr_obj(descr);
		r.setRep_view(view);
		r.setDf_ds(byDistrict);
		return save(r);
	}

	static Date date(String ddMMyyyy) {
		try {
			return new SimpleDateFormat("dd.MM.yyyy").parse(ddMMyyyy);
		} catch (ParseException e) {
			throw new IllegalArgumentException(ddMMyyyy, e);
		}
	}
}
