/*
 * Closes MatchBetActivity through its back-button handler when the message dialog shown by
 * MatchBetMessageRunnable completes.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.ui.OnCompleteListener;

final class MatchBetMessageCallback implements OnCompleteListener {
	final MatchBetMessageRunnable owner;

	MatchBetMessageCallback(final MatchBetMessageRunnable owner) {
		this.owner = owner;
	}

	public final void onComplete() {
		this.owner.activity.onBackBtnClicked(this.owner.activity.backButton);
	}
}
