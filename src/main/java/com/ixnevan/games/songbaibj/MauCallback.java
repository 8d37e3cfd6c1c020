/*
 * Completion listener reached through NextPlayerRunnable's callback chain. It sets the total bet
 * and runs openCardsConfirm with the activity's pending action, pending seat id and raise amount.
 * When the callback has a timer, it then either opens the action controls for the local user or
 * shows a wait message.
 */
package com.ixnevan.games.songbaibj;

import android.content.res.Resources;

import com.ixnevan.games.songbaibj.liengmau.customviews.GameActionControlsLiengMau;
import com.ixnevan.ui.R;

import org.json.JSONException;

final class MauCallback implements com.ixnevan.customviews.base.OnCompleteListener {
	final NextPlayerRunnable	outer;

	MauCallback(NextPlayerRunnable outer) {
		this.outer = outer;
	}

	@Override
	public final void onComplete() {
		outer.callback.owner.activity.chipController.setTotalBet(outer.callback.startTime);

		outer.callback.owner.activity.openCardsConfirm(outer.callback.owner.activity.pendingAction, outer.callback.owner.activity.pendingSeatId, outer.callback.owner.activity.raiseAmount);
		if (outer.callback.hasTimer) {
			try {
				// The controls are opened only when the local user is both the current player and
				// the player named at index 3 of the owner's response; anyone else gets the wait
				// message.
				if (outer.callback.owner.activity.app.getCurrentUser().name.equals(outer.callback.owner.activity.currentPlayerId) && outer.callback.owner.activity.app.getCurrentUser().name.equals(outer.callback.owner.response.getString(3))) {
					// The second bet-range value is capped at the seat's cash, so 500 with 300
					// cash gives 300; if the local user has no seat, nothing changes.
					if (outer.callback.owner.activity.seats.get(outer.callback.owner.activity.app.getCurrentUser().name) != null) {
						((GameActionControlsLiengMau) outer.callback.owner.activity.actionControls).setState(106);
						((GameActionControlsLiengMau) outer.callback.owner.activity.actionControls).setBetRange(outer.callback.timerValue,
								outer.callback.endTime > outer.callback.owner.activity.seats.get(outer.callback.owner.activity.app.getCurrentUser().name).getCash() ? outer.callback.owner.activity.seats.get(outer.callback.owner.activity.app.getCurrentUser().name).getCash() : outer.callback.endTime);
						outer.callback.owner.activity.showMessageOnUi(outer.callback.owner.activity.context.getResources().getString(R.string.gamemessage_liengmautay_mau));
					}
				} else {
					outer.callback.owner.activity.showMessageOnUi(outer.callback.owner.activity.context.getResources().getString(R.string.gamemessage_liengmautay_wait_mau));
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
