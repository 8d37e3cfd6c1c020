/*
 * Refills the activity's result adapter with a day's items on the UI thread. It clears the
 * adapter, sets its area and district from selectedDay and pendingDay, and adds each item in
 * order. It then notifies once, so the list redraws a single time.
 */
package com.ixnevan.ui;

import com.ixnevan.games.lottery.LotteryArea;

/** Fills the grid with the day's bet types. */
final class ShowDayDataRunnable implements Runnable {
	final LocationDenyActivity activity;
	final LotteryArea dayData;

	ShowDayDataRunnable(LocationDenyActivity activity, LotteryArea dayData) {
		this.activity = activity;
		this.dayData = dayData;
	}

	@Override
	public final void run() {
		activity.resultAdapter.clear();
		activity.resultAdapter.setArea(activity.selectedDay);
		activity.resultAdapter.setDistrict(activity.pendingDay);
		for (int i = 0; i < dayData.items.size(); i++) {
			activity.resultAdapter.add(dayData.items.get(i));
		}
		activity.resultAdapter.notifyDataSetChanged();
	}
}
