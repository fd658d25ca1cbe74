/*
 * Single-method check deciding whether a field's string value is acceptable.
 */
package ru.fentania.djf.widget.mask;

public interface IFieldValidator {

	boolean isValid(String value);

}
