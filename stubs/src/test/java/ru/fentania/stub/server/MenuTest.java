package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.djf.tool.LocalStorage;

/** The frame's menu "Операции" (client started with a stored font percent of 20). */
public class MenuTest extends ClientTestBase {

	@BeforeClass
	public static void start() throws Exception {
		Files.write(new File(bin(), LocalStorage.FILE_NAME).toPath(), "idFontPercent=20\n".getBytes());
		startFlex();
	}

	@Test
	public void backupOnNonWindowsServerWarnsToUseSchedulerAndItsFormAsksForTheDefaultDbResource() throws Exception {
		assumeFalse(System.getProperty("os.name").startsWith("Windows"));
		click(menuItem("Сделать горячую копию БД"));
		assertEquals("Процесс архивирования д.б. реализован через планировщик", status());

		// the form of a Windows server; flex.ini names no jndi_name, the stand-in knows the default one
		SwingUtilities.invokeLater(() -> Djf.runForm("MakeBackup.frm.xml"));
		click("Сделать копию");
		assertEquals("Не найдена утилита pg_dump. Архивация не возможна", status());
		click("Отмена");
		waitFor("backup form closed", () -> lookup(AbstractButton.class, "Сделать копию") == null);
	}

	@Test
	public void storedFontPercentEnlargesFontsAndChangedOneIsStored() throws Exception {
		assertEquals(19, find(JLabel.class, "labelCurrentPeriod").getFont().getSize()); // 16 + 20 %
		later(menuItem("Увеличить размер шрифта"));
		JSpinner percent = find(JSpinner.class, "idFontPercent");
		assertEquals(20, percent.getValue());
		click(in(percent, AbstractButton.class, "Spinner.nextButton"));
		assertEquals("25", LocalStorage.getValue("idFontPercent"));
		click("Закрыть");
		waitFor("FontSizeChange closed", () -> lookup(JSpinner.class, "idFontPercent") == null);
	}

	private static JMenuItem menuItem(String text) {
		JMenuBar bar = Djf.getConfigurator().getFrame().getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (Component c : bar.getMenu(i).getMenuComponents())
				if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
					return (JMenuItem) c;
		throw new AssertionError("no menu item " + text);
	}
}
