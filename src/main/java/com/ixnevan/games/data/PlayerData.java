package com.ixnevan.games.data;

import java.io.Serializable;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Another player at the table, as the table data of a game lists it. The games
 * that share the Lieng layout (Lieng, Poker) send it as
 * [userName, active, money, seatId, avatarUrl, level, title, dataJson]; the
 * last three only while the player takes part in the round.
 */
public class PlayerData implements Serializable {
	public String userName = "";
	public long money = 0;
	public boolean active = false;
	public int seatId = -1;
	public String avatarUrl = "";
	public Tile[] cards = null;
	public String dataJson = "{}";
	public int level = 0;
	public String title = "";

	public PlayerData () {}

	/**
	 * A failed read keeps the fields read so far; dataJson falls back to "{}".
	 */
	public PlayerData (JSONArray data) {
		try {
			this.userName = data.getString(0);
			this.active = data.getBoolean(1);
			this.money = data.getLong(2);
			this.seatId = data.getInt(3);
			this.avatarUrl = data.getString(4);
			// Entries 5 to 7 are read only for an active player; others keep level 0, an empty
			// title and "{}".
			if (this.active) {
				this.level = data.getInt(5);
				this.title = data.getString(6);
				this.dataJson = data.getString(7);
			}
		} catch (JSONException e) {
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
