package ru.fentania.djf.widget.grid;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import ru.fentania.djf.controller.BeanPathUtil;
import ru.fentania.djf.controller.FormWidget;
import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.djf.model.gen.ItemGridType;

/**
 * Grid of a form: a JTable over IBeanWrapper rows, columns from ItemGridType. Values are read and
 * written through the column bind on row.getData(); DELETED rows are hidden; locked rows are read
 * only; the info column (unless noInfoColumn) shows the row status. Events go to the IGridHost.
 */
public class SFTableWrapper {

	/** Info column signs: new, changed, locked row. */
	private static final String SIGN_NEW = "+";
	private static final String SIGN_CHANGED = "*";
	private static final String SIGN_LOCKED = "#";
	private static final int INFO_WIDTH = 18;

	private final ItemGridType def;
	private final String gridKey;
	private final IGridHost host;
	private final List<GridColumn> cols = new ArrayList<GridColumn>();
	/** The first table column is the info column. */
	private final boolean info;
	private final GridModel model = new GridModel();
	private final JTable table;
	private final JScrollPane scroll;
	/** The shown rows (DELETED ones hidden). */
	private List<IBeanWrapper> rows = new ArrayList<IBeanWrapper>();
	/** Row last passed to gridRowSelected. */
	private IBeanWrapper notified;
	private boolean settingRows;

	public SFTableWrapper(ItemGridType def, String gridKey, IGridHost host) {
		this.def = def;
		this.gridKey = gridKey;
		this.host = host;
		if (def.getCols() != null) {
			for (Object c : def.getCols().getTextOrCheckboxOrDate()) {
				cols.add(new GridColumn(c));
			}
		}
		info = !Boolean.TRUE.equals(def.isNoInfoColumn());
		table = new JTable(model);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		setupColumns();
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && !settingRows && getSelectedRow() != notified) {
					notified = getSelectedRow();
					SFTableWrapper.this.host.gridRowSelected(SFTableWrapper.this, notified);
				}
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int r = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && r >= 0) {
					SFTableWrapper.this.host.gridDoubleClicked(SFTableWrapper.this, rows.get(r));
				}
			}
		});
		table.addMouseMotionListener(new SFGridMouseMotionListener(this));
		scroll = new JScrollPane(table);
	}

	private void setupColumns() {
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn tc = table.getColumnModel().getColumn(i);
			GridColumn col = column(i);
			if (col == null) {
				tc.setCellRenderer(new SFCellRenderer(null));
				fixWidth(tc, INFO_WIDTH);
				continue;
			}
			tc.setCellRenderer(col.kind == FormWidget.Kind.CHECKBOX ? table.getDefaultRenderer(Boolean.class)
					: new SFCellRenderer(col));
			tc.setCellEditor(SFCellEditor.create(col, host));
			if (col.width > 0) {
				tc.setPreferredWidth(col.width);
			}
		}
	}

	private static void fixWidth(TableColumn tc, int width) {
		tc.setMinWidth(width);
		tc.setMaxWidth(width);
		tc.setPreferredWidth(width);
		tc.setResizable(false);
	}

	/** Column definition of a table column, null for the info column. */
	private GridColumn column(int c) {
		return info ? (c == 0 ? null : cols.get(c - 1)) : cols.get(c);
	}

	private static Object value(IBeanWrapper row, GridColumn col) {
		return col.bind == null ? null : BeanPathUtil.get(row.getData(), col.bind);
	}

	private static boolean isLocked(IBeanWrapper row) {
		return row.isLocked() || row.getStatus() == BeanStatusEnum.LOCKED;
	}

	private static String statusSign(IBeanWrapper row) {
		if (isLocked(row)) return SIGN_LOCKED;
		if (row.getStatus() == BeanStatusEnum.NEW) return SIGN_NEW;
		if (row.getStatus() == BeanStatusEnum.CHANGED) return SIGN_CHANGED;
		return "";
	}

	public String getGridKey() {
		return gridKey;
	}

	/** The JScrollPane around the table. */
	public JComponent getComponent() {
		return scroll;
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * Shows the rows (DELETED ones hidden). The selected index is kept when possible, else 0; then
	 * host.gridRowSelected is called.
	 */
	public void setRows(List<IBeanWrapper> rows) {
		if (table.isEditing()) table.getCellEditor().cancelCellEditing();
		int index = table.getSelectedRow();
		List<IBeanWrapper> all = rows == null ? new ArrayList<IBeanWrapper>() : rows;
		List<IBeanWrapper> shown = new ArrayList<IBeanWrapper>();
		for (IBeanWrapper r : all) {
			if (r.getStatus() != BeanStatusEnum.DELETED) shown.add(r);
		}
		settingRows = true;
		try {
			this.rows = shown;
			model.fireTableDataChanged();
			if (shown.isEmpty()) {
				table.clearSelection();
			} else {
				if (index < 0 || index >= shown.size()) index = 0;
				table.setRowSelectionInterval(index, index);
				table.scrollRectToVisible(table.getCellRect(index, 0, true));
			}
		} finally {
			settingRows = false;
		}
		notified = getSelectedRow();
		host.gridRowSelected(this, notified);
	}

	public IBeanWrapper getSelectedRow() {
		int i = table.getSelectedRow();
		return i >= 0 && i < rows.size() ? rows.get(i) : null;
	}

	/** Commits the cell being edited; a value that does not parse is dropped. */
	public void stopEditing() {
		if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
	}

	/** Puts the text of the cell under the mouse (status for the info column) as the table tooltip. */
	public void determineCurrentPointMouse(Point p) {
		int r = table.rowAtPoint(p);
		int c = table.columnAtPoint(p);
		String tip = null;
		if (r >= 0 && c >= 0 && r < rows.size()) {
			IBeanWrapper row = rows.get(r);
			GridColumn col = column(c);
			if (col == null) {
				tip = isLocked(row) ? BeanStatusEnum.LOCKED.name() : String.valueOf(row.getStatus());
			} else if (col.kind != FormWidget.Kind.CHECKBOX) {
				tip = col.format(value(row, col));
			}
		}
		// set as client property: setToolTipText(null) would unregister the table from the tool tip manager
		table.putClientProperty(JComponent.TOOL_TIP_TEXT_KEY, tip == null || tip.isEmpty() ? null : tip);
	}

	/** Table model over the shown rows. */
	private class GridModel extends AbstractTableModel {

		private static final long serialVersionUID = 5305641934862914870L;

		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public int getColumnCount() {
			return cols.size() + (info ? 1 : 0);
		}

		@Override
		public String getColumnName(int c) {
			GridColumn col = column(c);
			return col == null || col.title == null ? "" : col.title;
		}

		@Override
		public Object getValueAt(int r, int c) {
			GridColumn col = column(c);
			return col == null ? statusSign(rows.get(r)) : value(rows.get(r), col);
		}

		@Override
		public boolean isCellEditable(int r, int c) {
			GridColumn col = column(c);
			if (col == null || !col.enabled || "false".equals(def.getEnabled())) return false;
			IBeanWrapper row = rows.get(r);
			return !isLocked(row) && host.isCellEditable(SFTableWrapper.this, row, col.bind);
		}

		@Override
		public void setValueAt(Object value, int r, int c) {
			GridColumn col = column(c);
			IBeanWrapper row = rows.get(r);
			Object old = value(row, col);
			if (value == null ? old == null : value.equals(old)) return;
			BeanPathUtil.set(row.getData(), col.bind, value);
			host.gridCellEdited(SFTableWrapper.this, row, col.bind);
			int i = rows.indexOf(row);
			if (i >= 0) fireTableRowsUpdated(i, i);
		}
	}
}
