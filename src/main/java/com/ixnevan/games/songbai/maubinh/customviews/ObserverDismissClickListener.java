/*
 * Closes the sort confirmation on click and tells the observer with the value -1, while the reset
 * listener sends 0 for its choice.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

import java.util.Observer;

final class ObserverDismissClickListener implements View.OnClickListener {
	final MauBinhUserCard userCard;
	final Observer observer;
	ObserverDismissClickListener(MauBinhUserCard userCard, Observer observer) {
		this.userCard = userCard;
		this.observer = observer;
	}
	@Override
	public void onClick(View v) {
		userCard.showSortConfirm(false, null, null);
		observer.update(null, -1);
	}
}
