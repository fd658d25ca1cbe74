package ru.fentania.djf;

/**
 * Вид текстовой области.
 */
public enum WidgetTextAreaTypeEnum {
	
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	PLAIN,
	R_SYNTAX_TEXT_AREA,
	HTML_VIEW;

}
