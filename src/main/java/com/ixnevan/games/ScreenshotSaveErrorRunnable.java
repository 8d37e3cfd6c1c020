/*
 * Shows the screenshot error text on the UI thread after ScreenshotSaveThread hit an exception
 * while creating or writing the file.
 */
package com.ixnevan.games;

import android.widget.Toast;

import com.ixnevan.ui.R;

final class ScreenshotSaveErrorRunnable implements Runnable {
	final ScreenshotSaveThread owner;

	ScreenshotSaveErrorRunnable(ScreenshotSaveThread screenshotSaveThread) {
		this.owner = screenshotSaveThread;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.owner.activity.getApplicationContext(),
				this.owner.owner.activity.getString(R.string.game_save_screenshot_error), 5000)
				.show();
	}
}
