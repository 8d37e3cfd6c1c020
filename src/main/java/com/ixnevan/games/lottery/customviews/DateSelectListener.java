package com.ixnevan.games.lottery.customviews;

/** A draw date was picked in the result header (time in milliseconds) */
public interface DateSelectListener {
	/**
	 * Called only after the header's selectedTime has been set to time.
	 */
	void onSelect(long time);
}
