package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.widget.template.FrameUI;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.model.misc.Period;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.address.street;
import ru.lanvitra.flex.dict.sub_code;

/**
 * Accounting workplace (accountant): its buttons by rights, the dictionaries opened from it (streets, districts,
 * codes, periods), buildings of a street or district, deleting an imported trip.
 */
public class WPAccountDictionariesTest extends ClientTestBase {

	private static IUIService s;
	private static String sess;

	@BeforeClass
	public static void start() throws Exception {
		startFlex();
		login("BUH", "BUH");
		click("idRunAccount");
		grid("wpa");
		s = service();
		sess = s.loginIntoFlex("BUH", "BUH", null, null).getSessionId();
	}

	@Test
	public void streetsAreEditedAndShowTheirBuildingsWithoutStreetFilter() throws Exception {
		assertNull(lookup(AbstractButton.class, "btnDeleteDs"));
		assertNotNull(lookup(AbstractButton.class, "btnSpltBalance"));
		click(find(AbstractButton.class, "Улицы"));
		JTable str = grid("str");
		click(find(AbstractButton.class, "Добавить"));
		cell(str, str.getRowCount() - 1, "Улица", "ул. Лесная");
		click(find(AbstractButton.class, "Сохранить"));
		boolean saved = false;
		for (street st : (List<street>) s.getHibernateList(sess, QueryEnum.STREETS, null))
			saved |= "ул. Лесная".equals(st.getName_street());
		assertTrue(status(), saved);

		select(str, -1);
		click(find(AbstractButton.class, "Дома улицы"));
		assertEquals("Выберите улицу", status());
		select(str, row(str, "Улица", "ул. Речная"));
		click(find(AbstractButton.class, "Расчет по улице"));
		assertTrue(status(), status().startsWith("Расчет по улице выполнен. Расчет по улице ул. Речная за период"));
		click(find(AbstractButton.class, "Расчет со сравнением с эталоном"));
		assertTrue(status(), status().contains("ул. Речная со сравнением с эталоном"));
		click(find(AbstractButton.class, "Отчет: проверка периода"));
		assertEquals("Отчет сформирован успешно: DIAG_CHECKBLN.txt", status());
		click(find(AbstractButton.class, "Дома улицы"));
		JTable bld = grid("bld");
		assertEquals(1, bld.getRowCount());
		assertEquals("ул. Речная, 7", value(bld, 0, "Адрес"));
		assertFalse(find(JComboBox.class, "cmbStreetFlt").isEnabled());
		assertFalse(find(AbstractButton.class, "btnStreetFlt").isEnabled());
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpa");
	}

	@Test
	public void newDistrictReachesWorkplaceBuildingsAreFilteredByStreetAndActedOn() throws Exception {
		click(find(AbstractButton.class, "Районы"));
		JTable ds = grid("ds");
		click(find(AbstractButton.class, "Добавить"));
		cell(ds, ds.getRowCount() - 1, "Район", "Лесной");
		click(find(AbstractButton.class, "Сохранить"));
		select(ds, row(ds, "Район", "Центральный"));
		click(find(AbstractButton.class, "Дома района"));
		JTable bld = grid("bld");
		assertEquals(2, bld.getRowCount());
		final JComboBox<?> flt = find(JComboBox.class, "cmbStreetFlt");
		edt(() -> {
			for (int i = 0; i < flt.getItemCount(); i++)
				if ("ул. Садовая".equals(String.valueOf(flt.getItemAt(i))))
					flt.setSelectedIndex(i);
			return null;
		});
		click("btnStreetFlt");
		assertEquals(1, bld.getRowCount());
		assertEquals("ул. Садовая, 5", value(bld, 0, "Адрес"));

		click(find(AbstractButton.class, "Расчет по дому"));
		assertTrue(status(), status().startsWith("Расчет по дому выполнен. Расчет по дому ул. Садовая, 5"));
		click(find(AbstractButton.class, "Отчет: сравнение с эталоном"));
		assertEquals("Отчет сформирован успешно: DIAG_ETL_BLD.txt", status());
		click(find(AbstractButton.class, "Отчет: проверка периода"));
		assertEquals("Отчет сформирован успешно: DIAG_CHECKBLN.txt", status());
		String[][] opens = { { "Акты перерасчета", "Акты перерасчета" }, { "Шифры дома", "Шифры дома" },
				{ "Счетчики дома", "Приборы учета" } };
		for (String[] o : opens) {
			click(find(AbstractButton.class, o[0]));
			assertEquals(o[1], text(FrameUI.NAME_LABEL_INFO_FORM));
			click(find(AbstractButton.class, "Закрыть"));
		}
		select(grid("bld"), -1);
		click(find(AbstractButton.class, "Расчет по дому"));
		assertEquals("Выберите дом", status());
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));
		assertTrue(row(grid("wpa"), "Район", "Лесной") >= 0);
	}

	@Test
	public void codeSettingsNeedGroupAndAreLimitedForGR02() throws Exception {
		click(find(AbstractButton.class, "Шифры услуг"));
		JTable cd = grid("cd");
		click(find(AbstractButton.class, "Добавить"));
		cell(cd, cd.getRowCount() - 1, "Шифр", "005");
		cell(cd, cd.getRowCount() - 1, "Наименование", "Без группы");
		click(find(AbstractButton.class, "Сохранить"));
		select(cd, row(cd, "Шифр", "005"));
		click(find(AbstractButton.class, "Настройка расчета"));
		assertEquals("Не установлен тип услуги (поле \"Группа\"). Операция недоступна !", status());

		select(cd, row(cd, "Шифр", "002"));
		click(find(AbstractButton.class, "Настройка расчета"));
		assertFalse(find(JComboBox.class, "cmb_norma").isEnabled());
		assertFalse(find(JComboBox.class, "cmb_tariff").isEnabled());
		click(find(AbstractButton.class, "Закрыть"));
		select(grid("cd"), row(grid("cd"), "Шифр", "001"));
		click(find(AbstractButton.class, "Настройка расчета"));
		final JComboBox<?> norma = find(JComboBox.class, "cmb_norma");
		assertTrue(norma.isEnabled());
		edt(() -> {
			norma.setSelectedItem("на площадь");
			return null;
		});
		click(find(AbstractButton.class, "Сохранить"));
		String grp = null;
		for (sub_code c : (List<sub_code>) s.getHibernateList(sess, QueryEnum.CODES, null))
			if ("001".equals(c.getCode()))
				grp = c.getGrpnorma();
		assertEquals(status(), "на площадь", grp);
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpa");
	}

	@Test
	public void periodIsAddedButNotDeletedWithoutRight() throws Exception {
		click(find(AbstractButton.class, "Периоды"));
		JTable pr = grid("pr");
		assertFalse(find(AbstractButton.class, "Удалить").isEnabled());
		click(find(AbstractButton.class, "Добавить"));
		cell(pr, pr.getRowCount() - 1, "Период", 202407);
		click(find(AbstractButton.class, "Сохранить"));
		List<Period> list = s.getHibernateList(sess, QueryEnum.PERIODS, null);
		assertEquals(status(), Integer.valueOf(202407), list.get(list.size() - 1).getPeriod());
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpa");
	}

	@Test
	public void tripIsDeletedWithItsPaymentsUnlessOneIsInClosedPeriod() throws Exception {
		// a trip paying account 200001 (current period 202405) in April
		Hashtable<String, Object> par = new Hashtable<String, Object>();
		par.put("TRIP_PAYMENT_OBJECT", s.transferAndAnalyzeTrip(sess,
				"200001;10.04.2024;100.00\n".getBytes(StandardCharsets.UTF_8), "old.txt", par));
		assertTrue(s.importDocumentsFromTrip(sess, "old.txt", null, par).isImportProcessFlag());
		click(find(AbstractButton.class, "Удаление рейсов"));
		JTable trp = grid("trp");
		assertEquals(2, trp.getRowCount());
		select(trp, row(trp, "Файл", "old.txt"));
		later(find(AbstractButton.class, "Удалить рейс"));
		assertFalse(find(AbstractButton.class, "btnDeleteTrip").isEnabled());
		click(find(AbstractButton.class, "Отмена"));
		waitFor("dialog closed", () -> lookup(AbstractButton.class, "btnDeleteTrip") == null);

		select(trp, row(trp, "Файл", "bank_20240610.txt"));
		later(find(AbstractButton.class, "Удалить рейс"));
		AbstractButton del = find(AbstractButton.class, "btnDeleteTrip");
		assertTrue(del.isEnabled());
		click(del);
		waitFor("dialog closed", () -> lookup(AbstractButton.class, "btnDeleteTrip") == null);
		assertTrue(status(), status().startsWith("Удален рейс bank_20240610.txt"));
		assertEquals(1, trp.getRowCount());
		assertEquals(1, s.getHibernateList(sess, QueryEnum.TRIPS, null).size());
		// account 1 keeps only its cash payment
		assertEquals(1, s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, Collections.<String, Object>singletonMap("idAccount", 1)).size());
		select(trp, -1);
		click(find(AbstractButton.class, "Удалить рейс"));
		assertEquals("Выберите рейс для удаления", status());
		click(find(AbstractButton.class, "Закрыть"));
		grid("wpa");
	}
}
