/*
 * Turns the Baccarat controls' actions into table-game requests and handles the replies. Codes 0
 * and 1 resend every non-zero record from one of two bet maps. Code 15 asks to take the bets back
 * unless five or fewer seconds remain, 105 asks to become the banker, and any other code bets the
 * amount on the slot the controls return. Replies and errors become runnables on the activity's
 * handler. Every reply and every two-argument error re-enables the controls.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ixnevan.games.data.BetRecord;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * The Baccarat table's actions and the answers to them: a bet on a slot, rebet (0), double (1),
 * take the bets back (15, cmd 9) and become the banker (105, cmd 4)
 */
final class ActivityOwner implements GameActionCallback, ResponseCallback {
	final BaccaratActivity activity;

	ActivityOwner(BaccaratActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends one cmd 1 request per record whose userBet is non-zero, with the record's label as the
	 * slot and userBet as the amount; a map with no such record sends nothing.
	 */
	private void sendBets(HashMap<String, BetRecord> bets) throws JSONException {
		Iterator<Map.Entry<String, BetRecord>> iterator = bets.entrySet().iterator();
		while (iterator.hasNext()) {
			BetRecord bet = iterator.next().getValue();
			if (bet.userBet != 0) {
				// each its own callback: the connection keeps one request per callback
				TableGameRequests.sendTableGameRequest(new ActivityOwner(activity), activity.gameType, 1, activity.tableId, bet.label, bet.userBet);
			}
		}
	}

	@Override
	public final boolean onAction(int action, long amount) {
		try {
			switch (action) {
			case 0:
				sendBets(activity.actionControls.getBankerBets());
				break;
			case 1:
				sendBets(activity.actionControls.getPlayerBets());
				break;
			case 15:
				// At 5 seconds or fewer, for example 5 or 3, the reset is refused with a toast and
				// nothing is sent; at 6 the request goes out.
				if (activity.timer.getSecondsLeft() <= 5) {
					activity.handler.post(new ShowNonEmptyToast(this, activity.getString(R.string.xocdia_time_reset_bet_out)));
				} else {
					TableGameRequests.sendTableGameRequest(this, activity.gameType, 9, new Object[] { activity.tableId });
				}
				break;
			case 105:
				TableGameRequests.sendTableGameRequest(this, activity.gameType, 4, new Object[] { activity.tableId });
				break;
			default:
				// An empty slot name sends nothing.
				String slot = activity.actionControls.inflateLayout(action);
				if (slot.length() > 0) {
					TableGameRequests.sendTableGameRequest(this, activity.gameType, 1, activity.tableId, slot, amount);
				}
				break;
			}
		} catch (JSONException e) {
			Logger.error("BaccaratActivity", e.getMessage(), e);
		}
		// Returns true for every action, even when a JSONException was thrown and only logged.
		return true;
	}

	@Override
	public final boolean onActionData(HashMap<String, Object> data) {
		return false;
	}

	@Override
	public final void onActionSelected(int state) {
	}

	/*
	 * A bet (cmd 1): ok = [slot, amount, slotTotal, canBetMore, balance, [[slot, ratio, total, userBet], ...]];
	 * the others: ok = [message]; a reset's (cmd 9) gives the user's bets back
	 */
	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// For non-bet replies, an empty ok array gives an empty notice text.
		JSONArray ok = packet.getJsonArray("ok");
		if (packet.command == 1) {
			activity.handler.post(new ProcessBaccaratResult(activity, packet));
		} else {
			activity.handler.post(new ShowNonEmptyNotice(this, ok.length() > 0 ? ok.getString(0) : ""));
		}
		// Posted after the result or notice runnable, so the handler runs the re-enabling after
		// it.
		activity.handler.post(new EnableBaccaratControls(this));
		if (packet.command == 9) {
			// Queued after the controls are re-enabled.
			activity.handler.post(new RefundBaccaratBets(this));
		}
	}

	@Override
	public final void onError(String message, int code) {
		activity.handler.post(new ShowNonEmptyToast(this, message));
		activity.handler.post(new EnableBaccaratControls(this));
	}

	@Override
	public final void onError(String message, int code, String detail) {
		// Unlike the two-argument error, this path does not re-enable the controls.
		activity.handler.post(new ShowNonEmptyToast(this, message));
	}
}
