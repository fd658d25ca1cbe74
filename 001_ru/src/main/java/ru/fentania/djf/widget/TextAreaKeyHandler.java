package ru.fentania.djf.widget;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import ru.fentania.djf.controller.WidgetManager;

/**
 * Listen UI key events in a text component.
 *
 */
public class TextAreaKeyHandler extends KeyAdapter implements ISFHandler {

    /** Widget manager. */
    private WidgetManager wm;

    /** User interface object name. */
    private String uiName;

    /**
     * Creates handler listener for a text component.
     *
     * @param text
     *            text area
     * @param wm
     *            widget manager
     * @param uiName
     *            name of widget
     */
    public TextAreaKeyHandler(JTextComponent text, WidgetManager wm, String uiName) {
        // The component is not stored. Navigation relies only on uiName, which must match the name
        // the widget manager uses.
        this.wm = wm;
        this.uiName = uiName;
        text.addKeyListener(this);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Plain arrows stay with the caret inside the text. Only Ctrl+Up and Ctrl+Down leave the
        // component, and Enter and Tab are left to the text component.
        switch (e.getKeyCode()) {
        case KeyEvent.VK_UP:
            if (e.isControlDown()) {
                e.consume();
                wm.moveUp(uiName);
            }
            break;
        case KeyEvent.VK_DOWN:
            if (e.isControlDown()) {
                e.consume();
                wm.moveDown(uiName);
            }
            break;
        default:
        }
    }

    @Override
    public void closeHandler() {
        this.wm = null;
    }
}
