package ru.fentania.djf.widget;

/**
 * Listener interface for lazy invoke of clicking event (actionPerformed).
 * <p>
 * For panels with binding mechanism of clicking.
 * 
 *
 */

public interface ILazyClickerAssistant {
    /**
     * Check and fire if programmatically clicking must be directed to button.
     * 
     * @param button
     *            Button widget.
     */
    void doAction(Object button);

    /**
     * Process click event.
     * 
     * @param object
     *            Caller.
     */
    void click(Object object);
}
