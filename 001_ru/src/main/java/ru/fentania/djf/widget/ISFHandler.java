package ru.fentania.djf.widget;

/**
 * Interface for setting handlers in a single approach for removing on close.
 * 
 *
 */
public interface ISFHandler {
    /** Close event for any handler. */
    public void closeHandler();
}
