package ru.fentania.djf.controller.helper;

import ru.fentania.djf.widget.mask.ISFMaskConstants;

/**
 * Проверка номера телефона в форматированном виде: группы цифр через пробел,
 * необязательный "+" в начале. Местный номер 5-7 цифр, номер с кодом зоны 10 цифр,
 * с кодом страны 11 цифр (первая 7 или 8).
 */
public class PhoneZoneUtil {

	private PhoneZoneUtil() {}

	/**
	 * Проверить форматированный номер телефона.
	 * @param phone номер, например "+7 912 345 67 89" или "45 67 89"
	 * @return номер верен
	 */
	public static boolean isPhoneFormattedValid(String phone) {
		if (phone == null)
			return false;
		String s = phone.trim();
		if (s.startsWith("+"))
			s = s.substring(1);
		if (s.isEmpty() || !s.matches("\\d+(" + ISFMaskConstants.STRING_SPACE + "\\d+)*"))
			return false;
		String digits = s.replace(ISFMaskConstants.STRING_SPACE, "");
		int n = digits.length();
		if (n >= 5 && n <= 7)
			return !phone.trim().startsWith("+");
		if (n == 10)
			return !phone.trim().startsWith("+");
		return n == 11 && (digits.charAt(0) == '7' || digits.charAt(0) == '8');
	}
}
