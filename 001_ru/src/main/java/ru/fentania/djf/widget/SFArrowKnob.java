/*
 * Stacks an up and a down arrow button in a two-row grid, and each press calls the shared
 * ArrowKnobClicker with its direction. Callers set the clicker's assistant through getClicker, and
 * until then presses do nothing.
 */
package ru.fentania.djf.widget;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Две маленькие кнопки-стрелки (вверх/вниз) с "ленивым" щелкуном.
 */
public class SFArrowKnob extends JPanel {

	private static final long serialVersionUID = -5307655183718409152L;

	private final ArrowKnobClicker clicker = new ArrowKnobClicker();

	public SFArrowKnob() {
		super(new GridLayout(2, 1, 0, 0));
		add(arrow(SwingConstants.NORTH, true));
		add(arrow(SwingConstants.SOUTH, false));
	}

	private BasicArrowButton arrow(int direction, final boolean up) {
		BasicArrowButton b = new BasicArrowButton(direction);
		b.setPreferredSize(new Dimension(18, 12));
		// Not focusable, so pressing an arrow leaves keyboard focus on the widget that had it.
		b.setFocusable(false);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clicker.click(up);
			}
		});
		return b;
	}

	public ArrowKnobClicker getClicker() {
		return clicker;
	}
}
