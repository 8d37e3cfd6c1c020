package com.ixnevan.utils;

import java.text.DecimalFormat;

/** Chip amounts as text: grouped digits, or short with a unit suffix. */
public final class MoneyFormatter {
	/** Units for thousands, millions, billions and trillions. */
	public static final String[] defaultFormat = { "K", "M", "B", "T" };

	private MoneyFormatter() {
	}

	/** 1234567 gives "1,234,567". */
	public static String format(long amount) {
		// The grouping separator follows the default locale. A negative amount keeps its minus
		// sign.
		return new DecimalFormat("###,###").format(amount);
	}

	/**
	 * Short form with the largest unit that keeps the number at one or more:
	 * 1500 gives "1.5K", 2000000 gives "2M"; under a thousand the number stays as it is.
	 */
	public static String format(long amount, String[] units) {
		long size = Math.abs(amount);
		int unit = -1;
		long divisor = 1;
		// The loop stops at the last unit, so 5000000000000000 gives "5000T".
		// Math.abs(Long.MIN_VALUE) stays negative, so that one value prints in full.
		while (unit + 1 < units.length && size >= divisor * 1000) {
			divisor *= 1000;
			unit++;
		}
		if (unit < 0) {
			return Long.toString(amount);
		}
		// "#.#" keeps one decimal and rounds half-even: 1250 gives "1.2K" and -1500 gives "-1.5K".
		return new DecimalFormat("#.#").format((double) amount / divisor) + units[unit];
	}
}
