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
		try {
			this.outer.parent.source.activity.chipController.updatePot(outer.parent.amount);

			this.outer.parent.source.activity.openCardsConfirm(outer.parent.source.activity.pendingAction, outer.parent.source.activity.pendingSeatId, outer.parent.source.activity.raiseAmount);
			if (outer.parent.isMyTurn) {
				try {
					if (outer.parent.source.activity.app.getCurrentUser().userId.equals(outer.parent.source.activity.currentPlayerId) && outer.parent.source.activity.app.getCurrentUser().userId.equals(outer.parent.source.message.getString(3))) {
						if (outer.parent.source.activity.seats.get(outer.parent.source.activity.app.getCurrentUser().userId) != null) {
							((GameActionControlsLiengMau) outer.parent.source.activity.actionControls).setMode(106);
							((GameActionControlsLiengMau) outer.parent.source.activity.actionControls).setBetRange(outer.parent.chipsBet,
									outer.parent.chipsPot > outer.parent.source.activity.seats.get(outer.parent.source.activity.app.getCurrentUser().userId).getCash() ? outer.parent.source.activity.seats.get(outer.parent.source.activity.app.getCurrentUser().userId).getCash() : outer.parent.chipsPot);
							outer.parent.source.activity.showTurnCountdownTimer(outer.parent.source.activity.context.getResources().getString(R.string.gamemessage_liengmautay_mau));
						}
					} else {
						outer.parent.source.activity.showMessageOnUi(outer.parent.source.activity.context.getResources().getString(R.string.gamemessage_liengmautay_wait_mau));
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} catch (com.ixnevan.utils.GameException e) {
			e.printStackTrace();
		}

	}
}
