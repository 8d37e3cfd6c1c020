package com.ixnevan.games.data;

import java.util.ArrayList;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Another player at a Phom table: [userName, money, revealed (owns the table),
 * turnFlag, seatId, avatarUrl, firstRowCards (the cards discarded),
 * thirdRowCards (the cards taken from the others), cardGroups (the melds
 * laid down), dataJson (the gift)].
 */
public final class PhomSeatData extends PlayerData {
	public int turnFlag = 0;
	public boolean revealed = false;
	public Tile[] firstRowCards = new Tile[0];
	public Tile[] thirdRowCards = new Tile[0];
	public ArrayList<Tile[]> cardGroups = new ArrayList<Tile[]>();

	public PhomSeatData (JSONArray data) {
		int i = 0;
		try {
			// Unlike PhomPlayerData, this layout starts with userName and carries a seatId and
			// thirdRowCards.
			this.userName = data.getString(i);
			i++;
			this.money = data.getLong(i);
			i++;
			this.revealed = data.getBoolean(i);
			i++;
			this.turnFlag = data.getInt(i);
			// active is true only when turnFlag is 1.
			this.active = this.turnFlag == 1;
			i++;
			this.seatId = data.getInt(i);
			i++;
			this.avatarUrl = data.getString(i);
			i++;
			this.firstRowCards = Tile.parseAll(data.getJSONArray(i));
			i++;
			this.thirdRowCards = Tile.parseAll(data.getJSONArray(i));
			i++;
			JSONArray groups = data.getJSONArray(i);
			for (int j = 0; j < groups.length(); j++) {
				this.cardGroups.add(Tile.parseAll(groups.getJSONArray(j)));
			}
			i++;
			this.dataJson = data.getString(i);
		} catch (JSONException e) {
			// A failed read keeps the fields read so far and resets dataJson to "{}".
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
