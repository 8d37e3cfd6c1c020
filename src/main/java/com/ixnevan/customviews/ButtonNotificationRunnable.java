/*
 * Updates the notification badge: a count of zero or less hides the number text, and any positive
 * count shows it as decimal text, e.g. 3 as "3".
 */
package com.ixnevan.customviews;

import android.view.View;

final class ButtonNotificationRunnable implements Runnable {
	final ButtonNotification notification;
	final int count;

	ButtonNotificationRunnable(ButtonNotification notification, int count) {
		this.notification = notification;
		this.count = count;
	}

	@Override
	public final void run() {
		if (this.count <= 0){
			notification.numberText.setVisibility(View.GONE);
		} else {
			notification.numberText.setVisibility(View.VISIBLE);
			notification.numberText.setText(this.count + "");
		}
	}

}
