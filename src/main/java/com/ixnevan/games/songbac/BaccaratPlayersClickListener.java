/*
 * Opens the activity's player dialog when the show-out-player button is clicked.
 */
package com.ixnevan.games.songbac;

import android.view.View;

final class BaccaratPlayersClickListener implements View.OnClickListener {
	final BaccaratActivity activity;

	BaccaratPlayersClickListener(BaccaratActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showPlayerDialog();
	}
}
