/*
 * Shows read-only text in a modal dialog owned by a frame. The public constructor uses a
 * monospaced text area, while subclasses pass their own text component. show loads the text,
 * scrolls to its start, sizes and centers the dialog, then blocks on setVisible until the dialog
 * is closed.
 */
package ru.fentania.djf.widget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * Модальный диалог просмотра текста; ESC закрывает.
 */
public class SFDialog extends JDialog implements ISFDialog {

	private static final long serialVersionUID = -1190254322386305721L;

	private final JTextComponent text;

	public SFDialog(Frame owner, String title) {
		this(owner, title, new JTextArea());
		// Keeps the text area's default font size and changes only the family to monospaced.
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, text.getFont().getSize()));
	}

	protected SFDialog(Frame owner, String title, JTextComponent text) {
		super(owner, title, true);
		this.text = text;
		text.setEditable(false);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		// ESC anywhere in the window is bound to the close action, which disposes the dialog.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
		getRootPane().getActionMap().put("close", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	@Override
	public void show(String value) {
		text.setText(value);
		text.setCaretPosition(0);
		Frame owner = (Frame) getOwner();
		Dimension d = owner != null && owner.isShowing() ? owner.getSize() : new Dimension(1000, 750);
		// The dialog is three quarters of the owner's size: an owner of 1200x800 gives 900x600.
		// With no showing owner it falls back to 1000x750, giving 750x562 by integer division.
		setSize(d.width * 3 / 4, d.height * 3 / 4);
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
