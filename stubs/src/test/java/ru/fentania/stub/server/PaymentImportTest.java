package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.server.card.bean.DocTripInfo;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.lanvitra.flex.misc.pay_imp;

/** Payment import (accountant): settings, analysis of a trip file with its report, loading, duplicates. */
public class PaymentImportTest extends ClientTestBase {

	@Test
	public void tripIsAnalysedLoadedOnceAndFallbackFileIsAnalysed() throws Exception {
		startFlex();
		login("BUH", "BUH");
		List<String> statuses = logged();
		click("idRunImports");
		JTable wpi = grid("wpi");
		AbstractButton analyse = find(AbstractButton.class, "Анализ рейса");
		AbstractButton load = find(AbstractButton.class, "idBtnLoadDada");
		click(analyse);
		assertEquals("Не выбран файл импорта. Операция отменяется.", status());

		// a new setting with its kind of payment
		IUIService s = service();
		String sess = s.loginIntoFlex("BUH", "BUH", null, null).getSessionId();
		sub_kpay kind = (sub_kpay) s.getHibernateList(sess, QueryEnum.KIND_PAYMENTS, null).get(0);
		click("Добавить");
		int row = wpi.getRowCount() - 1;
		cell(wpi, row, "Настройка", "Реестр кассы");
		cell(wpi, row, "Вид платежа", kind);
		click("Сохранить");
		pay_imp saved = null;
		for (Object o : s.getHibernateList(sess, QueryEnum.PAY_IMPORTS, null))
			if ("Реестр кассы".equals(((pay_imp) o).getName_imp()))
				saved = (pay_imp) o;
		assertNotNull(status(), saved);
		assertEquals(kind, saved.getSubkpay());

		// two payments of known accounts, one of an unknown account
		File trip = new File(tmp.newFolder("trips"), "trip1.txt");
		Files.write(trip.toPath(), "100001;05.06.2024;150.50\n100002;06.06.2024;200\n999999;06.06.2024;10\n"
				.getBytes(StandardCharsets.UTF_8));
		select(wpi, 0);
		later(((SFFileChooser) Djf.getWidget("idFileImp")).getButton());
		choose(trip);
		click(analyse);
		assertTrue(statuses.toString(), statuses.contains("Status OK: Всего документов: 3, будут загружены: 2. См. отчет"));
		String text = report("DIAG_IMPPAY.txt", StandardCharsets.UTF_8);
		assertTrue(text, text.contains("строка 3: л-счет не найден"));
		assertTrue(load.isEnabled());

		later(load);
		click("Загрузить");
		waitFor("loaded", () -> "Рейс успешно загружен.".equals(status()));
		assertFalse(load.isEnabled());
		DocTripInfo loaded = null;
		for (Object o : s.getHibernateList(sess, QueryEnum.TRIPS, null))
			if ("trip1.txt".equals(((DocTripInfo) o).getNameTrip()))
				loaded = (DocTripInfo) o;
		assertNotNull(loaded);
		assertEquals(Integer.valueOf(2), loaded.getAmountDoc());
		assertEquals(0, new BigDecimal("350.50").compareTo(loaded.getSumTrip()));

		click(analyse);
		assertEquals("Данный рейс был уже загружен. Операция отменяется.", status());
		assertFalse(load.isEnabled());

		// reopened: the chooser starts at the loaded trip; with no file chosen rps.dbf of the import folder is analysed
		click("Закрыть");
		click("idRunImports");
		later(((SFFileChooser) Djf.getWidget("idFileImp")).getButton());
		final JFileChooser ch = find(JFileChooser.class, null);
		assertEquals(trip.getParentFile(), ch.getCurrentDirectory());
		edt(() -> {
			ch.cancelSelection();
			return null;
		});
		Files.write(new File(ClientViewConfigure.getPathImport(), "rps.dbf").toPath(),
				"100003;07.06.2024;300\n".getBytes(StandardCharsets.UTF_8));
		click("Анализ рейса");
		assertEquals("Всего документов: 1, будут загружены: 1", status());
		assertTrue(find(AbstractButton.class, "idBtnLoadDada").isEnabled());
	}
}
