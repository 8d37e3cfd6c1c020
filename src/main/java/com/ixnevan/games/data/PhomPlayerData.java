package com.ixnevan.games.data;

import java.util.ArrayList;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The user's own data at a Phom table: [money, revealed (owns the table),
 * turnFlag, seatCount (the server's seat), name (the avatar), actionState,
 * firstRowCards (the cards discarded), discardCards (the hand), cardGroups
 * (the melds laid down), dataJson (the gift)].
 */
public final class PhomPlayerData extends BaseGameData {
	/** 1 when it is the user's turn (or the user is ready between rounds). */
	public int turnFlag = 0;
	public boolean revealed = false;
	/** What the turn asks for: 0 draw or take, 1 lay down, 2 discard. */
	public int actionState = 0;
	/** The cards the user discarded. */
	public Tile[] firstRowCards = new Tile[0];
	/** The cards in the user's hand. */
	public Tile[] discardCards = new Tile[0];
	public ArrayList<Tile[]> cardGroups = new ArrayList<Tile[]>();

	/**
	 * Reads in order; on a JSONException the fields read so far stay, the rest keep defaults and
	 * dataJson is reset to "{}".
	 */
	public PhomPlayerData (JSONArray data) {
		int i = 0;
		try {
			this.money = data.getLong(i);
			i++;
			this.revealed = data.getBoolean(i);
			i++;
			this.turnFlag = data.getInt(i);
			// active mirrors turnFlag, so it is true only for the value 1.
			this.active = this.turnFlag == 1;
			i++;
			this.seatCount = data.getInt(i);
			i++;
			this.name = data.getString(i);
			i++;
			this.actionState = data.getInt(i);
			i++;
			this.firstRowCards = Tile.parseAll(data.getJSONArray(i));
			i++;
			this.discardCards = Tile.parseAll(data.getJSONArray(i));
			i++;
			JSONArray groups = data.getJSONArray(i);
			// Each group is one meld; groups are appended, so an empty array leaves the list
			// empty.
			for (int j = 0; j < groups.length(); j++) {
				this.cardGroups.add(Tile.parseAll(groups.getJSONArray(j)));
			}
			i++;
			this.dataJson = data.getString(i);
		} catch (JSONException e) {
			this.dataJson = "{}";
			e.printStackTrace();
		}
	}
}
