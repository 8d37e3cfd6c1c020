/*
 * Resets the user's arrangement on click: clears the ready flag, closes the sort confirmation,
 * tells the observer with 0 and refreshes the chi result.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

import java.util.Observer;

final class ResetCardsClickListener implements View.OnClickListener {
	final MauBinhUserCard userCard;
	final Observer observer;
	ResetCardsClickListener(MauBinhUserCard userCard, Observer observer) {
		this.userCard = userCard;
		this.observer = observer;
	}
	@Override
	public void onClick(View v) {
		userCard.readyFlag = false;
		userCard.showSortConfirm(false, null, null);
		// The observer hears 0 before updateChiResult runs, so it sees the reset before the result
		// is shown again.
		observer.update(null, 0);
		userCard.updateChiResult();
	}
}
