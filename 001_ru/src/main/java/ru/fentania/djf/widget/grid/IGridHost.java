package ru.fentania.djf.widget.grid;

import java.util.List;

import ru.fentania.djf.controller.bean.tree.IBeanWrapper;

/**
 * What a grid needs from the form engine: row and edit events, combobox items and editability.
 */
public interface IGridHost {

	/**
	 * The selected row changed (also after every setRows).
	 * @param grid the grid
	 * @param row the selected row, null when nothing is selected
	 */
	void gridRowSelected(SFTableWrapper grid, IBeanWrapper row);

	/**
	 * A cell was edited; the new value is already set on row.getData().
	 * @param grid the grid
	 * @param row the edited row
	 * @param bind bind of the edited column (row bean property path)
	 */
	void gridCellEdited(SFTableWrapper grid, IBeanWrapper row, String bind);

	/**
	 * Items of a combobox column.
	 * @param fill the column's fill attribute
	 * @return items to choose from (shown with toString())
	 */
	List<?> getFillItems(String fill);

	/**
	 * Engine's say on editing a cell (read only model, enabled, ...). Locked rows and columns with
	 * enabled="false" are refused by the grid itself.
	 */
	boolean isCellEditable(SFTableWrapper grid, IBeanWrapper row, String bind);

	/**
	 * A row was double clicked.
	 */
	void gridDoubleClicked(SFTableWrapper grid, IBeanWrapper row);
}
