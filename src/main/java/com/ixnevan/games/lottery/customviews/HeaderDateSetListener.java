/*
 * Turns the day picked in the header's DatePickerDialog into milliseconds for
 * LotteryMainResultHeader.onDatePicked.
 */
package com.ixnevan.games.lottery.customviews;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class HeaderDateSetListener implements DatePickerDialog.OnDateSetListener {
	final LotteryMainResultHeader header;

	HeaderDateSetListener(LotteryMainResultHeader header) {
		this.header = header;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// Only the date fields change, so the time of day stays the current one; month is
		// zero-based, as DatePicker passes it.
		calendar.set(year, month, day);
		header.onDatePicked(calendar.getTimeInMillis());
	}
}
