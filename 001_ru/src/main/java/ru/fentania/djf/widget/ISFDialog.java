package ru.fentania.djf.widget;

/**
 * For common view of dialogs of different types.
 *
 */
public interface ISFDialog {

    /**
     * Show dialogs.
     *
     * @param text
     *            Text to show on the dialog.
     */
    public void show(String text);

}
