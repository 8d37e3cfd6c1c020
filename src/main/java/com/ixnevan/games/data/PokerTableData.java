package com.ixnevan.games.data;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A Poker table: the Lieng layout of GameData (up to the buy-in limits)
 * followed by the open centre cards.
 */
public final class PokerTableData extends GameData {
	/** The centre cards opened so far. */
	public Tile[] cards = new Tile[0];

	/*
	 * Refresh
	 */
	public PokerTableData (JSONArray data) {
		super(data);
		// The Lieng layout runs from players at 6 to maxBet at 13, so the cards sit at 14; joining
		// adds userData and moves them to 15.
		readCards(data, 14);
	}

	/*
	 * First join
	 */
	public PokerTableData (JSONArray data, byte onJoin) {
		super(data, onJoin);
		readCards(data, 15);
	}

	private void readCards (JSONArray data, int index) {
		try {
			// A null entry keeps an empty card array.
			if (!data.isNull(index)) {
				this.cards = Tile.parseAll(data.getJSONArray(index));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
