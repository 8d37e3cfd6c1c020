/*
 * Runnable that removes the activity's networkNotifyView from the activity_root layout when one is
 * set.
 */
package com.ixnevan.games;

import android.widget.RelativeLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class RemoveBoardViewTask implements Runnable {
	final GameActivity activity;
	RemoveBoardViewTask (GameActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run () {
		RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.activity_root);
		// Only the removal is guarded: its exceptions are logged instead of thrown, while the root
		// lookup and cast above run outside the guard.
		try {
			if (activity.networkNotifyView != null) {
				root.removeView(activity.networkNotifyView);
			}
		} catch (Exception ex) {
			Logger.log("GameActivity", ex.getMessage(), ex);
		}
	}
}
