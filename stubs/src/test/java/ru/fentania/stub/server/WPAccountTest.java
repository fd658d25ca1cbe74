package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.template.FrameUI;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.address.district;

/** Accounting workplace (super administrator): district actions and dialogs, deleting a district's payments. */
public class WPAccountTest extends ClientTestBase {

	private static IUIService s;
	private static String sess;

	@BeforeClass
	public static void start() throws Exception {
		startFlex();
		login("ADMIN", "ADMIN");
		click("idRunAccount");
		grid("wpa");
		s = service();
		sess = s.loginIntoFlex("ADMIN", "ADMIN", null, null).getSessionId();
	}

	@Test
	public void districtActionsWarnWithoutDistrictElseRunTheirDialogs() throws Exception {
		JTable wpa = grid("wpa");
		select(wpa, -1);
		for (String b : new String[] { "Дома района", "Расчет по району", "Закрыть период", "Открыть период",
				"Расщепить сальдо", "Сформировать акты инвентаризации", "Удалить район", "Синхронизировать с кабинетом",
				"Отчет: проверка периода", "Удалить платежи" }) {
			Djf.showStatusInfoMessage("");
			click(find(AbstractButton.class, b));
			assertTrue(b + ": " + status(), status().startsWith("Выберите район"));
		}

		select(wpa, row(wpa, "Район", "Заречный"));
		dialog("Расчет по району", "text_calc_ds", "Заречный", "Выполнить расчет");
		assertTrue(status(), status().startsWith("Расчет по району выполнен. Расчет по району Заречный"));
		dialog("Закрыть период", "text_info_cp", "Заречный", "Закрыть период");
		assertEquals("Период по району закрыт", status());
		assertEquals("202406", String.valueOf(value(wpa, row(wpa, "Район", "Заречный"), "Текущий период")));
		dialog("Открыть период", "text_info_cp", "Заречный", "Отмена");
		assertEquals("202406", String.valueOf(value(wpa, row(wpa, "Район", "Заречный"), "Текущий период")));
		dialog("Открыть период", "text_info_cp", "Заречный", "Открыть период");
		assertEquals("Период по району открыт", status());
		assertEquals("202405", String.valueOf(value(wpa, row(wpa, "Район", "Заречный"), "Текущий период")));
		dialog("Расщепить сальдо", "text_info_sp", "Заречный", "Расщепить сальдо");
		assertTrue(status(), status().startsWith("Разбивка сальдо по району Заречный"));
		assertFalse(find(AbstractButton.class, "btnSpltBalance").isEnabled());
		dialog("Сформировать акты инвентаризации", "text_info_gn", "Заречный", "Сформировать акты");
		assertTrue(status(), status().startsWith("Акты инвентаризации по рейсам района Заречный"));
		assertFalse(find(AbstractButton.class, "btnGenAct").isEnabled());

		select(wpa, row(wpa, "Район", "Центральный"));
		dialog("Синхронизировать с кабинетом", "text_info_sn", "Центральный", "Синхронизировать");
		assertEquals("С личным кабинетом синхронизировано л-счетов: 1", status());
		click(find(AbstractButton.class, "Отчет: проверка периода"));
		assertEquals("Отчет сформирован успешно: DIAG_CHECKBLN.txt", status());
		String rep = report("DIAG_CHECKBLN.txt", StandardCharsets.UTF_8);
		assertTrue(rep, rep.contains("District = Центральный"));
		click(find(AbstractButton.class, "Проверить службу кабинета"));
		assertEquals(s.checkTenantService(sess).getMsgOper(), status());

		district ds = new district();
		ds.setDistrict_name("Лесной");
		FlexMsg saved = s.saveHibernateObject(sess, ds, false);
		click(find(AbstractButton.class, "Обновить"));
		select(wpa, row(wpa, "Район", "Лесной"));
		dialog("Удалить район", "text_info_dl", "Лесной", "Удалить район");
		assertTrue(status(), status().startsWith("Удален район Лесной"));
		assertEquals(-1, row(wpa, "Район", "Лесной"));
		assertNull(s.getHibernateObject(sess, QueryEnum.DISTRICT_CLASS, ((district) saved.getVal()).getDistrict_s()));
		assertFalse(find(AbstractButton.class, "btnDeleteDs").isEnabled());

		String wp = text(FrameUI.NAME_LABEL_INFO_FORM);
		click(find(AbstractButton.class, "Акты перерасчета пени"));
		assertEquals("Акты перерасчета", text(FrameUI.NAME_LABEL_INFO_FORM));
		click(find(AbstractButton.class, "Закрыть"));
		assertEquals(wp, text(FrameUI.NAME_LABEL_INFO_FORM));
	}

	@Test
	public void paymentsOfDistrictAreDeletedOnlyWithKindAndOrderedDates() throws Exception {
		JTable wpa = grid("wpa");
		select(wpa, row(wpa, "Район", "Центральный"));
		type("dpStart", "01.05.2024");
		type("dpEnd", "31.05.2024");
		click("btnDelPay");
		assertEquals("Вид платежа не выбран", status());
		final JComboBox<?> kind = find(JComboBox.class, "dpKind");
		edt(() -> {
			for (int i = 0; i < kind.getItemCount(); i++)
				if ("Касса".equals(String.valueOf(kind.getItemAt(i))))
					kind.setSelectedIndex(i);
			return null;
		});
		type("dpEnd", "");
		click("btnDelPay");
		assertEquals("Не заполнена дата(ы) отбора", status());
		type("dpStart", "31.05.2024");
		type("dpEnd", "01.05.2024");
		click("btnDelPay");
		assertEquals("Дата начала не может быть больше даты окончания", status());

		type("dpStart", "01.05.2024");
		type("dpEnd", "31.05.2024");
		dialog("btnDelPay", "text_info_dlp", "по району: Центральный", "Удалить");
		assertEquals("Удалено платежей: 1 (Касса, с 01.05.2024 по 31.05.2024, район Центральный)", status());
		// of Центральный the bank payment of account 1 stays; the cash payment of Заречный (account 4) too
		assertEquals(1, s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, Collections.<String, Object>singletonMap("idAccount", 1)).size());
		assertEquals(1, s.getHibernateList(sess, QueryEnum.ACC_PAYMENTS, Collections.<String, Object>singletonMap("idAccount", 4)).size());
		assertFalse(find(AbstractButton.class, "btnDelPay").isEnabled());
	}

	/**
	 * Opens the modal dialog with the opener button (text or name), checks the district shown in its
	 * field and presses its button; waits until it is closed.
	 */
	private static void dialog(String opener, final String field, String shown, String button) throws Exception {
		later(find(AbstractButton.class, opener));
		JTextComponent f = find(JTextComponent.class, field);
		assertEquals(shown, edt(() -> f.getText()));
		Window w = SwingUtilities.getWindowAncestor(f);
		click(edt(() -> in(w, AbstractButton.class, button)));
		waitFor(field + " closed", () -> lookup(JTextComponent.class, field) == null);
	}
}
