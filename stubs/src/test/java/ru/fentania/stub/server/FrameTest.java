package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.fentania.djf.widget.ArrowKnobClicker;
import ru.fentania.djf.widget.SFArrowKnob;
import ru.fentania.flex.client.uidef.PeriodDialog;
import ru.fentania.flex.common.bean.PeriodBean;

/** The frame's north strip: period knob, period dialog, connection info (operator logged in). */
public class FrameTest extends ClientTestBase {

	private static final String PERIOD = "labelCurrentPeriod";

	@BeforeClass
	public static void start() throws Exception {
		startFlex();
		login("oper", "oper");
	}

	@Test
	public void arrowKnobMovesPeriodByNetClicksWithOneSave() throws Exception {
		List<String> log = logged();
		PeriodBean periods = serverPeriods("OPER");
		int i = 0;
		while (!periods.getPeriodAt(i).equals(text(PERIOD)))
			i++;
		final String expected = periods.getPeriodAt(i - 2);
		SFArrowKnob knob = find(SFArrowKnob.class, null);
		for (int k : new int[] { 1, 1, 1, 0 }) { // down, down, down, up: gaps shorter than the clicker's pause
			click((AbstractButton) knob.getComponent(k));
			Thread.sleep(200);
		}
		waitFor("saved period", () -> expected.equals(serverPeriod("OPER")));
		assertEquals(expected, text(PERIOD));
		Thread.sleep(2 * ArrowKnobClicker.DELAY);
		assertEquals(1, log.stream().filter(m -> m.contains("period doAction after")).count());
	}

	@Test
	public void periodDialogCancelRestoresChoiceSaves() throws Exception {
		String shown = text(PERIOD);
		pickInDialog("Отказаться", shown);
		assertEquals(shown, text(PERIOD));
		assertEquals(shown, serverPeriod("OPER"));

		String picked = pickInDialog("Выбрать", shown);
		assertEquals(picked, text(PERIOD));
		assertEquals(picked, serverPeriod("OPER"));
	}

	@Test
	public void infoButtonShowsLoginAndHost() throws Exception {
		click(in(find(JLabel.class, PERIOD).getParent(), JButton.class, null));
		assertEquals("OPER = localhost", status());
	}

	/** Double click on the period, choose another one than shown, press the button; returns the chosen one. */
	private static String pickInDialog(String button, String shown) throws Exception {
		final JLabel l = find(JLabel.class, PERIOD);
		SwingUtilities.invokeLater(() -> l.dispatchEvent(
				new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
		PeriodDialog d = find(PeriodDialog.class, null);
		final JComboBox<?> box = in(d, JComboBox.class, null);
		String picked = edt(() -> {
			box.setSelectedIndex(shown.equals(box.getItemAt(0)) ? 1 : 0);
			return (String) box.getSelectedItem();
		});
		click(in(d, AbstractButton.class, button));
		return picked;
	}
}
