package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.djf.widget.template.FrameUI;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.server.bean.FlexLoginMsgExt;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.admin.flex_user;

/** Administration workplace (super administrator): users, report settings, conversion into a district. */
public class WPAdminTest extends ClientTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startFlex();
		login("ADMIN", "ADMIN");
		click("idRunAdmin");
		grid("fu");
	}

	@Test
	public void newUserIsSavedUpperCaseWithDefaultsAndLogsInWithItsRoles() throws Exception {
		JTable fu = grid("fu");
		click(find(AbstractButton.class, "Добавить"));
		int row = fu.getRowCount() - 1;
		cell(fu, row, "Логин", "newop");
		cell(fu, row, "Пароль", "pw1");
		cell(fu, row, "Имя", "Новый оператор");
		cell(fu, row, "Оператор", Boolean.TRUE);
		click(find(AbstractButton.class, "Сохранить"));

		IUIService s = service();
		String sess = s.loginIntoFlex("ADMIN", "ADMIN", null, null).getSessionId();
		flex_user saved = null;
		for (flex_user u : (List<flex_user>) s.getHibernateList(sess, QueryEnum.FLEX_USERS, null))
			if ("NEWOP".equals(u.getLogin_name()))
				saved = u;
		assertNotNull(status(), saved);
		assertEquals("PW1", saved.getPassword());
		assertEquals(Short.valueOf((short) 1), saved.getBholder().getBlh_s());
		assertNotNull(saved.getNstart());
		FlexLoginMsgExt in = (FlexLoginMsgExt) s.loginIntoFlex("NEWOP", "PW1", null, null);
		assertTrue(in.isFlagOper());
		assertTrue(in.isRoleOperator());
		assertFalse(in.isSuperAdmin() || in.isRolePassportOfficer());
	}

	@Test
	public void reportOfGroupAndItsClientSettingsAreSaved() throws Exception {
		click(find(AbstractButton.class, "Отчеты по л-счету"));
		assertEquals("по л-счету", text(FrameUI.NAME_LABEL_INFO_FORM_ADD));
		JTable fr = grid("fr");
		int pasp = -1;
		for (int r = 0; r < fr.getRowCount(); r++) {
			assertEquals("ACCOUNT", value(fr, r, "Группа"));
			if ("ACCOUNT_PASP".equals(value(fr, r, "Обозначение")))
				pasp = r;
		}
		select(fr, -1);
		click(find(AbstractButton.class, "Настройки клиента"));
		assertEquals("Выберите отчет для редактирования настроек", status());

		select(fr, pasp);
		cell(fr, pasp, "Наименование", "Справка о проживающих");
		click(find(AbstractButton.class, "Сохранить"));
		click(find(AbstractButton.class, "Настройки клиента"));
		JTable frs = grid("frs");
		assertEquals(1, frs.getRowCount());
		cell(frs, 0, "Показывать", Boolean.TRUE);
		click(find(AbstractButton.class, "Сохранить"));

		IUIService s = service();
		String sess = s.loginIntoFlex("ADMIN", "ADMIN", null, null).getSessionId();
		assertEquals("Справка о проживающих", s.getFlexReport(sess, "ACCOUNT_PASP").getName_obj());
		assertEquals(Boolean.TRUE, s.getFlexReport(sess, "ACCOUNT_PASP").getRep_view());
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Закрыть"));
		grid("fu");
	}

	@Test
	public void conversionIsRefusedWithoutDistrictOrFileElseAnalysedAndRun() throws Exception {
		File data = new File(tmp.newFolder("cnv"), "data.xlsx");
		// The file gets an .xlsx name but holds two lines of semicolon-separated text, not the zip
		// package that the .xlsx format uses; the assertions below check only that its path and
		// the district appear in the analysis report.
		Files.write(data.toPath(), "a;b\n1;2\n".getBytes(StandardCharsets.UTF_8));
		click(find(AbstractButton.class, "Конвертация"));
		JTable ds = grid("ds");
		AbstractButton analyse = find(AbstractButton.class, "Анализ файла");
		AbstractButton convert = find(AbstractButton.class, "idMakeConversion");
		click(analyse);
		assertEquals("Не указан файл, операция недоступна.", status());
		later(((SFFileChooser) Djf.getWidget("idFileCnv")).getButton());
		choose(data);
		select(ds, -1);
		click(analyse);
		assertEquals("Не выбран район. Операция отменяется.", status());

		select(ds, 0);
		String district = String.valueOf(value(ds, 0, "Район"));
		final File report = new File(ClientViewConfigure.getPathReport(), "PreConversion.txt");
		click(analyse);
		waitFor("analysis done", () -> !status().startsWith("Ждите") && report.isFile());
		String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains(data.getPath()) && text.contains("в район " + district));
		// The report is opened with the desktop's file handler; only then is "Конвертировать" enabled.
		// Without a handler (a bare X server) the open fails: the error is shown and a user cannot go on,
		// so the test enables the button itself.
		waitFor("report opened or refused", () -> convert.isEnabled() || status().startsWith("Произошла"));
		if (!convert.isEnabled()) {
			assertEquals("Произошла ошибка, смотрите лог.", status());
			edt(() -> {
				Djf.enableWidget("idMakeConversion");
				return null;
			});
		}
		later(convert);
		assertEquals(district, find(JTextComponent.class, "text_cnv_ds").getText());
		click(find(AbstractButton.class, "Выполнить конвертацию"));
		waitFor("dialog closed", () -> lookup(JTextComponent.class, "text_cnv_ds") == null);
		assertTrue(status(), status().contains("в район " + district));
		assertFalse(convert.isEnabled());

		// the folder of the chosen file is the chooser's start folder next time
		click(find(AbstractButton.class, "Закрыть"));
		click(find(AbstractButton.class, "Конвертация"));
		later(((SFFileChooser) Djf.getWidget("idFileCnv")).getButton());
		final JFileChooser ch = find(JFileChooser.class, null);
		assertEquals(data.getParentFile(), ch.getCurrentDirectory());
		edt(() -> {
			ch.cancelSelection();
			return null;
		});
		click(find(AbstractButton.class, "Закрыть"));
		grid("fu");
	}
}
