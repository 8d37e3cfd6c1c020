/*
 * Shows the end-of-round results on the table's seats. The selection indicator goes off first, and
 * the buttons are cleared only when the user has a seat. Each entry with a seat gets onStop, its
 * rank text as a chat bubble and its money change, plus its kept cards when it is another player.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the result of each player at the end of a round, [player, rank, money, cards]: the rank over the
 * seat, the money won or lost, and the cards the other players kept.
 */
final class ShowPhaseEndTask implements Runnable {
	final PhomActivity activity;
	final JsonArrayPacket packet;
	final JSONArray results;

	ShowPhaseEndTask(PhomActivity activity, JsonArrayPacket packet, JSONArray results) {
		this.activity = activity;
		this.packet = packet;
		this.results = results;
	}

	@Override
	public final void run() {
		activity.cardController.showSelectIndicator(false);
		if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			activity.actionControls.setState(-1);
		}
		// Each entry has its own try, so one malformed entry is logged and skipped while the
		// others are still shown.
		for (int i = 0; i < results.length(); i++) {
			try {
				JSONArray result = results.getJSONArray(i);
				String name = result.getString(0);
				PhomSeat seat = (PhomSeat) activity.seats.get(name);
				if (seat == null) {
					continue;
				}
				seat.onStop();
				int rank = result.getInt(1);
				if (seat instanceof PlayerSeat) {
					activity.resultAlert.showResultAlert(rank, seat, activity.getWindowManager());
				}
				String text = activity.resultAlert.getResultKey(rank);
				// The winner check compares the rank's text with the first-place string, so a rank
				// whose key is null never marks a seat as winner.
				if (text != null && text.equals(activity.getString(R.string.game_alert_nhat))) {
					seat.showWinner(activity.isActive);
				}
				activity.chatController.showChatMessage(seat, text, activity.getWindowManager().getDefaultDisplay());
				activity.resultAlert.showMoneyChange(result.getLong(2), seat);
				// Cards are added only for other players and only when the entry has a fourth
				// element; they go to row 0.
				if (!name.equals(activity.app.getCurrentUser().name) && result.length() > 3) {
					seat.addCardsToRow(Tile.parseAll(result.getJSONArray(3)), 0);
				}
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error@result:" + e.getMessage(), e);
			} catch (GameException e) {
				Logger.error("PhomActivity", "Error@result:" + e.getMessage(), e);
			}
		}
	}
}
