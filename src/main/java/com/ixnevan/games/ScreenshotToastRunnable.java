/*
 * Shows a custom toast with the save-folder message and a preview of the saved bitmap, replacing
 * any toast the activity already holds, and schedules its own cancellation.
 */
package com.ixnevan.games;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevan.ui.R;

final class ScreenshotToastRunnable implements Runnable {
	final ScreenshotSaveThread owner;

	ScreenshotToastRunnable(ScreenshotSaveThread screenshotSaveThread) {
		this.owner = screenshotSaveThread;
	}

	@Override
	public final void run() {
		// Cancelling the previous toast keeps screenshots taken in quick succession from stacking
		// several toasts.
		if (this.owner.owner.activity.toast != null) {
			this.owner.owner.activity.toast.cancel();
		}
		LayoutInflater inflater = this.owner.owner.activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_save_scrshot, null);
		TextView tv = (TextView) layout.findViewById(R.id.msg);
		tv.setText(this.owner.owner.activity.getString(R.string.game_save_screenshot,
				this.owner.folderName));
		((ImageView) layout.findViewById(R.id.bitmap)).setImageBitmap(this.owner.bitmap);
		// The new toast is stored in activity.toast, so the next screenshot and
		// ToastDismissRunnable can find it.
		Toast toast = this.owner.owner.activity.toast = new Toast(this.owner.owner.activity.getApplicationContext());
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.setDuration(5000);
		toast.setView(layout);
		toast.show();
		// 5200 ms is 200 ms after the 5000 set as the duration.
		this.owner.owner.activity.handler.postDelayed(new ToastDismissRunnable(this, toast), 5200L);
	}
}
