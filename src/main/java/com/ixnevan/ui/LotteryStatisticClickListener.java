/*
 * Opens LotteryStatisticActivity with an explicit intent; the activity starts it itself, so no
 * new-task flag is needed even though the intent uses the application context.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;

import com.ixnevan.games.lottery.LotteryStatisticActivity;

final class LotteryStatisticClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryStatisticClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), LotteryStatisticActivity.class));
	}
}
