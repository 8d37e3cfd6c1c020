/*
 * Runs on the UI thread to show the screenshot error text after ScreenshotClickListener ran out of
 * memory while capturing the window.
 */
package com.ixnevan.games;

import android.widget.Toast;

import com.ixnevan.ui.R;

final class ScreenshotFailToastRunnable implements Runnable {
	final ScreenshotClickListener owner;

	ScreenshotFailToastRunnable(ScreenshotClickListener screenshotClickListener) {
		this.owner = screenshotClickListener;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.activity.getApplicationContext(),
				this.owner.activity.getString(R.string.game_save_screenshot_error), 5000)
				.show();
	}
}
