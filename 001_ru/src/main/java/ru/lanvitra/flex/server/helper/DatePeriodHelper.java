package ru.lanvitra.flex.server.helper;

import java.util.Date;

import ru.fentania.flex.client.ClientSFFormHelper;

/**
 * Периоды в виде yyyyMM.
 */
public class DatePeriodHelper {

	/**
	 * Период даты (31.03.2024 - 202403); для null - 0. Та же реализация, что у ClientSFFormHelper.
	 */
	public static int getPeriodFromDate(Date dt) {
		return ClientSFFormHelper.getPeriodFromDate(dt);
	}

	/**
	 * Следующий период: 202403 - 202404, 202412 - 202501.
	 */
	public static int nextPeriod(int per) {
		int year = per / 100;
		int month = per % 100;
		if (month >= 12)
			return (year + 1) * 100 + 1;
		return per + 1;
	}
}
