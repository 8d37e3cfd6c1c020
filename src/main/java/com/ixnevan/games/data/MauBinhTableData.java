package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A Mau binh table: [status, timeLeft (the seconds left to arrange), userData
 * (on joining only), players, gameType (the seats), tableMoney]; the user is a
 * UserTableData and the others PlayerDataItems, as at Tien len.
 */
public final class MauBinhTableData extends GameData {

	/*
	 * Refresh
	 */
	public MauBinhTableData (JSONArray data) {
		this(data, false);
	}

	/*
	 * First join
	 */
	public MauBinhTableData (JSONArray data, byte onJoin) {
		this(data, true);
	}

	private MauBinhTableData (JSONArray data, boolean withUser) {
		int i = 0;
		try {
			this.status = data.getInt(i);
			// Only status 1 counts as active.
			this.active = this.status == 1;
			i++;
			this.timeLeft = data.getLong(i);
			i++;
			if (withUser) {
				if (!data.isNull(i)) {
					this.userData = new UserTableData(data.getJSONArray(i));
				}
				i++;
			}
			JSONArray playerArray = data.getJSONArray(i);
			// The array's runtime type is PlayerDataItem[], so storing a plain PlayerData in
			// players later throws ArrayStoreException.
			this.players = new PlayerDataItem[playerArray.length()];
			for (int j = 0; j < this.players.length; j++) {
				this.players[j] = new PlayerDataItem(playerArray.getJSONArray(j));
			}
			i++;
			// Without the user entry, players is at 2 and gameType at 3; joining shifts both by
			// one.
			this.gameType = data.getInt(i);
			i++;
			this.tableMoney = data.getLong(i);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
