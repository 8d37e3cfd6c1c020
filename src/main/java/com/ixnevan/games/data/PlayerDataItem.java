/*
 * One player's entry, read from a nine-slot positional array: name, money, ready flag, chips,
 * seat, avatar URL, rank, level and dataJson.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;

public final class PlayerDataItem extends PlayerData {
	public boolean ready = false;
	public int chips = 0;
	public int level = 0;
	public int rank = 0;

    public PlayerDataItem (JSONArray data) {
		super();

		try {
			this.userName = data.getString(0);
			this.money = data.getLong(1);
			this.ready = data.getBoolean(2);
			this.chips = data.getInt(3);
			this.seatId = data.getInt(4);
			this.avatarUrl = data.getString(5);
			this.rank = data.getInt(6);
			this.level = data.getInt(7);
			this.dataJson = data.getString(8);
		} catch (Exception e) {
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
