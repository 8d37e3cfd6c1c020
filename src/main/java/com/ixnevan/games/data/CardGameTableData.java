/*
 * Parses card-table state from a positional JSON array in two layouts. The first-join form carries
 * the viewer's own UserTableData at index 2; the update form omits it, so each later index is one
 * lower. Both call the static ProgressView.setDuration, build the player list, read an optional
 * note and the turn, and keep only the most recent entry of the played-cards list.
 */
package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

public final class CardGameTableData extends GameData {
	/*
	 * Last card rendering
	 */
	public Tile[] cardItems = null;
	
	
	/*
	 * First join
	 */
	public CardGameTableData (JSONArray data) {
		super();

		try {
			this.status = data.getInt(0);
			this.active = this.status == 1;// active
			
			ProgressView.setDuration(data.getInt(1));
			// A JSON null at index 2 leaves userData unset.
			if (!data.isNull(2)) {
				this.userData = new UserTableData(data.getJSONArray(2));
			}
			JSONArray playerArray = data.getJSONArray(3);
			this.players = new PlayerDataItem[playerArray.length()];
			for (int i = 0; i < this.players.length; i++) {
				this.players[i] = new PlayerDataItem(playerArray.getJSONArray(i));
			}
			
			if (!data.isNull(4)) {
				this.note = data.getString(4);
			}
			
			this.setTurn(data.getInt(5));
			
			JSONArray lastCardObjArray = data.getJSONArray(6);
			
			// Index 6 holds a list of plays and only the last is parsed, e.g. [[a],[b,c]] gives
			// [b,c]; an empty list leaves cardItems null.
			if (lastCardObjArray.length() > 0) {
				JSONArray lastCardArray = lastCardObjArray.getJSONArray(lastCardObjArray.length() - 1);
				this.cardItems = Tile.parseAll(lastCardArray);
			}
			
			this.gameType = data.getInt(7);
			this.tableMoney = data.getLong(8);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Update
	 */
	public CardGameTableData (JSONArray data, byte onJoin) {
		super();

		try {
			this.status = data.getInt(0);
			this.active = this.status == 1;// active
			
			ProgressView.setDuration(data.getInt(1));
			JSONArray playerArray = data.getJSONArray(2);
			this.players = new PlayerDataItem[playerArray.length()];
			for (int i = 0; i < this.players.length; i++) {
				this.players[i] = new PlayerDataItem(playerArray.getJSONArray(i));
			}
			
			if (!data.isNull(3)) {
				this.note = data.getString(3);
			}
			
			this.setTurn(data.getInt(4));
			
			JSONArray lastCardObjArray = data.getJSONArray(5);
			
			if (lastCardObjArray.length() > 0) {
				JSONArray lastCardArray = lastCardObjArray.getJSONArray(lastCardObjArray.length() - 1);
				this.cardItems = Tile.parseAll(lastCardArray);
			}
			this.gameType = data.getInt(6);
			this.tableMoney = data.getLong(7);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
