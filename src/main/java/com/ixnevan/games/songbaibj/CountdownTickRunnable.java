/*
 * Posted by MessageCountdownTimer on each tick; it redraws the alert with the owner's text and the
 * remaining whole seconds, so 4500 ms shows 4.
 */
package com.ixnevan.games.songbaibj;

import android.text.Html;

final class CountdownTickRunnable implements Runnable {
	final MessageCountdownTimer	timer;
	final long					millis;
	CountdownTickRunnable(MessageCountdownTimer timer, long millis) {
		this.timer = timer;
		this.millis = millis;
	}

	@Override
	public final void run() {
		timer.owner.activity.alertMessageView.setText(Html.fromHtml(timer.owner.text + "<br><font color='red' size='7'>" + String.valueOf(millis / 1000) + "</font>"));
	}
}
