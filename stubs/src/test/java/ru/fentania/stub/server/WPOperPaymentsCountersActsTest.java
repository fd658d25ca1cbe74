package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.widget.SFDialog;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.account.payreg;
import ru.lanvitra.flex.admin.rep_code;
import ru.lanvitra.flex.misc.add_sub;
import ru.lanvitra.flex.misc.grp_ctr;

/** Operator workplace: payments and debts, meters and readings, recalculation acts, account reports. */
public class WPOperPaymentsCountersActsTest extends ClientTestBase {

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
	public void paymentIsRegisteredEditedReportedAndCountedAgainstDebt() throws Exception {
		JTable wpo = grid("wpo");
		tab(1);
		select(wpo, -1);
		click(find(AbstractButton.class, "Добавить платеж"));
		assertEquals("Выберите л-счет для добавления платежа", status());
		select(wpo, row(wpo, "Л-счет", "100002"));
		click(find(AbstractButton.class, "Добавить платеж"));
		JComboBox<?> code = find(JComboBox.class, "apt_cmb_1");
		assertEquals("999 Итого к оплате", String.valueOf(code.getSelectedItem()));
		assertFalse(code.isEnabled());
		doubleClick(find(JLabel.class, "Шифр (двойной щелчок - выбор)"));
		assertTrue(code.isEnabled());
		click(find(AbstractButton.class, "Зарегистрировать"));
		assertEquals("Надо заполнить дату платежа", status());
		type("apt_dt_1", "17.06.2024");
		type("apt_smp_1", "200");
		click("apt_cbox_1");
		assertTrue(find(JTextComponent.class, "apt_num_1").isEnabled());
		type("apt_num_1", "12.50");
		click(find(AbstractButton.class, "Итог"));
		assertEquals("212.50", text(find(JTextComponent.class, "apt_tot_1")));
		click(find(AbstractButton.class, "Зарегистрировать"));
		assertEquals("Надо заполнить вид платежа", status());
		choose(find(JComboBox.class, "apt_cmb_2"), "Банк");
		click(find(AbstractButton.class, "Зарегистрировать"));
		assertTrue(status(), status().matches("Платеж \\d+ на сумму 212.50 зарегистрирован по л-счету 100002"));
		JTable pays = grid("wpo.payments");
		assertEquals(new BigDecimal("212.50"), value(pays, pays.getRowCount() - 1, "Сумма"));
		List<payreg> saved = s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, idAccount(2));
		payreg p = saved.get(saved.size() - 1);
		assertEquals(new BigDecimal("212.50"), p.getSum_payment());
		// the next payment starts from the saved date and kind
		click(find(AbstractButton.class, "Добавить платеж"));
		assertEquals("17.06.2024", text(find(JTextComponent.class, "apt_dt_1")));
		assertEquals("Банк", String.valueOf(find(JComboBox.class, "apt_cmb_2").getSelectedItem()));
		click(find(AbstractButton.class, "Отмена"));

		// WPOper: the payment counted against the account's debt
		select(grid("wpo.payments"), pays.getRowCount() - 1);
		click(find(AbstractButton.class, "Зачислить в задолженность"));
		click(find(AbstractButton.class, "Зачислить"));
		assertEquals("Надо выбрать постановление", status());
		choose(find(JComboBox.class, "cmbSuit"), "2-145/2024 12500.00");
		click(find(AbstractButton.class, "Зачислить"));
		assertEquals("Платеж " + p.getPayreg_s() + " отнесен на постановление 2-145/2024", status());
		Map<String, Object> par = idAccount(2);
		par.put("idPayment", p.getPayreg_s());
		assertEquals("2-145/2024", String.valueOf(((ru.fentania.flex.server.bean.PaymentRegisterToDebt) s
				.getHibernateList(sess, QueryEnum.PAYMENT_TO_DEBT, par).get(0)).getAccDebt().getNumLawSuit()));

		// the account's payments: older than the account's period locked, the new one edited and saved
		click(find(AbstractButton.class, "Платежи л-счета"));
		JTable prg = grid("prg");
		int old = row(prg, "Дата", new GregorianCalendar(2024, 4, 20).getTime());
		int last = row(prg, "N", p.getPayreg_s());
		assertFalse(prg.isCellEditable(old, prg.getColumnModel().getColumnIndex("Сумма")));
		cell(prg, last, "Сумма", new BigDecimal("250.00"));
		click(find(AbstractButton.class, "Сохранить"));
		assertEquals(new BigDecimal("250.00"), ((payreg) s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, idAccount(2))
				.get(saved.size() - 1)).getSum_payment());
		click(find(AbstractButton.class, "Сформировать"));
		assertEquals("Выберите отчет", status());
		choose(find(JComboBox.class, null), "Справка паспортного стола");
		select(grid("prg"), last);
		click(find(AbstractButton.class, "Сформировать"));
		assertEquals("Отчет сформирован успешно: ACCOUNT_PASP.txt", status());
		assertTrue(report("ACCOUNT_PASP.txt", StandardCharsets.UTF_8).contains("Payreg = " + p.getPayreg_s()));
		click(find(AbstractButton.class, "Зачислить в задолженность"));
		find(JComboBox.class, "cmbSuit");
		click(find(AbstractButton.class, "Отмена"));
		// deleted in the grid: its debt link goes too, and WPOper's tab is refreshed on close
		select(grid("prg"), last);
		click(find(AbstractButton.class, "Удалить"));
		click(find(AbstractButton.class, "Сохранить"));
		assertNull(((ru.fentania.flex.server.bean.PaymentRegisterToDebt) s
				.getHibernateList(sess, QueryEnum.PAYMENT_TO_DEBT, par).get(0)).getAccDebt());
		click(find(AbstractButton.class, "Закрыть"));
		assertEquals(saved.size() - 1, grid("wpo.payments").getRowCount());
	}

	@Test
	public void readingsAreRegisteredCountersEditedAndLinked() throws Exception {
		JTable wpo = grid("wpo");
		select(wpo, row(wpo, "Л-счет", "100001"));
		tab(2);
		select(grid("wpo.counters"), -1);
		click(find(AbstractButton.class, "Добавить показание"));
		assertEquals("Выберите ИПУ для добавления показания", status());
		select(grid("wpo.counters"), 0);
		click(find(AbstractButton.class, "Добавить показание"));
		click(find(AbstractButton.class, "Записать"));
		assertEquals("Надо заполнить дату показания", status());
		type("idDateMtr", "25.06.2024");
		click(find(AbstractButton.class, "Записать"));
		assertEquals("Надо заполнить показание", status());
		type("idValMtr", "130");
		click(find(AbstractButton.class, "Записать"));
		assertEquals("Показание 130 на 25.06.2024 записано по прибору СВ-15 А-001", status());

		// counters of the account: readings before the account's period locked, a new counter linked
		click(find(AbstractButton.class, "ИПУ л-счета"));
		JTable ctr = grid("ctr");
		assertTrue(find(JComboBox.class, "cmb_reasonClosingCounter").isEnabled());
		assertFalse(find(AbstractButton.class, "btn_acc_grpctr_app").isEnabled());
		assertFalse(algDistr().isEnabled());
		JTable mtr = grid("ctr.grpmtrage");
		int val = mtr.getColumnModel().getColumnIndex("Показание");
		assertFalse(mtr.isCellEditable(row(mtr, "Дата", new GregorianCalendar(2024, 3, 25).getTime()), val));
		assertTrue(mtr.isCellEditable(row(mtr, "Дата", new GregorianCalendar(2024, 5, 25).getTime()), val));
		click(find(AbstractButton.class, "Добавить"));
		int n = ctr.getRowCount() - 1;
		cell(ctr, n, "Марка", "СГВ-20");
		cell(ctr, n, "Номер", "Б-777");
		cell(ctr, n, "Снят", new GregorianCalendar(2024, 5, 1).getTime());
		click(find(AbstractButton.class, "Сохранить"));
		assertEquals(2, s.getHibernateList(sess, QueryEnum.COUNTER_ACC,
				Collections.<String, Object>singletonMap(QueryEnum.COUNTER_ACC.name(), 1)).size());
		select(ctr, row(ctr, "Марка", "СГВ-20"));
		click(find(AbstractButton.class, "Л-счета прибора"));
		JTable cacc = grid("cacc");
		assertEquals(1, cacc.getRowCount());
		assertEquals("100001", value(cacc, 0, "Л-счет"));
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));

		// a counter taken off refuses readings (WPOper's tab refreshed on close)
		select(wpo, row(wpo, "Л-счет", "100001"));
		JTable cnt = grid("wpo.counters");
		select(cnt, row(cnt, "Марка", "СГВ-20"));
		click(find(AbstractButton.class, "Добавить показание"));
		assertEquals("Выберите действующий ИПУ для добавления показания", status());

		// counters of the building: readings of closed periods locked, a date in them cleared
		click(find(AbstractButton.class, "ДПУ дома"));
		assertFalse(find(JComboBox.class, "cmb_reasonClosingCounter").isEnabled());
		assertTrue(algDistr().isEnabled());
		mtr = grid("ctr.grpmtrage");
		assertFalse(mtr.isCellEditable(0, mtr.getColumnModel().getColumnIndex("Показание")));
		click("btn_acc_grpctr_app");
		int m = mtr.getRowCount() - 1;
		cell(mtr, m, "Дата", new GregorianCalendar(2024, 4, 20).getTime());
		assertEquals("Дата показания ДПУ находится в закрытом периоде", status());
		assertNull(value(mtr, m, "Дата"));
		cell(mtr, m, "Дата", new GregorianCalendar(2024, 5, 20).getTime());
		cell(mtr, m, "Показание", new BigDecimal("5900"));
		click(find(AbstractButton.class, "Сохранить"));
		grp_ctr dpu = (grp_ctr) s.getHibernateList(sess, QueryEnum.COUNTER_BLD,
				Collections.<String, Object>singletonMap(QueryEnum.COUNTER_BLD.name(), 1)).get(0);
		assertEquals(3, dpu.getGrpmtrage().size());
		click(find(AbstractButton.class, "Л-счета прибора"));
		assertEquals(2, grid("cacc").getRowCount());
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpo");
	}

	@Test
	public void actsAreAddedToAccountAndBuildingReportsAreBuilt() throws Exception {
		JTable wpo = grid("wpo");
		select(wpo, row(wpo, "Л-счет", "100001"));
		tab(0);
		click(find(AbstractButton.class, "Акты перерасчета"));
		JTable act = grid("act");
		assertFalse(find(JComboBox.class, "act_cmb").isEnabled());
		assertFalse(find(AbstractButton.class, "act_btn_grpact_app").isEnabled());
		click(find(AbstractButton.class, "Добавить"));
		int n = act.getRowCount() - 1;
		cell(act, n, "Дата акта", new GregorianCalendar(2024, 5, 18).getTime());
		cell(act, n, "Сумма", new BigDecimal("-50.00"));
		cell(act, n, "Основание", "Отсутствие жильца");
		click(find(AbstractButton.class, "Сохранить"));
		List<add_sub> acts = s.getHibernateList(sess, QueryEnum.ACT_RECALC_ACC, idAccount(1));
		assertEquals("Отсутствие жильца", acts.get(acts.size() - 1).getNote_act());
		assertEquals(Integer.valueOf(202406), acts.get(acts.size() - 1).getPeriod());
		select(act, row(act, "Основание", "Отсутствие жильца"));
		click(find(AbstractButton.class, "Л-счета акта"));
		assertEquals("100001", value(grid("aacc"), 0, "Л-счет"));
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));

		tab(3);
		click(find(AbstractButton.class, "Акты по дому"));
		assertTrue(find(JComboBox.class, "act_cmb").isEnabled());
		click("act_btn_grpact_app");
		act = grid("act");
		n = act.getRowCount() - 1;
		cell(act, n, "Дата акта", new GregorianCalendar(2024, 5, 21).getTime());
		cell(act, n, "Основание", "Промывка системы");
		choose(find(JComboBox.class, "act_cmb"), "Поровну");
		click(find(AbstractButton.class, "Сохранить"));
		acts = s.getHibernateList(sess, QueryEnum.ACT_RECALC_BLD, Collections.<String, Object>singletonMap("idBuilding", 1));
		add_sub grp = acts.get(acts.size() - 1);
		assertEquals("Промывка системы", grp.getNote_act());
		assertEquals("Поровну", grp.getAlg_distr());
		select(act, row(act, "Основание", "Промывка системы"));
		click(find(AbstractButton.class, "Л-счета акта"));
		assertEquals(2, grid("aacc").getRowCount());
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));

		click(find(AbstractButton.class, "Сравнение с эталоном"));
		assertEquals("Отчет сформирован успешно: DIAG_ETL_BLD.txt", status());
		assertTrue(report("DIAG_ETL_BLD.txt", StandardCharsets.UTF_8).contains("Building = "));
		click(find(AbstractButton.class, "Диагностика дома"));
		assertEquals("Отчет сформирован успешно: DIAG_CHECKBLN.txt", status());

		tab(4);
		JComboBox<?> rep = find(JComboBox.class, null);
		edt(() -> {
			rep.setSelectedIndex(-1);
			return null;
		});
		for (String b : new String[] { "Описание отчета", "Шифры отчета", "Сформировать отчет" }) {
			click(find(AbstractButton.class, b));
			assertEquals(b, "Выберите отчет", status());
		}
		choose(rep, "Справка паспортного стола");
		click(find(AbstractButton.class, "Шифры отчета"));
		assertEquals("Для отчета не предусмотрен выбор шифров.", status());
		click(find(AbstractButton.class, "Сформировать отчет"));
		assertEquals("Отчет сформирован успешно: ACCOUNT_PASP.txt", status());
		assertTrue(report("ACCOUNT_PASP.txt", StandardCharsets.UTF_8).contains("Account = 100001"));

		choose(rep, "Карточка л-счета");
		later(find(AbstractButton.class, "Описание отчета"));
		final SFDialog d = find(SFDialog.class, null);
		assertEquals("Начисления и оплаты л-счета за период", edt(() -> in(d, JTextComponent.class, null).getText()));
		edt(() -> {
			// dispose removes the dialog at once: AWT then sends windowClosed but never
			// windowClosing, so close handling that a user's close box would trigger through
			// windowClosing does not run here.
			d.dispose();
			return null;
		});
		click(find(AbstractButton.class, "Шифры отчета"));
		JTable rcd = grid("rcd");
		click(find(AbstractButton.class, "Добавить"));
		cell(rcd, 0, "Шифр", s.getHibernateList(sess, QueryEnum.CODES, null).get(1));
		click(find(AbstractButton.class, "Сохранить"));
		Map<String, Object> par = new java.util.HashMap<String, Object>();
		par.put("report", s.getFlexReport(sess, "ACCOUNT_CARD"));
		List<rep_code> codes = s.getHibernateList(sess, QueryEnum.REPORT_CODES, par);
		assertEquals("002", codes.get(0).getSubcode().getCode());
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpo");
	}

	// ============================ helpers ============================

	private static String text(final JTextComponent t) throws Exception {
		return edt(() -> t.getText());
	}

	/** Selects the item shown as text, as a user's choice does. */
	private static void choose(final JComboBox<?> cb, final String text) throws Exception {
		edt(() -> {
			for (int i = 0; i < cb.getItemCount(); i++)
				if (text.equals(String.valueOf(cb.getItemAt(i))))
					cb.setSelectedIndex(i);
			return null;
		});
	}

	private static void doubleClick(final JLabel l) throws Exception {
		edt(() -> {
			// The label gets a single MOUSE_CLICKED event with a click count of 2 at (1, 1),
			// without the pressed and released events or the first click of count 1 that AWT
			// delivers for a real double click, so only listeners reading mouseClicked with a
			// count of 2 react.
			l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 2, false));
			return null;
		});
	}

	/** The distribution combobox of the counters form (the one without an id). */
	private static JComboBox<?> algDistr() throws Exception {
		return edt(() -> {
			for (Window w : Window.getWindows()) {
				JComboBox<?> c = comboWithoutName(w);
				if (c != null)
					return c;
			}
			return null;
		});
	}

	private static JComboBox<?> comboWithoutName(java.awt.Component c) {
		if (c instanceof JComboBox && c.isShowing() && !"cmb_reasonClosingCounter".equals(c.getName()))
			return (JComboBox<?>) c;
		if (c instanceof java.awt.Container)
			for (java.awt.Component k : ((java.awt.Container) c).getComponents()) {
				JComboBox<?> r = comboWithoutName(k);
				if (r != null)
					return r;
			}
		return null;
	}
}
