/*
 * Parses a table snapshot from a positional JSON array in two layouts that differ at index 3: the
 * byte-tagged form inserts the viewer's own SongBaiPlayerData there, so all later indices are one
 * higher. Both read round id, player ids, player cards, table money, seat list, card counts,
 * state, bets and dataJson, then a finished flag and round; gameType is set to the constant 9
 * rather than read.
 */
package com.ixnevan.games.data;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public final class SongBaiTableData extends GameData {
	public int roundId;
	public long[] playerIds;
	
	public int[] playerSeats;
	public int[] cardCounts;
	public int state;
	public long[] bets;
	
	public boolean finished;

	public SongBaiTableData () {}

	@SuppressWarnings("unused")
	public SongBaiTableData (JSONArray array) {
		
		try {
			// Index 0 fills both status and the active flag, which is true only for 1; the
			// byte-tagged form sets active alone.
			this.status = array.getInt(0);
			this.active = array.getInt(0) == 1;//active
			this.roundId = array.getInt(1);// round id
			this.playerIds = new long[array.getJSONArray(2).length()];
			for (int i = 0; i < array.getJSONArray(2).length(); i++) {
				this.playerIds[i] = array.getJSONArray(2).getLong(i);
			}
			this.players = new PlayerCardsData[array.getJSONArray(3).length()];
			for (int i = 0; i < this.players.length; i++) {
				this.players[i] = new PlayerCardsData(array.getJSONArray(3).getJSONArray(i));
			}
			
			this.tableMoney = array.getLong(4);// chua biet lam gi
			playerSeats = new int[array.getJSONArray(5).length()];// chua biet lam gi
			for (int i = 0; i < this.playerSeats.length; i++) {
				this.playerSeats[i] = array.getJSONArray(5).getInt(i);
			}
			cardCounts = new int[array.getJSONArray(6).length()];
			for (int i = 0; i < this.cardCounts.length; i++) {
				this.cardCounts[i] = array.getJSONArray(6).getInt(i);
			}
			this.state = array.getInt(7);// status
			this.bets = new long[array.getJSONArray(8).length()];
			for (int i = 0; i < this.bets.length; i++) {
				this.bets[i] = array.getJSONArray(8).getLong(i);
			}
			this.dataJson = array.getString(9);
			this.gameType = 9;
			
			// Any non-zero value marks the round finished.
			this.finished = array.getInt(10) != 0;
			this.round = array.getInt(11);
			
		} catch (JSONException e) {
			// A parse error stops reading at the bad index; arrays built so far stay, later fields
			// keep defaults such as null arrays.
			e.printStackTrace();
		}
	} 
	/**
	 * The factory picks this form for a first join, when the viewer's own data is included.
	 */
	@SuppressWarnings("unused")
	public SongBaiTableData (JSONArray array, byte four) {
		Logger.log("SongBaiTableData", array.toString());

		try {
			this.active = array.getInt(0) == 1;//active
			this.roundId = array.getInt(1);// round id
			this.playerIds = new long[array.getJSONArray(2).length()];
			for (int i = 0; i < array.getJSONArray(2).length(); i++) {
				this.playerIds[i] = array.getJSONArray(2).getLong(i);
			}
			this.userData = new SongBaiPlayerData(array.getJSONArray(3));
			this.players = new PlayerCardsData[array.getJSONArray(4).length()];
			for (int i = 0; i < this.players.length; i++) {
				this.players[i] = new PlayerCardsData(array.getJSONArray(4).getJSONArray(i));
			}
			
			this.tableMoney = array.getLong(5);// chua biet lam gi
			this.playerSeats = new int[array.getJSONArray(6).length()];// chua biet lam gi
			for (int i = 0; i < this.playerSeats.length; i++) {
				this.playerSeats[i] = array.getJSONArray(6).getInt(i);
			}
			cardCounts = new int[array.getJSONArray(7).length()];
			for (int i = 0; i < this.cardCounts.length; i++) {
				this.cardCounts[i] = array.getJSONArray(7).getInt(i);
			}
			this.state = array.getInt(8);// status
			this.bets = new long[array.getJSONArray(9).length()];
			for (int i = 0; i < this.bets.length; i++) {
				this.bets[i] = array.getJSONArray(9).getLong(i);
			}
			this.dataJson = array.getString(10);
			this.gameType = 9;
			this.finished = array.getInt(11) != 0;
			this.round = array.getInt(12);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
