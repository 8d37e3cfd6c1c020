/*
 * Routes a click to the out-game activity's onBackPressed, giving a view the same effect as the
 * back key.
 */
package com.ixnevan.ui;

import android.view.View;

final class OutGameBackListener implements View.OnClickListener {
	final BaseActivityOutGame activity;

	OutGameBackListener(final BaseActivityOutGame activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		this.activity.onBackPressed();
	}
}
