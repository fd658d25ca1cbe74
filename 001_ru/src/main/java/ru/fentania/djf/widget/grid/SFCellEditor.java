package ru.fentania.djf.widget.grid;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;

import ru.fentania.djf.controller.FormWidget;

/**
 * Cell editor of a grid column: a check box (Boolean), a combobox filled by the host, or a text
 * field whose text is parsed to the column's type; text that does not parse keeps the editor open
 * with a red border.
 */
class SFCellEditor extends DefaultCellEditor implements ICellEditor {

	private static final long serialVersionUID = -2530871206410851573L;

	private static final Border BORDER = new LineBorder(Color.BLACK);
	private static final Border BORDER_ERROR = new LineBorder(Color.RED);

	private final GridColumn col;
	private final IGridHost host;
	/** Parsed value of the text field. */
	private Object value;

	private SFCellEditor(GridColumn col, JTextField field) {
		super(field);
		this.col = col;
		this.host = null;
	}

	private SFCellEditor(GridColumn col, JCheckBox box) {
		super(box);
		this.col = col;
		this.host = null;
		box.setHorizontalAlignment(SwingConstants.CENTER);
	}

	private SFCellEditor(GridColumn col, IGridHost host, JComboBox<Object> combo) {
		super(combo);
		this.col = col;
		this.host = host;
	}

	/** Editor that fits the column kind. */
	static SFCellEditor create(GridColumn col, IGridHost host) {
		switch (col.kind) {
		case CHECKBOX:
			return new SFCellEditor(col, new JCheckBox());
		case COMBOBOX:
			return new SFCellEditor(col, host, new JComboBox<Object>());
		default:
			return new SFCellEditor(col, new JTextField());
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		if (col.kind == FormWidget.Kind.COMBOBOX) {
			// items are asked each time: the fill model may have been reloaded
			List<?> items = host.getFillItems(col.fill);
			DefaultComboBoxModel<Object> m = new DefaultComboBoxModel<Object>(
					items == null ? new Object[0] : items.toArray());
			m.setSelectedItem(value);
			((JComboBox<Object>) editorComponent).setModel(m);
		}
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		if (editorComponent instanceof JTextField) {
			JTextField f = (JTextField) editorComponent;
			f.setText(col.format(value));
			f.setBorder(BORDER);
		}
		return c;
	}

	@Override
	public boolean stopCellEditing() {
		if (editorComponent instanceof JTextField) {
			JTextField f = (JTextField) editorComponent;
			try {
				value = col.parse(f.getText());
			} catch (ParseException e) {
				f.setBorder(BORDER_ERROR);
				return false;
			}
		}
		return super.stopCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		return editorComponent instanceof JTextField ? value : super.getCellEditorValue();
	}

	@Override
	public JComponent getComponent() {
		return editorComponent;
	}

	@Override
	public void removeCellEditorListener() {
		for (CellEditorListener l : getCellEditorListeners()) {
			removeCellEditorListener(l);
		}
	}
}
