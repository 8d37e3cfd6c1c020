/*
 * Resets the table for a new round on the handler's thread. It refreshes the chip controller's
 * views, clears the cards and points, and updates every listed balance. It then starts the bet
 * countdown, records the banker as playerName, and sets the controls for banker or player.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.customviews.SongbacProgressView;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;

/*
 * A new round: [[[name, balance], ...], betSeconds, banker]
 */
final class BaccaratRoundStartTask implements Runnable {
	final BaccaratActivity activity;
	final JsonArrayPacket packet;

	BaccaratRoundStartTask(BaccaratActivity activity, JsonArrayPacket packet) {
		this.activity = activity;
		this.packet = packet;
	}

	@Override
	public final void run() {
		((GameChipControllerSongBac) activity.chipController).findViews();
		((GameCardControllerBaccarat) activity.cardController).clearCards();
		((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
		// Zeroed here as well as in finishRound(packet).
		activity.playerPoints = 0;
		activity.bankerPoints = 0;
		try {
			JSONArray balances = packet.getJsonArray(0);
			for (int i = 0; i < balances.length(); i++) {
				JSONArray balance = balances.getJSONArray(i);
				String name = balance.getString(0);
				SongBacSeat seat = (SongBacSeat) activity.seats.get(name);
				// A name with no seat skips the seat update but can still update the current
				// user's balance below.
				if (seat != null) {
					seat.setCash(balance.getLong(1));
				}
				if (name.equals(activity.app.getCurrentUser().name)) {
					activity.app.getCurrentUser().money = balance.getLong(1);
					activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
				}
			}
			// The same number of seconds drives both the progress view's duration and the timer
			// countdown.
			int seconds = packet.getInt(1);
			SongbacProgressView.setDurationSeconds(seconds);
			activity.timer.startCountdown(seconds);
			activity.playerName = packet.getString(2);
			activity.mainSeat = (SongBacSeat) activity.seats.get(activity.playerName);
			// Enabled only when the banker's name is cai_baccarat.
			activity.actionControls.setDealerButtonEnabled("cai_baccarat".equals(activity.playerName));
			activity.gameRunning = true;
			activity.bettingPanel.setVisibility(android.view.View.VISIBLE);
			activity.timer.setVisibility(android.view.View.VISIBLE);
			// the banker (401) places no bets: no chips, rebet or double for her
			boolean banker = activity.app.getCurrentUser().name.equals(activity.playerName);
			((GameActionControlsBaccarat) activity.actionControls).setState(banker ? 401 : 402);
			// Input buttons are enabled for anyone but the banker, using the balance the loop
			// above just set.
			activity.actionControls.updateInputButtons(!banker, activity.app.getCurrentUser().money,
					activity.actionControls.getTotalPlayerCount(), activity.actionControls.getTotalBankerBets());
		} catch (Exception e) {
			// Any exception is only logged, and the steps after it are skipped; for example, a bad
			// seconds value leaves the timer unstarted and gameRunning as it was.
			Logger.error("BaccaratActivity", e.getMessage(), e);
		}
	}
}
