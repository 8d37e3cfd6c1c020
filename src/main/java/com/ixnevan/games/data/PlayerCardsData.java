package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Another player at a Long ho table: [userName, bets (one amount per slot),
 * money, seatId, avatarUrl, dataJson].
 */
public final class PlayerCardsData extends PlayerData {
	public long[] bets = new long[0];

	public PlayerCardsData (JSONArray data) {
		try {
			this.userName = data.getString(0);
			// Every listed player counts as active; this layout has no flag.
			this.active = true;
			// One amount per slot, in the server's order.
			JSONArray betArray = data.getJSONArray(1);
			this.bets = new long[betArray.length()];
			for (int i = 0; i < this.bets.length; i++) {
				this.bets[i] = betArray.getLong(i);
			}
			this.money = data.getLong(2);
			this.seatId = data.getInt(3);
			this.avatarUrl = data.getString(4);
			this.dataJson = data.getString(5);
		} catch (JSONException e) {
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
