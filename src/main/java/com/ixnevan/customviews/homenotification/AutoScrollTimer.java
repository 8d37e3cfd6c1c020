/*
 * Scrolls a HorizontalScrollView back and forth: every 20 ms it scrolls one pixel in the current
 * direction, and it turns around whenever the scroll position has not changed since the previous
 * tick, as happens at either end.
 */
package com.ixnevan.customviews.homenotification;

import android.os.CountDownTimer;
import android.widget.HorizontalScrollView;

final class AutoScrollTimer extends CountDownTimer {
	final HorizontalScrollView scrollView;
	final HomeNotification owner;
	int lastScrollX = -1;
	boolean scrollingRight = true;
	
	AutoScrollTimer(HomeNotification parent, HorizontalScrollView scrollView) {
		// A Long.MAX_VALUE duration means the countdown in practice never finishes, so only
		// cancel() stops the ticks.
		super(Long.MAX_VALUE, 20);
		this.owner = parent;
		this.scrollView = scrollView;
	}

	@Override
	public final void onFinish() {
		// Do nothing!
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		if (scrollingRight) {
			scrollView.smoothScrollBy(1, 0);
		} else {
			scrollView.smoothScrollBy(-1, 0);
		}

		// The first tick compares against the starting value of -1.
		if (lastScrollX == scrollView.getScrollX()) {
			scrollingRight = !scrollingRight;
		}
		lastScrollX = scrollView.getScrollX();
	}
}
