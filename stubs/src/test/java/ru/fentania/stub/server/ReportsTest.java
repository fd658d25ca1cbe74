package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.SFDialog;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.misc.df_rep;

/** Reports (accountant): description, criteria per report, the date dialog and the report file. */
public class ReportsTest extends ClientTestBase {

	@Test
	public void criteriaAreKeptPerReportAndReportFileIsWrittenAfterTheDateDialog() throws Exception {
		startFlex();
		login("BUH", "BUH");
		List<String> statuses = logged();
		click("idRunReports");
		JTable rc = grid("rc");
		select(rc, -1);
		click("Критерии отчета");
		assertEquals("Выберите отчет", status());

		select(rc, row(rc, "Отчет", "Карточка л-счета"));
		later(find(AbstractButton.class, "Описание отчета"));
		final SFDialog info = find(SFDialog.class, null);
		assertEquals("Начисления и оплаты л-счета за период", in(info, JTextComponent.class, null).getText());
		edt(() -> {
			info.dispose();
			return null;
		});

		// the card report: codes, no districts; no criterion yet
		click("Критерии отчета");
		JTable crt = grid("crt");
		assertTrue(shown("Шифр услуги") && shown("Шифр счетчика"));
		assertFalse(shown("Район"));
		assertEquals(0, crt.getRowCount());
		click("Сформировать отчет");
		assertEquals("Выберите критерий", status());

		// a new criterion gets the report of the form; its issue date lies before the current period
		click("Добавить");
		cell(crt, 0, "Критерий", "Карточка января");
		cell(crt, 0, "Дата выдачи", new SimpleDateFormat("dd.MM.yyyy").parse("15.01.2024"));
		click("Сохранить");
		IUIService s = service();
		String sess = s.loginIntoFlex("BUH", "BUH", null, null).getSessionId();
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("idReport", s.getFlexReport(sess, "ACCOUNT_CARD").getFlex_rep_s());
		List<?> saved = s.getHibernateList(sess, QueryEnum.REPORT_CRITERIA, par);
		assertEquals(1, saved.size());
		assertEquals("Карточка января", ((df_rep) saved.get(0)).getName_crt());
		assertEquals("ACCOUNT_CARD", ((df_rep) saved.get(0)).getFlexrep().getCode_obj());

		File card = new File(ClientViewConfigure.getPathReport(), "ACCOUNT_CARD.txt");
		later(find(AbstractButton.class, "Сформировать отчет"));
		click("Отмена");
		waitFor("dialog closed", () -> lookup(AbstractButton.class, "Отмена") == null);
		assertFalse(card.exists());
		later(find(AbstractButton.class, "Сформировать отчет"));
		click("Сформировать");
		String text = report(card.getName(), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("Df_rep = Карточка января") && text.contains("typeCalcDebt = DEBT_ON_DATE")
				&& text.contains("dateDebt = " + new SimpleDateFormat("dd.MM.yyyy").format(new Date())));
		assertTrue(statuses.toString(), statuses.contains("Status OK: Отчет сформирован успешно: ACCOUNT_CARD.txt"));

		// the debtors: districts; issue date in the period (no dialog), no debt, an exchange file
		click("Закрыть");
		select(grid("rc"), row(grid("rc"), "Отчет", "Список должников"));
		click("Критерии отчета");
		assertTrue(shown("Район"));
		assertFalse(shown("Шифр услуги"));
		click("без расчета долга");
		File exchange = new File(tmp.newFolder("exch"), "list.txt");
		Files.write(exchange.toPath(), "100001\n".getBytes(StandardCharsets.UTF_8));
		later(((SFFileChooser) Djf.getWidget("idFileCrit")).getButton());
		choose(exchange);
		click("Сформировать отчет");
		text = report("CARD_DEBTORS.txt", StandardCharsets.UTF_8);
		assertTrue(text, text.contains("Df_rep = Должники Центрального района") && text.contains("typeCalcDebt = NO_DEBT")
				&& text.contains("fileExchange = " + exchange + " (7 байт)"));

		// the exchange folder is the chooser's start folder next time
		click("Закрыть");
		click("Критерии отчета");
		later(((SFFileChooser) Djf.getWidget("idFileCrit")).getButton());
		final JFileChooser ch = find(JFileChooser.class, null);
		assertEquals(exchange.getParentFile(), ch.getCurrentDirectory());
		edt(() -> {
			ch.cancelSelection();
			return null;
		});
	}

	/** Whether a label with this text is showing. */
	private static boolean shown(String text) throws Exception {
		return lookup(JLabel.class, text) != null;
	}
}
