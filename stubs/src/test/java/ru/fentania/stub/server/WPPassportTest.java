package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.model.account.ViewAccountPersons;
import ru.fentania.flex.server.ejb.interfaces.IUIService;
import ru.lanvitra.flex.account.acc_detail;

/** Passport office workplace: search, persons of the found account, the account's passport report. */
public class WPPassportTest extends ClientTestBase {

	@Test
	public void searchKeepsCriteriaNewPersonGoesToSelectedAccountReportIsBuilt() throws Exception {
		startFlex();
		login("PASP", "PASP");
		click("idRunPassport");
		JTable wpo = grid("wpo");
		select(wpo, -1);
		click(find(AbstractButton.class, "Справка по л-счету"));
		assertEquals("Выберите л-счет", status());

		final JTextComponent fio = field(JTextComponent.class, "Фамилия");
		type(fio.getName(), "Петрова");
		click(find(AbstractButton.class, "Найти"));
		assertEquals(1, wpo.getRowCount());
		assertEquals("Петрова Анна Сергеевна", value(wpo, 0, "Владелец"));
		assertEquals("Петрова", edt(() -> fio.getText()));

		JTable persons = grid("wpo.persons");
		int before = persons.getRowCount();
		click(find(AbstractButton.class, "Добавить"));
		cell(persons, before, "ФИО", "Петров Иван Андреевич");
		cell(persons, before, "Дата рождения", new GregorianCalendar(2003, 1, 1).getTime());
		cell(persons, before, "Паспорт", "4500 000111");
		click(find(AbstractButton.class, "Сохранить"));
		Integer idAccount = edt(() -> ((ViewAccountPersons) Djf.getCurrentObject("wpo")).getIdAccountInt());
		IUIService s = service();
		String sess = s.loginIntoFlex("PASP", "PASP", null, null).getSessionId();
		List<acc_detail> saved = s.getHibernateList(sess, QueryEnum.ACC_PERSONS,
				Collections.<String, Object>singletonMap("idAccount", idAccount));
		assertEquals(before + 1, saved.size());
		assertEquals(before + 1, persons.getRowCount());

		click(find(AbstractButton.class, "Справка по л-счету"));
		assertEquals("Отчет сформирован успешно: ACCOUNT_PASP.txt", status());
		String rep = report("ACCOUNT_PASP.txt", StandardCharsets.UTF_8);
		assertTrue(rep, rep.contains("idAccount = " + idAccount));
	}
}
