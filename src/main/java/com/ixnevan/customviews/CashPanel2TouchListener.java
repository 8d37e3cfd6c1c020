/*
 * Returns false for every touch, so the event is not consumed and passes on to the view's own
 * handling.
 */
package com.ixnevan.customviews;

import android.view.MotionEvent;
import android.view.View;

final class CashPanel2TouchListener implements View.OnTouchListener {
	final UserCashPanel_2 panel;

	CashPanel2TouchListener(UserCashPanel_2 panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
