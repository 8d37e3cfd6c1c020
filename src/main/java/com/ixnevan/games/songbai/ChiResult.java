package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One player's line of the comparison that ends a Mậu binh round: a whole-hand result [player, kind, money],
 * one of the three sets [player, cards, hand name, money], or the final balance (player, money, cash).
 */
final class ChiResult {
	/**
	 * Matched against the keys of the activity's seats; a name with no seat is skipped.
	 */
	final String name;
	/** The set compared: 0 the first three cards, 1 the middle five, 2 the last five; -1 for the whole hand. */
	final int chi;
	/** The whole-hand result: 1 mậu binh, -1 binh lủng, -2 sập hầm. */
	int kind = 0;
	/**
	 * The cards and label are empty unless built from a set line, so whole-hand and balance
	 * results never hold null.
	 */
	Tile[] cards = new Tile[0];
	String label = "";
	final long money;
	/**
	 * Only the balance constructor sets cash.
	 */
	long cash = 0;

	ChiResult(JSONArray data) throws JSONException {
		this.name = data.getString(0);
		// A whole-hand result belongs to no set, hence -1.
		this.chi = -1;
		this.kind = data.getInt(1);
		this.money = data.getLong(2);
	}

	ChiResult(JSONArray data, int chi) throws JSONException {
		this.name = data.getString(0);
		this.chi = chi;
		this.cards = Tile.parseAll(data.getJSONArray(1));
		this.label = data.getString(2);
		this.money = data.getLong(3);
	}

	ChiResult(String name, long money, long cash) {
		this.name = name;
		this.chi = -1;
		this.money = money;
		this.cash = cash;
	}
}
