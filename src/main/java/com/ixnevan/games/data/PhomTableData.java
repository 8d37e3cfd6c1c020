package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A Phom table: [status, duration, userData (on
 * joining only, a PhomPlayerData), players (PhomSeatData), note (the player
 * whose turn it is, while a round runs), turn, gameType (the seats), tableMoney].
 */
public final class PhomTableData extends GameData {
	/*
	 * First join
	 */
	public PhomTableData (JSONArray data) {
		// This one-argument form reads the userData entry; the byte form skips it.
		this(data, true);
	}

	/*
	 * Update
	 */
	public PhomTableData (JSONArray data, byte onJoin) {
		this(data, false);
	}

	private PhomTableData (JSONArray data, boolean withUser) {
		int i = 0;
		try {
			this.status = data.getInt(i);
			this.active = this.status == 1;
			i++;
			ProgressView.setDuration(data.getInt(i));
			i++;
			if (withUser) {
				if (!data.isNull(i)) {
					this.userData = new PhomPlayerData(data.getJSONArray(i));
				}
				i++;
			}
			JSONArray playerArray = data.getJSONArray(i);
			// The runtime type is PhomSeatData[], so storing another PlayerData kind in players
			// throws ArrayStoreException.
			this.players = new PhomSeatData[playerArray.length()];
			for (int j = 0; j < this.players.length; j++) {
				this.players[j] = new PhomSeatData(playerArray.getJSONArray(j));
			}
			i++;
			if (!data.isNull(i)) {
				this.note = data.getString(i);
			}
			i++;
			// Without userData the indices are players 2, note 3, turn 4, gameType 5 and
			// tableMoney 6.
			this.setTurn(data.getInt(i));
			i++;
			this.gameType = data.getInt(i);
			i++;
			this.tableMoney = data.getLong(i);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
