/*
 * Click on a choice in a picker dialog: stores the chosen id as the picker activity's pending day,
 * shows the picker's day data again, then closes the dialog.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.view.View;

final class DistrictPickClickListener implements View.OnClickListener {
	final ShowDayResultsRunnable picker;
	final int districtId;
	final Dialog dialog;

	DistrictPickClickListener(ShowDayResultsRunnable picker, int districtId, Dialog dialog) {
		this.picker = picker;
		this.districtId = districtId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		picker.activity.pendingDay = districtId;
		picker.activity.showDayData(picker.dayData);
		dialog.dismiss();
	}
}
