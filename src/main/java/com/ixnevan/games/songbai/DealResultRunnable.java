package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Deals the user his thirteen cards, [eval, hand name, cards, players], from the reply to the start of a round.
 */
final class DealResultRunnable implements Runnable {
	final MauBinhActivity activity;
	final JSONArray deal;
	final int eval;
	final String info;

	DealResultRunnable(MauBinhActivity activity, JSONArray deal, int eval, String info) {
		this.activity = activity;
		this.deal = deal;
		this.eval = eval;
		this.info = info;
	}

	@Override
	public final void run() {
		try {
			// Only the cards at index 2 are read here; eval and info come from the constructor. A
			// reply that fails to parse deals nothing.
			Tile[] cards = Tile.parseAll(deal.getJSONArray(2));
			activity.animateCardDeal(eval, info, cards);
		} catch (JSONException e) {
		}
	}
}
