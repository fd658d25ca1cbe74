package ru.fentania.djf.widget;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import ru.fentania.djf.controller.WidgetManager;

/**
 * Events handling of fields.
 * 
 *
 */
public class FieldKeyHandler extends KeyAdapter implements ISFHandler {
    /** Field widget who plugged as listener. */
    private JTextField field;

    /**
     * Construct and add listener.
     * 
     * @param field
     *            Gui field widget
     * @param wm
     *            widget manager
     */
    FieldKeyHandler(JTextField field, WidgetManager wm) {
        this.field = field;
        this.wm = wm;
        field.addKeyListener(this);
    }

    /** Widget manager. */
    private WidgetManager wm;


    @Override
    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
        // TAB and DOWN are consumed so that only the widget manager moves focus.
        case KeyEvent.VK_TAB:
        case KeyEvent.VK_DOWN:
            e.consume();
            wm.moveDown(field.getName());
            break;
        // Enter moves on but is not consumed, so the field's own action handling still receives
        // it.
        case KeyEvent.VK_ENTER:
            wm.moveDown(field.getName());
            break;
        case KeyEvent.VK_UP:
            e.consume();
            wm.moveUp(field.getName());
            break;
        default:
        }
    }

    @Override
    public void closeHandler() {
        this.field = null;
        this.wm = null;
    }
}
