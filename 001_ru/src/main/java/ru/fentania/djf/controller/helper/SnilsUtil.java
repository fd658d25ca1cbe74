package ru.fentania.djf.controller.helper;

import ru.fentania.djf.widget.mask.ISFMaskConstants;

/**
 * Проверка СНИЛС в форматированном виде "XXX-XXX-XXX YY" с контрольным числом.
 */
public class SnilsUtil {

	/** Номера не больше этого контрольным числом не проверяются. */
	private static final long NO_CHECK_MAX = 1001998L;

	private SnilsUtil() {}

	/**
	 * Проверить форматированный СНИЛС.
	 * @param snils значение, например "112-233-445 95"
	 * @return формат и контрольное число верны
	 */
	public static boolean isSnilsFormattedValid(String snils) {
		if (snils == null)
			return false;
		String s = snils.trim();
		if (!s.matches("\\d{3}-\\d{3}-\\d{3}" + ISFMaskConstants.CHAR_SPACE + "\\d{2}"))
			return false;
		String digits = s.replace("-", "").replace(ISFMaskConstants.STRING_SPACE, "");
		String number = digits.substring(0, 9);
		int control = Integer.parseInt(digits.substring(9));
		if (Long.parseLong(number) <= NO_CHECK_MAX)
			return true;
		return control == checkSum(number);
	}

	/**
	 * Контрольное число: сумма цифр с весами 9..1; меньше 100 — сама сумма,
	 * 100 и 101 — 0, больше 101 — остаток от деления на 101 (100 дает 0).
	 * @param number девять цифр номера
	 * @return контрольное число
	 */
	static int checkSum(String number) {
		int sum = 0;
		for (int i = 0; i < 9; i++)
			sum += (number.charAt(i) - '0') * (9 - i);
		if (sum < 100)
			return sum;
		if (sum <= 101)
			return 0;
		int r = sum % 101;
		return r == 100 ? 0 : r;
	}
}
