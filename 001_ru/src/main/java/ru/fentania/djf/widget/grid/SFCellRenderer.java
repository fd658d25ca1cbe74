package ru.fentania.djf.widget.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell value as its column's text (date by mask, numbers right aligned); with no column it
 * is the info column renderer (status sign, centered).
 */
class SFCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 4412097710568131302L;

	private final GridColumn col;

	SFCellRenderer(GridColumn col) {
		this.col = col;
		setHorizontalAlignment(col == null ? SwingConstants.CENTER
				: col.isNumeric() ? SwingConstants.RIGHT : SwingConstants.LEFT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		return super.getTableCellRendererComponent(table, col == null ? value : col.format(value), isSelected,
				hasFocus, row, column);
	}
}
