/*
 * Selection handler for a spinner: whatever item the user picks becomes the spinner's selected
 * item.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;

final class FeedbackTopicListener implements ItemSelectionListener {
	final BaseActivity activity;
	final ButtonSpinner spinner;

	FeedbackTopicListener(final BaseActivity activity, final ButtonSpinner spinner) {
		this.activity = activity;
		this.spinner = spinner;
	}

	@Override
	public final void onItemSelected(final SpinnerItem item) {
		// The cast assumes every item this listener receives is a BackMenuItem; any other
		// SpinnerItem type throws ClassCastException here.
		this.spinner.setSelectedItem((BackMenuItem) item);
	}
}
