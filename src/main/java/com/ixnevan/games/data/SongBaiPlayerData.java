/*
 * The viewer's own entry used as userData by SongBaiTableData's byte-tagged form; card values
 * arrive as plain numbers in cards2 rather than the inherited Tile array.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

public final class SongBaiPlayerData extends BaseGameData {
	public long[] cards2;

	public SongBaiPlayerData (JSONArray array) {
		
		
		try {
			// Index 0 is a 1/0 integer here, unlike the boolean read by BaseGameData.
			this.active = array.getInt(0) == 1;
			this.cards2 = new long[array.getJSONArray(1).length()];// card
			for (int i = 0; i < cards2.length; i++) {
				this.cards2[i] = array.getJSONArray(1).getLong(i);
			}
			this.tableMoney = array.getLong(2);
			this.seatCount = array.getInt(3);
			this.name = array.getString(4);
			this.dataJson = array.getString(5);
			
			
		} catch (JSONException e) {
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
