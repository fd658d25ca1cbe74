package ru.fentania.djf.widget;

/**
 * Interface for dialogs showing HTML text.
 * 
 *
 */
public interface ISFDialogHTML extends ISFDialog {

}
