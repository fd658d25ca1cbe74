/*
 * Field validator that delegates the whole check to SnilsUtil.isSnilsFormattedValid on the value.
 */
package ru.fentania.djf.widget.mask;

import ru.fentania.djf.controller.helper.SnilsUtil;

public class SnilsValidator implements IFieldValidator {

	@Override
	public boolean isValid(String value) {
		return SnilsUtil.isSnilsFormattedValid(value);
	}

}
