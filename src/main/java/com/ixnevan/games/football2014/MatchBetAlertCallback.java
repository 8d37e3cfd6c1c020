/*
 * Closes MatchActivity through its back-button handler once the alert built by MatchUpdateRunnable
 * completes, reaching the activity through that runnable.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.ui.OnCompleteListener;

final class MatchBetAlertCallback implements OnCompleteListener {
	final MatchUpdateRunnable updater;

	MatchBetAlertCallback(final MatchUpdateRunnable updater) {
		this.updater = updater;
	}

	public final void onComplete() {
		this.updater.activity.onBackBtnClicked(this.updater.activity.backButton);
	}
}
