/*
 * Parses a table snapshot from a positional JSON array in two layouts: the one-argument form
 * carries the user's own hand at index 2 and a pot at index 8, while the watched form has neither,
 * so every later index shifts down by one.
 */
package com.ixnevan.games.data;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public final class BaiCaoTableData extends GameData {
	public long pot = 0;
	public int seatCount = 0;

	public BaiCaoTableData (JSONArray data) {
		super();
		
		Logger.log("BaiCaoTableData", "SBI 2");
		
		try {
			this.active = data.getInt(0) == 1;// active
			this.money = data.getLong(1);
			this.gameType = data.getInt(4);
			this.tableMoney = data.getLong(5);// tableMoney
			// Round falls back to the next slot when the first is zero or negative; e.g. 0 then 3
			// gives round 3.
			this.round = data.getInt(6) > 0 ? data.getInt(6) : data.getInt(7);
			super.userData = new HandPlayerData(data.getJSONArray(2));
			
			players = new CardsPlayerData[data.getJSONArray(3).length()];
			for (int i = 0; i < players.length; i++) {
				players[i] = new CardsPlayerData(data.getJSONArray(3).getJSONArray(i));
			}
			this.pot = data.getLong(8);
			this.seatCount = data.getInt(9);
		} catch (JSONException e) {
			Logger.log("BaiCaoTableData", "Error:" + e.getMessage(), e);
		}
	}

	public BaiCaoTableData (JSONArray data, byte watched) {
		super();
		
		Logger.log("BaiCaoTableData", "SBI 5");
		
		try {
			this.active = data.getInt(0) == 1;// active
			this.money = data.getLong(1);
			this.gameType = data.getInt(3);
			this.tableMoney = data.getLong(4);// tableMoney
			this.round = data.getInt(5) > 0 ? data.getInt(5) : data.getInt(6);
			
			players = new CardsPlayerData[data.getJSONArray(2).length()];
			for (int i = 0; i < players.length; i++) {
				players[i] = new CardsPlayerData(data.getJSONArray(2).getJSONArray(i));
			}
			this.seatCount = data.getInt(7);
		} catch (JSONException e) {
			Logger.log("BaiCaoTableData", "Error:" + e.getMessage(), e);
		}
	}
}
