/*
 * Builds, on the UI thread, a dialog with one full-width green button per district of the day's
 * data, each labelled with the district name. A click hands that district's id and the dialog to a
 * DistrictPickClickListener.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.games.lottery.LotteryArea;

/** Lets the user pick one of the day's provinces. */
final class ShowDayResultsRunnable implements Runnable {
	final LocationDenyActivity activity;
	final LotteryArea dayData;

	ShowDayResultsRunnable(LocationDenyActivity activity, LotteryArea dayData) {
		this.activity = activity;
		this.dayData = dayData;
	}

	@Override
	public final void run() {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setCloseListener(new DismissOnlyListener());
		View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_district, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each button fills the dialog's width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		// 5 dp converted to pixels for this screen, used as each button's top and right margin.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, activity.getResources().getDisplayMetrics());
		params.setMargins(0, margin, margin, 0);
		builder.setCustomView(view);
		LinearLayout content = (LinearLayout) view.findViewById(R.id.dialogclosetop_content);
		// The dialog is built before the loop so every button's listener can be given it.
		Dialog dialog = builder.buildLinearDialog();
		// districtIds is read at the same index as districtNames, so it must be at least as long.
		for (int i = 0; i < dayData.districtNames.length; i++) {
			Button button = new Button(activity.getApplicationContext());
			button.setSingleLine();
			button.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110F, activity.getResources().getDisplayMetrics()));
			button.setBackgroundResource(R.drawable.btn_green_v2);
			content.addView(button, params);
			// -1 is the colour int 0xFFFFFFFF, opaque white.
			button.setTextColor(-1);
			button.setText(dayData.districtNames[i]);
			button.setOnClickListener(new DistrictPickClickListener(this, dayData.districtIds[i], dialog));
		}
		dialog.show();
	}
}
