package ru.fentania.djf.widget;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import ru.fentania.djf.controller.WidgetManager;

/**
 * Input handler of buttons.
 *
 */

public class ButtonKeyHandler extends KeyAdapter implements ISFHandler {

    /** Component, initiated the event. */
    private Component comp;

    /** Widget manager. */
    private WidgetManager wm;

    /**
     * Constructor for buttons inside {@link SFFileChooser file choosers}.
     * 
     * @param file
     *            {@link SFFileChooser File chooser}
     * @param wm
     *            {@link WidgetManager Widget manager}
     */
    ButtonKeyHandler(SFFileChooser file, WidgetManager wm) {
        this.comp = file;
        this.wm = wm;
        // The listener goes on the chooser's inner button, but comp is the chooser. Navigation
        // therefore uses the chooser's name, not the button's.
        file.getButton().addKeyListener(this);
    }

    /**
     * Constructor.
     * @param button
     *            {@link JButton Button}
     * @param wm
     *            {@link WidgetManager Widget manager}
     */
    ButtonKeyHandler(JButton button, WidgetManager wm) {
        this.comp = button;
        this.wm = wm;
        button.addKeyListener(this);
    }

    /**
     * Constructor for radio-buttons.
     * 
     * @param radio
     *            {@link JRadioButton Radio button}
     * @param wm
     *            {@link WidgetManager Widget manager}
     */
    public ButtonKeyHandler(JRadioButton radio, WidgetManager wm) {
        this.comp = radio;
        this.wm = wm;
        radio.addKeyListener(this);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // TAB and DOWN share one path. Both are consumed so that no other listener or default
        // handling acts on them after the move.
        switch (e.getKeyCode()) {
        case KeyEvent.VK_TAB:
        case KeyEvent.VK_DOWN:
            moveDown(e);
            break;
        case KeyEvent.VK_UP:
            e.consume();
            wm.moveUp(comp.getName());
            break;
        // All other keys, such as Enter or Space, are left unconsumed, so the button's normal
        // activation still works.
        default:
        }
    }

    /**
     * Move one step down.
     * @param e
     *          {@linkplain KeyEvent Events of key listener}
     */
    private void moveDown(KeyEvent e) {
        e.consume();
        wm.moveDown(comp.getName());
    }

    @Override
    public void closeHandler() {
        // Only drops references; the listener stays registered on the component. After this call,
        // the component must not deliver key events to it.
        this.comp = null;
        this.wm = null;
    }
}
