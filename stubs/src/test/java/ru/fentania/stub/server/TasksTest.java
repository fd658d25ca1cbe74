package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import javax.swing.AbstractButton;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.template.FrameUI;

/** Tasks launchers check the user's roles (passport officer). */
public class TasksTest extends ClientTestBase {

	@Test
	public void launchersRefuseWithoutRoleAndOpenWorkplaceWithIt() throws Exception {
		startFlex();
		login("PASP", "PASP");
		for (String id : new String[] { "idRunAccount", "idRunImports", "idRunOper", "idRunAdmin" }) {
			Djf.showStatusInfoMessage("");
			click(id);
			assertEquals(id, "У Вас нет прав на запуск этой формы", status());
		}
		String tasks = text(FrameUI.NAME_LABEL_INFO_FORM);
		click("idRunPassport");
		assertNotEquals(tasks, text(FrameUI.NAME_LABEL_INFO_FORM));
		assertNull(lookup(AbstractButton.class, "idRunOper"));
	}
}
