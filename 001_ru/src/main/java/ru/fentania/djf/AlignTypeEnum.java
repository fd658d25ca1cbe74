package ru.fentania.djf;

/**
 * Направление горизонтальной текстовой выравниваемости для GUI.
 */
public enum AlignTypeEnum {
	
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	LEFT,
	RIGHT,
	CENTER;

}
