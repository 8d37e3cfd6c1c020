/*
 * Runnable that scrolls the given ScrollView to the end of its content via
 * fullScroll(View.FOCUS_DOWN), which can also move focus downward.
 */
package com.ixnevan.games;

import android.view.View;
import android.widget.ScrollView;

final class ScrollBottomTaskAlt implements Runnable {
	final GameActivity activity;
	final ScrollView scrollView;
	ScrollBottomTaskAlt (GameActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}
	@Override
	public final void run () {
		scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
