package ru.fentania.djf.widget;

import javax.swing.RootPaneContainer;

/**
 * Superclass for frame of application.
 *
 */
public interface IForm extends RootPaneContainer{

}
