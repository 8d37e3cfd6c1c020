/*
 * Writes a chosen item back into the button spinner so its selection follows the user's pick,
 * which SendClickListener later reads. Items must be BackMenuItem instances or the cast fails.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;

final class SpinnerSelectionListener implements ItemSelectionListener {
	final BaseActivityBeforeLogin activity;
	final ButtonSpinner spinner;
	
	SpinnerSelectionListener(final BaseActivityBeforeLogin activity, final ButtonSpinner spinner) {
		this.activity = activity;
		this.spinner = spinner;
	}
	
	@Override
	public final void onItemSelected(final SpinnerItem obj) {
		this.spinner.setSelectedItem((BackMenuItem) obj);
	}
}
