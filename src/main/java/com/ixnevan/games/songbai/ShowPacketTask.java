package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lays down the melds of a player, [player, [meld, ...]]: they leave his hand and his row of cards taken for his row of melds.
 */
final class ShowPacketTask implements Runnable {
	final PhomActivity activity;
	final JsonArrayPacket packet;

	ShowPacketTask(PhomActivity activity, JsonArrayPacket packet) {
		this.activity = activity;
		this.packet = packet;
	}

	@Override
	public final void run() {
		try {
			// Element 0 names the player; a player without a seat here makes the whole packet be
			// dropped.
			PhomSeat seat = (PhomSeat) activity.seats.get(packet.getString(0));
			if (seat == null) {
				return;
			}
			JSONArray melds = packet.getJsonArray(1);
			ArrayList<Tile[]> groups = new ArrayList<Tile[]>();
			for (int i = 0; i < melds.length(); i++) {
				Tile[] meld = Tile.parseAll(melds.getJSONArray(i));
				groups.add(meld);
				for (int j = 0; j < meld.length; j++) {
					// Cards leave the hand row (-1) only on the user's own seat.
					if (seat instanceof PlayerSeat) {
						seat.removeCardFromRow(meld[j], -1);
					}
					// a card eaten from another player is laid in a meld: it leaves the row of cards taken
					seat.removeCardFromRow(meld[j], 3);
				}
			}
			// Groups are added after all removals, in packet order, one group per meld.
			seat.addCardGroups(groups);
		} catch (JSONException e) {
			Logger.error("PhomActivity", "Error@layDown:" + e.getMessage(), e);
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@layDown:" + e.getMessage(), e);
		}
	}
}
