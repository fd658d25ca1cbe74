/*
 * Field validator that delegates the whole check to PhoneZoneUtil.isPhoneFormattedValid on the
 * value.
 */
package ru.fentania.djf.widget.mask;

import ru.fentania.djf.controller.helper.PhoneZoneUtil;

public class PhoneValidator implements IFieldValidator {

	@Override
	public boolean isValid(String value) {
		return PhoneZoneUtil.isPhoneFormattedValid(value);
	}

}
