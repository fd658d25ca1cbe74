package ru.fentania.tools.excel;

/**
 * Format of an Excel file.
 */
public enum XlsFileEnum {
	// Excel 97-2003 (.xls)
	XLS,
	// Excel 2007 and later (.xlsx)
	XLSX
}
