package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.SFDialog;
import ru.fentania.djf.widget.template.FrameUI;
import ru.fentania.flex.client.uidef.ast.FrameViewConfigure;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.model.account.AccountDebt;
import ru.fentania.flex.model.account.ViewAccount;
import ru.fentania.flex.server.bean.PaymentRegisterToDebt;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.account.acc_code;
import ru.lanvitra.flex.account.acc_detail;
import ru.lanvitra.flex.account.acc_equip;
import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.account.payreg;
import ru.lanvitra.flex.address.build_code;
import ru.lanvitra.flex.admin.flex_user;
import ru.lanvitra.flex.dict.sub_code;

/** Operator workplace: account search, calculations and the account forms it opens. */
public class WPOperTest extends ClientTestBase {

	private static IUIService s;
	private static String sess;

	@BeforeClass
	public static void start() throws Exception {
		startFlex();
		login("OPER", "OPER");
		click("idRunOper");
		grid("wpo");
		s = service();
		sess = s.loginIntoFlex("OPER", "OPER", null, null).getSessionId();
	}

	@Test
	public void searchListsMatchingAccountsTabsAndEveryActionWarnsWithoutAccount() throws Exception {
		reopen();
		JTable wpo = grid("wpo");
		search("ФИО", "Петр");
		assertEquals(2, wpo.getRowCount());
		assertEquals("Петрова Анна Сергеевна", value(wpo, 0, "ФИО"));
		assertEquals("Сидоров Петр Алексеевич", value(wpo, 1, "ФИО"));
		final JTextComponent fio = field(JTextComponent.class, "ФИО");
		assertEquals("Петр", edt(() -> fio.getText()));
		search("ФИО", "");
		assertTrue(wpo.getRowCount() >= 4);

		final AbstractButton toDebt = (AbstractButton) Djf.getWidget("btnAddPaymentToDebt");
		tab(1);
		assertTrue(toDebt.isEnabled());
		tab(2);
		assertFalse(toDebt.isEnabled());

		select(wpo, -1);
		int warned = 0;
		for (int t = 0; t < 4; t++) {
			final Component page = tab(t);
			List<AbstractButton> buttons = edt(() -> {
				List<AbstractButton> res = new ArrayList<AbstractButton>();
				buttons(page, res);
				return res;
			});
			for (AbstractButton b : buttons) {
				if (!b.isEnabled() || b.getText().isEmpty() || b.getText().equals("Новый л-счет")
						|| b.getText().equals("Лог расчета"))
					continue;
				clearStatus();
				click(b);
				assertTrue(b.getText() + ": " + status(), status().startsWith("Выберите"));
				warned++;
			}
		}
		assertEquals(25, warned);
		tab(0);
		select(wpo, 0);
	}

	@Test
	public void calculationShowsSheetAndLogBuildingIsCalculatedEtalonFrom2006() throws Exception {
		reopen();
		JTable wpo = grid("wpo");
		click("Лог расчета");
		assertEquals("Перед просмотром лога расчета надо выполнить расчет начислений", status());

		select(wpo, row(wpo, "Л-счет", "100002"));
		later(find(AbstractButton.class, "Расчет л-счета"));
		assertTrue(closeDialog().contains("100002"));
		assertTrue(report("CalcList.htm", Charset.forName("windows-1251")).contains("100002"));
		later(find(AbstractButton.class, "Лог расчета"));
		assertTrue(closeDialog().contains("100002"));
		assertTrue(report("CalcLog.txt", Charset.forName("windows-1251")).contains("Расчет по л-счету 100002"));
		later(find(AbstractButton.class, "Расчетный лист"));
		assertTrue(closeDialog().contains("100002"));

		tab(3);
		click("Расчет дома");
		assertTrue(status(), status().startsWith("Расчет по дому выполнен. Расчет по дому ул. Ленина, 10"));
		tab(0);

		select(wpo, row(wpo, "Л-счет", "100003"));
		account old = (account) s.getHibernateObject(sess, QueryEnum.ACCOUNT, current().getIdAccountInt());
		old.setCurr_period(200512);
		s.saveHibernateObject(sess, old, false);
		search("ФИО", "");
		select(wpo, row(wpo, "Л-счет", "100003"));
		AbstractButton etalon = find(AbstractButton.class, "btnSaveEtalon");
		click(etalon);
		assertEquals("По л-счету период не заполнен или меньше, чем 2006-01. Операция запрещена.", status());
		assertTrue(etalon.isEnabled());
		select(wpo, row(wpo, "Л-счет", "100002"));
		click(etalon);
		assertEquals("Данные успешно записаны в эталон.", status());
		assertFalse(etalon.isEnabled());
		old.setCurr_period(202406);
		s.saveHibernateObject(sess, old, false);

		flex_user oper = (flex_user) s.getHibernateObject(sess, QueryEnum.FLEX_USER_CLASS, "OPER");
		oper.setSignCanCopyEtalon(null);
		oper.setSignCanChangePeriodForAccount(false);
		s.saveHibernateObject(sess, oper, false);
		reopen();
		assertNull(lookup(AbstractButton.class, "btnSaveEtalon"));
		assertNull(lookup(AbstractButton.class, "Закрыть период"));
		assertNull(lookup(AbstractButton.class, "Открыть период"));
		oper.setSignCanCopyEtalon(true);
		oper.setSignCanChangePeriodForAccount(true);
		s.saveHibernateObject(sess, oper, false);
		reopen();
		find(AbstractButton.class, "btnSaveEtalon");
	}

	@Test
	public void newAccountIsSavedAndFoundBySearch() throws Exception {
		click("Новый л-счет");
		enter("Номер л-счета", "100077");
		enter("ФИО", "Новиков Олег Игоревич");
		final JComboBox<?> bld = field(JComboBox.class, "Дом");
		edt(() -> {
			for (int i = 0; i < bld.getItemCount(); i++)
				if ("ул. Садовая, 5".equals(String.valueOf(bld.getItemAt(i))))
					bld.setSelectedIndex(i);
			return null;
		});
		enter("Квартира", "7");
		click("Сохранить");
		find(AbstractButton.class, "Новый л-счет");

		JTable wpo = grid("wpo");
		search("Л-счет", "100077");
		assertEquals(1, wpo.getRowCount());
		assertEquals("Новиков Олег Игоревич", value(wpo, 0, "ФИО"));
		assertEquals("ул. Садовая", value(wpo, 0, "Улица"));
		assertEquals("7", value(wpo, 0, "Кв."));
		assertEquals(Integer.valueOf(202406), server("100077").getCurr_period());
		search("Л-счет", "");
	}

	@Test
	public void deleteShowsAccountCancelKeepsItDeleteRemovesIt() throws Exception {
		account a = new account();
		a.setNum_account("100088");
		a.setFio("Удаляемый л-счет");
		Integer id = ((account) s.saveHibernateObject(sess, a, false).getVal()).getAccount_s();
		search("Л-счет", "100088");
		later(find(AbstractButton.class, "btnDeleteAccount"));
		assertEquals("100088", find(JTextComponent.class, "text_info_acc").getText());
		click(inDialog("text_info_acc", "Отмена"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_info_acc") == null);
		assertFalse(((AbstractButton) Djf.getWidget("btnDeleteAccount")).isEnabled());
		assertNotNull(s.getHibernateObject(sess, QueryEnum.ACCOUNT, id));

		reopen();
		search("Л-счет", "100088");
		later(find(AbstractButton.class, "btnDeleteAccount"));
		click(inDialog("text_info_acc", "Удалить"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_info_acc") == null);
		assertEquals("Успешно удален л-счет: 100088", status());
		assertNull(s.getHibernateObject(sess, QueryEnum.ACCOUNT, id));
		assertEquals(0, grid("wpo").getRowCount());
		search("Л-счет", "");
	}

	@Test
	public void accountCardIsSavedTenantSyncNeedsPasswordWhichIsRegisteredOrRestored() throws Exception {
		search("Л-счет", "100002");
		click("Карточка л-счета");
		assertTrue(text(FrameUI.NAME_LABEL_INFO_FORM_ADD).startsWith("100002; "));
		enter("Квартира", "2а");
		click("Сохранить");
		assertEquals("2а", server("100002").getAppart());

		click("Синхронизировать");
		assertEquals("Не установлен первоначальный пароль. В синхронизации отказано", status());
		later(find(AbstractButton.class, "Пароль личного кабинета"));
		assertEquals("Л-счет будет создан в личном кабинете. Установить пароль?", find(JLabel.class, "tenant_lbl_info").getText());
		click("tenant_reg_act");
		assertEquals("Пароль д.б. заполнен. В регистрации отказано.", status());
		enter("Пароль", "pw1");
		click("Отмена");
		waitFor("dialog closed", () -> lookup(JLabel.class, "tenant_lbl_info") == null);
		assertNull(edt(() -> ((account) Djf.getCurrentObject("acc")).getTenantPassword()));
		assertNull(server("100002").getTenantPassword());

		later(find(AbstractButton.class, "Пароль личного кабинета"));
		enter("Пароль", "pw1");
		click("tenant_reg_act");
		waitFor("dialog closed", () -> lookup(JLabel.class, "tenant_lbl_info") == null);
		assertEquals("pw1", server("100002").getTenantPassword());
		assertEquals(Boolean.TRUE, server("100002").getTenantHasToBeSync());
		click("Синхронизировать");
		assertEquals("С личным кабинетом синхронизировано л-счетов: 1", status());
		click("Обновить");
		later(find(AbstractButton.class, "Пароль личного кабинета"));
		assertEquals("Л-счет уже заведен в личном кабинете. Сменить пароль?", find(JLabel.class, "tenant_lbl_info").getText());
		click("Отмена");
		waitFor("dialog closed", () -> lookup(JLabel.class, "tenant_lbl_info") == null);
		click("Закрыть");
		search("Л-счет", "");
	}

	@Test
	public void accountAndBuildingListsAreEditedWithTheirRulesAndSaved() throws Exception {
		search("Л-счет", "100001");
		Map<String, Object> acc = idAccount(current().getIdAccountInt());
		final Integer per = FrameViewConfigure.getCurrentPeriod();

		click("Проживающие");
		assertTrue(text(FrameUI.NAME_LABEL_INFO_FORM_ADD).startsWith("100001 ,  по дому: "));
		int n = s.getHibernateList(sess, QueryEnum.ACC_PERSONS, acc).size();
		appendRow("prs", "ФИО", "Новиков Николай");
		assertEquals("Новиков Николай", ((acc_detail) last(QueryEnum.ACC_PERSONS, acc, n + 1)).getFio());
		click("Закрыть");

		click("Оборудование");
		n = s.getHibernateList(sess, QueryEnum.ACC_EQUIPS, acc).size();
		appendRow("eq", "Оборудование", "Водонагреватель");
		acc_equip eq = (acc_equip) last(QueryEnum.ACC_EQUIPS, acc, n + 1);
		assertEquals(per, eq.getActual_per());
		assertEquals(per.intValue() * 100 + 1, ymd(eq.getActual_date()));
		click("Закрыть");

		sub_code total = code("999");
		click("Шифры л-счета");
		n = s.getHibernateList(sess, QueryEnum.ACC_CODES, acc).size();
		appendRow("cda", "Шифр", total);
		acc_code cd = (acc_code) last(QueryEnum.ACC_CODES, acc, n + 1);
		assertEquals("999", cd.getSubcode().getCode());
		assertEquals(per, cd.getActual_per());
		JTable cda = grid("cda");
		select(cda, n);
		click("Удалить");
		click("Сохранить");
		assertEquals(n, s.getHibernateList(sess, QueryEnum.ACC_CODES, acc).size());
		click("Закрыть");

		Map<String, Object> bld = Collections.<String, Object>singletonMap("idBuilding", current().getIdBuilding());
		tab(3);
		click("Шифры дома");
		n = s.getHibernateList(sess, QueryEnum.BUILD_CODES, bld).size();
		appendRow("cdb", "Шифр", total);
		assertEquals(per, ((build_code) last(QueryEnum.BUILD_CODES, bld, n + 1)).getActual_per());
		click("Закрыть");

		click("Тарифы дома");
		assertTrue(text(FrameUI.NAME_LABEL_INFO_FORM_ADD).startsWith(" по дому: "));
		JTable rt = grid("rt");
		int r = -1;
		for (int i = 0; i < rt.getRowCount(); i++)
			if ("003".equals(value(rt, i, "Шифр")))
				r = i;
		cell(rt, r, "Тариф", new BigDecimal("40.00"));
		click("Сохранить");
		BigDecimal rate = null;
		for (Object o : s.getHibernateList(sess, QueryEnum.BUILD_CODES, bld))
			if ("003".equals(((build_code) o).getSubcode().getCode()))
				rate = ((build_code) o).getRate();
		assertEquals(new BigDecimal("40.00"), rate);
		click("Закрыть");
		tab(0);
		search("Л-счет", "");
	}

	@Test
	public void debtIsRecalculatedForSelectedDebtThenListIsRefreshed() throws Exception {
		search("Л-счет", "100002");
		Map<String, Object> acc = idAccount(current().getIdAccountInt());
		click("Задолженность");
		JTable aci = grid("aci");
		assertEquals(1, aci.getRowCount());
		select(aci, -1);
		click("Перерасчет оплаты");
		assertEquals("Выберите запись для перерасчета задолженности", status());
		// a new debt belongs to the account of the form
		appendRow("aci", "Постановление", "2-300/2024");
		assertEquals("2-300/2024", ((AccountDebt) last(QueryEnum.ACC_DEBTS, acc, 2)).getNumLawSuit());
		// the sum paid against the debt is shown after the recalculation
		PaymentRegisterToDebt pd = new PaymentRegisterToDebt();
		pd.setIdPayment(((payreg) s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, acc).get(0)).getPayreg_s());
		pd.setAccDebt((AccountDebt) s.getHibernateList(sess, QueryEnum.ACC_DEBTS, acc).get(0));
		assertTrue(s.registerPaymentToDebt(sess, pd).isFlagOper());
		select(aci, 0);
		clearStatus();
		click("Перерасчет оплаты");
		assertEquals("", status().trim());
		assertEquals("2-145/2024", value(grid("aci"), 0, "Постановление"));
		assertEquals(new BigDecimal("980.00"), value(grid("aci"), 0, "Оплачено"));

		AccountDebt d = edt(() -> (AccountDebt) Djf.getCurrentObject("aci"));
		s.saveHibernateObject(sess, d, true);
		click("Перерасчет оплаты");
		assertTrue(status(), status().contains("Постановление не найдено"));
		click("Обновить");
		assertEquals(1, grid("aci").getRowCount());
		click("Закрыть");
		search("Л-счет", "");
	}

	@Test
	public void inventoryActsOfAccountAndTheirReportOrItsAbsence() throws Exception {
		search("Л-счет", "100001");
		click("Инвентаризация");
		JTable aiv = grid("aiv");
		assertEquals(1, aiv.getRowCount());
		assertEquals("АИ-1", value(aiv, 0, "Номер"));
		click("Отчет по актам");
		assertEquals("Отчет сформирован успешно: ActInventoryByAccount.txt", status());
		String rep = report("ActInventoryByAccount.txt", StandardCharsets.UTF_8);
		assertTrue(rep, rep.contains("Account = 100001 "));

		assertTrue(s.saveHibernateObject(sess, s.getFlexReport(sess, "ActInventoryByAccount"), true).isFlagOper());
		click("Отчет по актам");
		assertEquals("Отчет отсутствует в системе", status());
		click("Закрыть");
		search("Л-счет", "");
	}

	@Test
	public void periodOfAccountIsClosedWhenCloseableAndOpenedAgain() throws Exception {
		JTable wpo = grid("wpo");
		select(wpo, row(wpo, "Л-счет", "100001"));
		later(find(AbstractButton.class, "Закрыть период"));
		assertEquals("Будет выполнено закрытие периода по л-счету", find(JLabel.class, "lab_info_cp").getText());
		assertEquals("100001", find(JTextComponent.class, "text_info_cp").getText());
		click(inDialog("text_info_cp", "Закрыть период"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_info_cp") == null);
		assertTrue(status(), status().endsWith("последний в справочнике периодов: закрыть его нельзя"));

		select(wpo, row(wpo, "Л-счет", "200001"));
		later(find(AbstractButton.class, "Закрыть период"));
		click(inDialog("text_info_cp", "Закрыть период"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_info_cp") == null);
		assertEquals("Период по л-счету закрыт", status());
		assertEquals(Integer.valueOf(202406), server("200001").getCurr_period());
		waitFor("list refreshed", () -> Integer.valueOf(202406).equals(value(wpo, row(wpo, "Л-счет", "200001"), "Период")));

		select(wpo, row(wpo, "Л-счет", "200001"));
		later(find(AbstractButton.class, "Открыть период"));
		assertEquals("Будет выполнено открытие периода по л-счету", find(JLabel.class, "lab_info_cp").getText());
		click(inDialog("text_info_cp", "Открыть период"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_info_cp") == null);
		assertEquals("Период по л-счету открыт", status());
		assertEquals(Integer.valueOf(202405), server("200001").getCurr_period());
	}

	// ============================ helpers ============================

	/** Types the search field after the label and presses "Найти". */
	private static void search(String label, String text) throws Exception {
		enter(label, text);
		click("Найти");
	}

	/** Types the text into the input after the label. */
	private static void enter(String label, final String text) throws Exception {
		final JTextComponent t = field(JTextComponent.class, label);
		edt(() -> {
			t.setText(text);
			return null;
		});
	}

	/** Closes WPOper and opens it again from the tasks (a new assistant, its buttons enabled again). */
	private static void reopen() throws Exception {
		click("Закрыть");
		click("idRunOper");
		grid("wpo");
	}

	private static void buttons(Component c, List<AbstractButton> res) {
		if (c instanceof AbstractButton)
			res.add((AbstractButton) c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				buttons(k, res);
	}

	private static ViewAccount current() throws Exception {
		return edt(() -> (ViewAccount) Djf.getCurrentObject("wpo"));
	}

	private static account server(String num) {
		for (Object o : s.getHibernateList(sess, QueryEnum.ACCOUNTS, null))
			if (num.equals(((ViewAccount) o).getIdAccount()))
				return (account) s.getHibernateObject(sess, QueryEnum.ACCOUNT, ((ViewAccount) o).getIdAccountInt());
		return null;
	}

	private static sub_code code(String code) {
		for (Object o : s.getHibernateList(sess, QueryEnum.CODES, null))
			if (code.equals(((sub_code) o).getCode()))
				return (sub_code) o;
		return null;
	}

	/** "Добавить", the cell of the new last row, "Сохранить". */
	private static void appendRow(String grid, String title, Object value) throws Exception {
		JTable t = grid(grid);
		int n = t.getRowCount();
		click("Добавить");
		cell(t, n, title, value);
		click("Сохранить");
	}

	/** The server list has size rows; its last row (the new one). */
	private static Object last(QueryEnum q, Map<String, Object> par, int size) {
		List<?> l = s.getHibernateList(sess, q, par);
		assertEquals(size, l.size());
		return l.get(size - 1);
	}

	private static int ymd(java.util.Date d) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(d);
		return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
				+ c.get(java.util.Calendar.DAY_OF_MONTH);
	}

	/** The text of the open view dialog, which is then closed. */
	private static String closeDialog() throws Exception {
		final SFDialog d = find(SFDialog.class, null);
		String text = edt(() -> {
			JTextComponent t = in(d, JTextComponent.class, null);
			String res = t.getText();
			// dispose closes the dialog directly: AWT sends windowClosed but not windowClosing, so
			// close handling that a user's close box would start through windowClosing is skipped.
			d.dispose();
			return res;
		});
		waitFor("dialog closed", () -> lookup(SFDialog.class, null) == null);
		return text;
	}

	/** The button of the modal dialog that holds the component named inside. */
	private static AbstractButton inDialog(String inside, final String button) throws Exception {
		final Window w = SwingUtilities.getWindowAncestor(find(Component.class, inside));
		return edt(() -> in(w, AbstractButton.class, button));
	}

	private static void clearStatus() throws Exception {
		edt(() -> {
			Djf.showStatusInfoMessage("");
			return null;
		});
	}
}
