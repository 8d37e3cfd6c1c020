/*
 * Turns action codes from the Poker3Cards action controls into table-game requests. Each request
 * carries a callback that reports back to the activity. Action 0 sends every non-zero banker bet
 * and action 1 every non-zero player bet, each over the primary and then the secondary slot lists.
 * Action 16 sends request type 9 unless time is nearly out, action 17 resets bets locally, and
 * action 105 sends request type 4. onActionData sends one slot bet taken from a map.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.ui.R;

import java.util.HashMap;

import org.json.JSONException;

final class ActivityActionListener implements GameActionCallback {

	final Poker3CardsActivity activity;

	ActivityActionListener(Poker3CardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionSelected(int action) {

	}

	@Override
	public boolean onAction(int action, long data) {
		switch (action) {
		case 0:
			try {
				// The cast requires actionControls to be a GameActionControlsPoker3Cards; any
				// other type throws ClassCastException, which the JSONException catch does not
				// handle.
				HashMap<String, BetRecord> betMap = ((GameActionControlsPoker3Cards) activity.actionControls).getBankerBets();
				// primary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.primarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.primarySlots[i];
					// Slots missing from the map or holding a zero userBet send nothing. For
					// example, a map whose only non-zero entry is one primary slot at 500 sends
					// exactly one type 1 request for 500 with that bet's label.
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.userBet != 0)
							TableGameRequests.sendTableGameRequest(new PlaceBetCallback(this), activity.gameType, 1, activity.tableId, bet.label, bet.userBet);
					}
				}
				// secondary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.secondarySlots.length; i++) {
					// Secondary slots use the same request type 1 but a RebetCallback; every bet
					// callback in this class routes its success to onBetResponse, so only the
					// error notice path differs.
					String slotId = GameActionControlsPoker3Cards.secondarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.userBet != 0)
							TableGameRequests.sendTableGameRequest(new RebetCallback(this), activity.gameType, 1, activity.tableId, bet.label, bet.userBet);
					}
				}
			} catch (JSONException e1) {
				// A JSONException from any send stops both loops, so the slots after it are not
				// sent.
				e1.printStackTrace();
			}
			break;
		case 1:
			try {
				// Player bets use AllInBetCallback for primary slots and DoubleBetCallback for
				// secondary slots. Otherwise the walk matches the banker case.
				HashMap<String, BetRecord> betMap = ((GameActionControlsPoker3Cards) activity.actionControls).getPlayerBets();
				// primary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.primarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.primarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.userBet != 0)
							TableGameRequests.sendTableGameRequest(new AllInBetCallback(this), activity.gameType, 1, activity.tableId, bet.label, bet.userBet);
					}
				}
				// secondary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.secondarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.secondarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.userBet != 0)
							TableGameRequests.sendTableGameRequest(new DoubleBetCallback(this), activity.gameType, 1, activity.tableId, bet.label, bet.userBet);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 16:
			try {
				// With 5 or fewer seconds left (e.g. 5 or 0), only a notice is shown and no
				// request goes out. At 6 seconds, request type 9 is sent with the table id as its
				// only argument.
				if (activity.timer.getSecondsLeft() <= 5)
					activity.showWeakConnectNotice(activity.getString(R.string.xocdia_time_reset_bet_out));
				else
					TableGameRequests.sendTableGameRequest(new DefaultResponseCallback(this), activity.gameType, 9, new Object[] { activity.tableId });
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 17:
			try {
				// Bets are reset by the activity itself; no request is sent from here.
				activity.resetBets();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 105:
			try {
				// ActionResultCallback re-enables the dealer button once this request succeeds or
				// fails.
				TableGameRequests.sendTableGameRequest(new ActionResultCallback(this), activity.gameType, 4, new Object[] { activity.tableId });
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Every action code, unknown ones included, is reported as handled.
		return true;
	}

	@Override
	public boolean onActionData(HashMap<String, Object> bet) {
		// request to server
		try {
			// The map must hold a String under "slotid" and a Long under "bet". A missing "bet"
			// unboxes null and throws NullPointerException, which this catch does not handle.
			String zone = (String) bet.get("slotid");
			long betAmount = (Long) bet.get("bet");
			TableGameRequests.sendTableGameRequest(new SlotBetCallback(this), activity.gameType, 1, activity.tableId, zone, betAmount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns false even after the request has been sent.
		return false;
	}

}
