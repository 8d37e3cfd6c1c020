/*
 * Opens the chip purchase screen from the table, sliding it up from the bottom; its result returns
 * to GameActivity under request code 10000.
 */
package com.ixnevan.games;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.R;

final class BuyChipClickListener implements View.OnClickListener {
	final GameActivity activity;

	BuyChipClickListener(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(
				activity.getApplicationContext(),
				BuyChipSelectCardProviderActivity.class);
		activity.startActivityForResult(intent, 10000);
		// Called right after starting the activity so the push-up and fade animations apply to
		// this transition.
		activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}
}
