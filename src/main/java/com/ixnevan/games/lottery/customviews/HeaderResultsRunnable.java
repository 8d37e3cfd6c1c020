/*
 * Carries a draw's date and province list to the view's thread, where setResults posts it so that
 * showResults does the view work.
 */
package com.ixnevan.games.lottery.customviews;

import com.ixnevan.games.lottery.LotteryDistrict;

import java.util.ArrayList;

final class HeaderResultsRunnable implements Runnable {
	final LotteryMainResultHeader header;
	final String date;
	final ArrayList<LotteryDistrict> districts;

	HeaderResultsRunnable(LotteryMainResultHeader header, String date, ArrayList<LotteryDistrict> districts) {
		this.header = header;
		this.date = date;
		this.districts = districts;
	}

	@Override
	public final void run() {
		header.showResults(date, districts);
	}
}
