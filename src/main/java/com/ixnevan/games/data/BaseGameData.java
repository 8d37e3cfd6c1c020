/*
 * Serializable base for per-player game data parsed from a positional JSON array.
 */
package com.ixnevan.games.data;

import java.io.Serializable;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseGameData implements Serializable {
	public boolean active = false;
	public long money = 0;
	public long tableMoney = 0;
	public int seatCount = 0;
	public String name = "";
	public int status = 0;
	public String note = "";
	public Tile[] cards = null;
	public String dataJson = "{}";

	/**
	 * Leaves every field at its default for subclasses that fill fields themselves.
	 */
	public BaseGameData () {}

	/**
	 * Layout: 0 active flag, 1 money, 2 tableMoney, 3 seatCount, 4 name, 5 to 7 only when active
	 * (status, note, card list), 8 dataJson text.
	 */
	public BaseGameData (JSONArray data) {

		try {
			this.active = data.getBoolean(0);
			this.money = data.getLong(1);
			this.tableMoney = data.getLong(2);
			this.seatCount = data.getInt(3);
			this.name = data.getString(4);

			if (this.active) {
				this.status = data.getInt(5);
				this.note = data.getString(6);
				this.cards = new Tile[data.getJSONArray(7).length()];
				for (int i = 0; i < cards.length; i++) {
					cards[i] = new Tile(data.getJSONArray(7).getJSONArray(i));
				}
			}
			this.dataJson = data.getString(8);

		} catch (JSONException e) {
			// On a parse error dataJson falls back to an empty JSON object while earlier fields
			// keep what was read.
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
