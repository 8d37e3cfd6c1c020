/*
 * Applies round results, where each entry is [name, profit or JSON null, money, seat, note,
 * avatar]. Known seats get the new cash, unknown players with a seat other than -1 are seated, and
 * profits are shown as score or money-change effects. Chip views and action buttons are refreshed
 * afterwards, even when an entry fails to parse.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

final class ResultUpdateTask implements Runnable {
    final XocDiaActivity activity;
	final JSONArray array;

    ResultUpdateTask(XocDiaActivity activity, JSONArray array) {
        this.activity = activity;
		this.array = array;
	}

    public final void run() {
		try {
			for (int i = 0; i < array.length(); ++i) {
				JSONArray player = array.getJSONArray(i);
				String name = player.getString(0);
				long money = player.getLong(2);
				int arrangement = player.getInt(3);
				String note = player.getString(4);
				String avatar = player.getString(5);
				SongBacSeat seat = (SongBacSeat) activity.seats.get(player.getString(0));
				// An unknown player with seat -1 stays unseated, and seat remains null for the
				// money-change call below.
				if (seat == null) {
					if (arrangement != -1) {
						seat = (SongBacSeat) activity.addPlayer(
								name,
								money,arrangement,note,avatar,true
								);
					}
				} else {
					seat.setCash(money);
				}
				// Index 1 holds the round profit, or null when there is none
				if (name.equals(activity.app.getCurrentUser().name)) {
					activity.app.getCurrentUser().money = money;
					activity.userMoneyText.setText(MoneyFormatter
							.format(activity.app.getCurrentUser().money));
					if (player.get(1) != JSONObject.NULL) {
						activity.resultAlert.showScoreAtView(player
                                        .getLong(1),
								activity.userMoneyText);
					}
				} else if (player.get(1) != JSONObject.NULL) {
					activity.resultAlert.showMoneyChange(player
                            .getLong(1),
							seat);
				}
			}
		} catch (Exception e) {
			// A failing entry stops the loop, and entries before it stay applied.
			Logger.error("XocDiaActivity", e.getMessage(), e);
		}
		((GameChipControllerSongBac) activity.chipController)
				.findViews();
        activity.updateActionButtons();
	}
	
}
