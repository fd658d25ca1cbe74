/*
 * Works the same as SFDialog, but the text component is an editor pane that renders HTML, so show
 * takes HTML markup.
 */
package ru.fentania.djf.widget;

import java.awt.Frame;

import javax.swing.JEditorPane;

/**
 * Модальный диалог просмотра HTML-текста; ESC закрывает.
 */
public class SFDialogHTML extends SFDialog implements ISFDialogHTML {

	private static final long serialVersionUID = 3954802113570046511L;

	public SFDialogHTML(Frame owner, String title) {
		super(owner, title, new JEditorPane("text/html", ""));
	}
}
