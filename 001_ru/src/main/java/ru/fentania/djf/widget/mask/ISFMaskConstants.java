/*
 * Shared space constants, as a char and as a one-character string.
 */
package ru.fentania.djf.widget.mask;

public interface ISFMaskConstants {

	final char CHAR_SPACE = ' ';
	
	final String STRING_SPACE = " ";
	
}
