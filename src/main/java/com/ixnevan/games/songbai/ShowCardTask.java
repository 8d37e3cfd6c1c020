/*
 * Animates a tile from the current user's seat to that same seat, and SendCardCallback3 reacts
 * when the animation ends. It then sets state 12 if autoDeal is true, or calls onProgressTick
 * otherwise. It returns at once if the user has no seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class ShowCardTask implements Runnable {
	final PhomActivity activity;

	final Tile card;

	final boolean autoDeal;

	ShowCardTask(final PhomActivity paramPhomActivity,
			Tile paramTile, boolean paramBoolean) {
		this.activity = paramPhomActivity;

		this.card = paramTile;

		this.autoDeal = paramBoolean;
	}

	@Override
	public void run() {
		PlayerSeat playerSeat = (PlayerSeat) this.activity.seats
				.get(this.activity.app.getCurrentUser().name);
		if (playerSeat == null)
			return;
		try {
			this.activity.cardController.sendCardAnimated(playerSeat, playerSeat,
					this.card, new SendCardCallback3(this, playerSeat));
		} catch (GameException e) {
		}
		// A GameException from the animation call is dropped above, so this state step still runs.
		if (this.autoDeal) {
			this.activity.actionControls.setState(12);
		} else {
			try {
				this.activity.onProgressTick();
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
		}
	}
}
