/*
 * Turns each button code into a server request or a step of the activity. onAction returns true
 * when it handled the code, and false for an unknown code, a user without a seat or malformed
 * JSON. Ready and not-ready send the same boolean request, and the reply goes to
 * ReadyReplyCallback. onActionData and onActionSelected do nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.net.http.CardListRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * The buttons of a Mậu binh table: 0 ready, 1 not ready, 2 start, 3 ask for arrangements, 4 hand in the
 * cards as the user laid them, 5 the next arrangement offered.
 */
final class ActionControlsListener implements GameActionCallback {
	final MauBinhActivity activity;

	ActionControlsListener(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onAction(int action, long value) {
		try {
			switch (action) {
			case 0:
				ServerRequests.sendBoolRequest(new ReadyReplyCallback(activity), true);
				return true;
			case 1:
				ServerRequests.sendBoolRequest(new ReadyReplyCallback(activity), false);
				return true;
			case 2:
				if (activity.areAllSeatsReady()) {
					activity.onGameStart();
				} else {
					// Some seats are not ready yet, so the round is not started and the controls
					// are set to state 2.
					activity.actionControls.setState(2);
				}
				return true;
			case 3:
				CardListRequest.sendDefaultList(activity.sessionListener);
				return true;
			case 4:
				PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
				// A user with no seat at the table has no cards to hand in.
				if (seat == null) {
					return false;
				}
				// the cards are handed in: the time to arrange them is over
				seat.onStop();
				CardListRequest.sendCardList(activity.sessionListener, seat.getSentCards());
				return true;
			case 5:
				if (activity.pendingDeal != null && activity.pendingDeal.length() > 0) {
					// Cycles through the offered arrangements. With three of them, the index goes
					// 0, 1, 2, then (2 + 1) % 3 = 0 again.
					activity.dealIndex = (activity.dealIndex + 1) % activity.pendingDeal.length();
					MauBinhActivity.showManualResult(activity, activity.pendingDeal.getJSONArray(activity.dealIndex));
				}
				return true;
			default:
				return false;
			}
		} catch (JSONException e) {
			// A malformed arrangement is logged and reported as not handled.
			Logger.error("MauBinhActivity", "Error@onAction:" + e.getMessage(), e);
			return false;
		}
	}

	@Override
	public final boolean onActionData(HashMap<String, Object> data) {
		return false;
	}

	@Override
	public final void onActionSelected(int state) {
	}
}
