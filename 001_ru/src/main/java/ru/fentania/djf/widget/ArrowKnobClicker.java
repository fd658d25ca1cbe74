package ru.fentania.djf.widget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * "Ленивый" щелкун: каждый щелчок сразу передается помощнику, а после паузы
 * выполняется одно итоговое действие.
 */
public class ArrowKnobClicker {

	/** Пауза после последнего щелчка, мс. */
	public static final int DELAY = 700;

	private ILazyClickerAssistant assistant;
	private final Timer timer;

	public ArrowKnobClicker() {
		timer = new Timer(DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (assistant != null)
					assistant.doAction(null);
			}
		});
		timer.setRepeats(false);
	}

	public void setAssistant(ILazyClickerAssistant assistant) {
		this.assistant = assistant;
	}

	/**
	 * Щелчок стрелки.
	 * @param up вверх
	 */
	public void click(boolean up) {
		if (assistant == null)
			return;
		assistant.click(up);
		timer.restart();
	}
}
