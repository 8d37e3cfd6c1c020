/*
 * Captures the window's root view as a bitmap when tapped, names it from the current time and
 * hands it to ScreenshotSaveThread to write. Running out of memory here shows an error toast and
 * saves nothing.
 */
package com.ixnevan.games;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnevan.ui.R;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

final class ScreenshotClickListener implements View.OnClickListener {
	final GameActivity activity;

	ScreenshotClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bitmap bitmap = null;
		String imgName;
		String folderName;
		try {
			View rootView = activity.screenshotButton.getRootView();
			rootView.setDrawingCacheEnabled(true);
			Bitmap drawingCache = rootView.getDrawingCache();
			if (drawingCache != null) {
				// The cache is copied before destroyDrawingCache releases it; if the cache is
				// null, bitmap stays null.
				bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
				rootView.destroyDrawingCache();
			}

			Date now = new Date(System.currentTimeMillis());

			Calendar cal = Calendar.getInstance();
			cal.setTime(now);

			folderName = activity.getString(R.string.default_folder_name) + File.separator;
			// Fields are appended without padding: second 9, minute 5 and hour 14 give
			// "screenshot-9514-". Then come the day, the month plus one (Calendar months start at
			// 0) and the year.
			imgName = new StringBuilder("screenshot-").append(cal.get(Calendar.SECOND))
					.append(cal.get(Calendar.MINUTE)).append(cal.get(Calendar.HOUR_OF_DAY)).append("-")
					.append(cal.get(Calendar.DAY_OF_MONTH)).append(cal.get(Calendar.MONTH) + 1)
					.append(cal.get(Calendar.YEAR)).append(".jpg")
					.toString();
		}
		catch (OutOfMemoryError oom) {
			oom.printStackTrace();
			activity.runOnUiThread(new ScreenshotFailToastRunnable(ScreenshotClickListener.this));
			return;
		}

		new ScreenshotSaveThread(this, folderName, imgName, bitmap).start();
	}
}
