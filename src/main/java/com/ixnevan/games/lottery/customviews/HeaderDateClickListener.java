/*
 * Opens the header's date picker, set to its selected date, when the date button is clicked.
 */
package com.ixnevan.games.lottery.customviews;

import android.view.View;

final class HeaderDateClickListener implements View.OnClickListener {
	final LotteryMainResultHeader header;

	HeaderDateClickListener(LotteryMainResultHeader header) {
		this.header = header;
	}

	@Override
	public final void onClick(View view) {
		header.showDatePicker();
	}
}
