/*
 * Animates one tile to the current user's seat through the card controller, taking the duration
 * from an integer resource and passing the activity's isActive flag; DealCardCallback2 finishes
 * the deal when the animation reports back.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

final class DealCardTask implements Runnable {
	final PhomActivity activity;
	final Tile card;

	DealCardTask(final PhomActivity paramPhomActivity,
			Tile paramTile) {
		this.activity = paramPhomActivity;
		this.card = paramTile;
	}

	@Override
	public void run() {
		try {
			PhomSeat seat = (PhomSeat) this.activity.seats
					.get(this.activity.app.getCurrentUser().name);

			// The callback is given this task so it can reach both the activity and the tile being
			// dealt.
			this.activity.cardController.sendShowCardTo(this.card, seat,
					new DealCardCallback2(this), 0,
					this.activity.getResources().getInteger(
							R.integer.phom_thoi_gian_boc_bai), true,
					this.activity.isActive);
		} catch (RuntimeException e) {
		}
	}
}
