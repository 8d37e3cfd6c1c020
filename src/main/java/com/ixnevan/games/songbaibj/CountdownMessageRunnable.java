/*
 * Shows an alert message built as HTML, with a red seconds figure on a new line below the text.
 * When the text is null or empty, it clears the alert view and hides it instead.
 */
package com.ixnevan.games.songbaibj;

import android.text.Html;
import android.view.View;

final class CountdownMessageRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final String				text;
	final double				seconds	= 0;

	CountdownMessageRunnable(LiengMauTayActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		// The null check comes first, so equals is never called on a null text, and null and empty
		// are handled the same way.
		if (text != null && !text.equals("")) {
			activity.alertMessageView.setText(Html.fromHtml(text + "<br><font color='red' size='7'>" + String.valueOf(seconds) + "</font>"));
			activity.alertMessageView.setVisibility(View.VISIBLE);

			if (seconds > 0) {
				if (activity.turnTimer != null) {
					synchronized (activity.lock) {
						activity.turnTimer.cancel();
						activity.turnTimer = null;
					}
				}

				activity.turnTimer = new MessageCountdownTimer(this, (long) (seconds * 1000)).start();
			}
		} else {
			activity.alertMessageView.setText("");
			activity.alertMessageView.setVisibility(View.GONE);
		}
	}
}
