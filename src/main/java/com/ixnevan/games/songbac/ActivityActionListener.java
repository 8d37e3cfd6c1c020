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
	public void onActionStarted(int action) {

	}

	@Override
	public boolean onAction(int action, long data) {
		switch (action) {
		case 0:
			try {
				HashMap<String, BetRecord> betMap = ((GameActionControlsPoker3Cards) activity.actionControls).getNormalBets();
				// primary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.primarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.primarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.endTime != 0)
							TableGameRequests.sendTableGameRequest(new PlaceBetCallback(this), activity.tableId, 1, activity.roomId, bet.label, bet.endTime);
					}
				}
				// secondary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.secondarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.secondarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.endTime != 0)
							TableGameRequests.sendTableGameRequest(new RebetCallback(this), activity.tableId, 1, activity.roomId, bet.label, bet.endTime);
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 1:
			try {
				HashMap<String, BetRecord> betMap = ((GameActionControlsPoker3Cards) activity.actionControls).getAllInBets();
				// primary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.primarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.primarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.endTime != 0)
							TableGameRequests.sendTableGameRequest(new AllInBetCallback(this), activity.tableId, 1, activity.roomId, bet.label, bet.endTime);
					}
				}
				// secondary bet zones
				for (int i = 0; i < GameActionControlsPoker3Cards.secondarySlots.length; i++) {
					String slotId = GameActionControlsPoker3Cards.secondarySlots[i];
					if (betMap.containsKey(slotId)) {
						BetRecord bet = betMap.get(slotId);
						if (bet.endTime != 0)
							TableGameRequests.sendTableGameRequest(new DoubleBetCallback(this), activity.tableId, 1, activity.roomId, bet.label, bet.endTime);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 16:
			try {
				if (activity.timer.getRemainingSeconds() <= 5)
					activity.showWeakConnectNotice(activity.getString(R.string.xocdia_time_reset_bet_out));
				else
					TableGameRequests.sendTableGameRequest(new DefaultResponseCallback(this), activity.tableId, 9, new Object[] { activity.roomId });
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 17:
			try {
				activity.resetBets();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 105:
			try {
				TableGameRequests.sendTableGameRequest(new ActionResultCallback(this), activity.tableId, 4, new Object[] { activity.roomId });
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onSlotBet(HashMap<String, Object> bet) {
		// request to server
		try {
			String zone = (String) bet.get("slotid");
			long betAmount = (Long) bet.get("bet");
			TableGameRequests.sendTableGameRequest(new SlotBetCallback(this), activity.tableId, 1, activity.roomId, zone, betAmount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

}
