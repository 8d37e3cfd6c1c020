/*
 * Starts one face-up card animation toward seat, using the duration from the
 * SendingPlayingCardDurationBaiTo resource. Its SendCardCallback adds the card on arrival and
 * releases the activity's lock after the last seat in deskId.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

final class SendCardRunnable implements Runnable {
	final BaiCaoActivity activity;
	final SeatGeneral seat;
	final ArrayList  deskId;
	final Tile card;

	SendCardRunnable(BaiCaoActivity owner, Tile tile, SeatGeneral target, ArrayList seatIds) {
		activity = owner;
		card = tile;
		seat = target;
		deskId = seatIds;
	}

	@Override
	public void run() {
		try {
			if (false) {
				throw (GameException) null;
			}
			// SendCardCallback reads card, deskId and activity through this runnable, so these
			// fields are shared with every arrival callback.
			activity.cardController.sendShowCardTo(card, seat, new SendCardCallback(this), 0, activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), false, activity.isActive);
		}
		catch(GameException e) {
			Logger.error(this.getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
		}

	}
}
