package com.ixnevan.games.data;

import java.io.Serializable;

import com.ixnevan.customviews.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

/**
 * The state of a table as the server sends it on joining (SBI 2) and on a
 * refresh (SBI 5); each game reads its own layout in a subclass. The lobby
 * passes it to the game screen as the extra "com.iwin.games.data.tabledata.id",
 * with tableId and tableName filled in.
 * <p>
 * This class reads the Lieng layout: [active, progress, pot, timeLeft, roundId,
 * dealerMoney, userData (on joining only), players, bets, note, phase, message,
 * gameType, minBet, maxBet].
 */
public class GameData implements Serializable {
	public boolean active = false;
	public int status = 0;
	public int code = 0;
	/** The phase of the round. */
	public int state = 0;
	public int round = 0;
	/** The number of seats of the table ("TotalPlayer"). */
	public int gameType = 0;
	/** The position of the player whose turn it is. */
	public int turn = -1;
	public long money = 0;
	public long tableMoney = 0;
	public long pot = 0;
	public long timeLeft = 0;
	public long dealerMoney = 0;
	public long roundId = 0;
	public long[] bets = new long[0];
	/** The buy-in limits of the table, when the server sends them after gameType. */
	public long minBet = 0;
	public long maxBet = 0;
	public String note = "";
	public String message = "";
	public String dataJson = "{}";
	/** The other players; the user's own data is in userData. */
	public PlayerData[] players = new PlayerData[0];
	/** The user's own data, when the user sits at the table. */
	public BaseGameData userData = null;
	public String tableId = "";
	public String tableName = "";

	public GameData () {}

	/*
	 * Refresh
	 */
	public GameData (JSONArray data) {
		this(data, false);
	}

	/*
	 * First join
	 */
	public GameData (JSONArray data, byte onJoin) {
		// The byte value is ignored; it only selects this overload.
		this(data, true);
	}

	/**
	 * i walks the array in order, so each optional entry must advance it exactly once; on a
	 * JSONException the fields read so far stay and the rest keep their defaults.
	 */
	private GameData (JSONArray data, boolean withUser) {
		int i = 0;
		try {
			this.active = data.getInt(i) == 1;
			i++;
			// A static call: it sets the duration on ProgressView, not on this object.
			ProgressView.setDuration(data.getInt(i));
			i++;
			this.pot = data.getLong(i);
			// the table's stake, read as tableMoney (Lieng Mau reads the same entry as pot)
			this.tableMoney = this.pot;
			i++;
			this.timeLeft = data.getLong(i);
			i++;
			this.roundId = data.getLong(i);
			i++;
			this.dealerMoney = data.getLong(i);
			i++;
			if (withUser) {
				// A null entry leaves userData null but still takes its slot.
				if (!data.isNull(i)) {
					this.userData = new BaseGameData(data.getJSONArray(i));
				}
				i++;
			}
			JSONArray playerArray = data.getJSONArray(i);
			this.players = new PlayerData[playerArray.length()];
			for (int j = 0; j < this.players.length; j++) {
				this.players[j] = new PlayerData(playerArray.getJSONArray(j));
			}
			i++;
			JSONArray betArray = data.getJSONArray(i);
			this.bets = new long[betArray.length()];
			for (int j = 0; j < this.bets.length; j++) {
				this.bets[j] = betArray.getLong(j);
			}
			i++;
			// A null note keeps the empty string.
			if (!data.isNull(i)) {
				this.note = data.getString(i);
			}
			i++;
			setPhase(data.getInt(i));
			i++;
			this.message = data.getString(i);
			i++;
			this.gameType = data.getInt(i);
			i++;
			// optLong gives 0 when no limits follow, so a layout ending at gameType still parses.
			this.minBet = data.optLong(i, 0);
			this.maxBet = data.optLong(i + 1, 0);
		} catch (JSONException e) {
			Logger.error("GameData", "Error:" + e.getMessage(), e);
		}
	}

	public void setPhase (int phase) {
		this.state = phase;
	}

	public void setTurn (int position) {
		this.turn = position;
	}
}
