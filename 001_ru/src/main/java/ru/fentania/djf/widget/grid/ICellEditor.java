/*
 * Grid cell editor contract: supplies the Swing editing component and detaches its listener.
 */
package ru.fentania.djf.widget.grid;

import javax.swing.JComponent;

public interface ICellEditor {
	JComponent getComponent();

	void removeCellEditorListener();
}
