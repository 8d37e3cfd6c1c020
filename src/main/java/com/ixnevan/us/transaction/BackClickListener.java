/*
 * Click handler that sends the back button to the activity's normal back-press handling.
 */
package com.ixnevan.us.transaction;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	BackClickListener(LogActivity activity) {
		this.activity = activity;
	}

	final LogActivity activity;

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
