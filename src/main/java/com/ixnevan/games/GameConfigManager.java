/*
 * Holds game settings in one lazily created instance: table entries keyed by title, arrays of
 * string pairs keyed by name, and a lookup from game codes to display names.
 */
package com.ixnevan.games;

import android.content.Context;

import com.ixnevan.object.ActivityEntry;
import com.ixnevan.ui.R;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;

public final class GameConfigManager {
	/**
	 * Each value is the array built by putData; getData reads it back by the same key.
	 */
	Hashtable<String, GamePairItem[]> dataByKey = new Hashtable<String, GamePairItem[]>();
	private static GameConfigManager instance;
	private Hashtable<String, ActivityEntry> tables = new Hashtable<String, ActivityEntry>();

	private GameConfigManager() {
	}

	public static GameConfigManager getInstance() {
		// The instance is built on the first call, and the same one is returned afterwards.
		if (instance == null) {
			instance = new GameConfigManager();
		}
		return instance;
	}

	public final ActivityEntry getTable(String title) {
		return tables.get(title);
	}

	/**
	 * The first entry stored for a title is kept; a later entry with the same title is ignored
	 * rather than replacing it.
	 */
	public final void addTable(ActivityEntry table) {
		if (!tables.containsKey(table.getTitle())) {
			tables.put(table.getTitle(), table);
		}
	}

	public final void putData(String name, JSONArray data) throws JSONException {
		// Each element of data must itself be an array holding at least two strings. For example,
		// [["a","b"],["c","d"]] gives two items, a/b and c/d. Calling again with the same name
		// replaces the whole array.
		GamePairItem[] arr = new GamePairItem[data.length()];
		for (int i = 0; i < data.length(); i++) {
			JSONArray rets = data.getJSONArray(i);
			arr[i] = new GamePairItem();
			arr[i].first = rets.getString(0);
			arr[i].second = rets.getString(1);
		}
		dataByKey.put(name, arr);
	}

	/**
	 * Returns null when nothing was stored under this key.
	 */
	public final GamePairItem[] getData(String title) {
		return dataByKey.get(title);
	}

	/**
	 * game must not be null, since equals is called on it. A code matched by no branch returns an
	 * empty string.
	 */
	public static String getGameName(String game, Context context) {
		if (game.equals("LIENG")) {
			return context.getString(R.string.gamename_lieng);
		}
		if (game.equals("PHOM")) {
			return context.getString(R.string.gamename_phom);
		}
		if (game.equals("POKER")) {
			return context.getString(R.string.gamename_poker);
		}
		if (game.equals("TIENLEN_BAC")) {
			return context.getString(R.string.gamename_tienlen_mb);
		}
		if (game.equals("TIENLEN_NAM")) {
			return context.getString(R.string.gamename_tienlen_mn);
		}
		if (game.equals("TLMB_DEMLA")) {
			return context.getString(R.string.gamename_tienlen_mb_demla);
		}
		if (game.equals("TLMN_DEMLA")) {
			return context.getString(R.string.gamename_tienlen_mn_demla);
		}
		if (game.equals("XITO")) {
			return context.getString(R.string.gamename_xito);
		}
		if (game.equals("BACAY")) {
			return context.getString(R.string.gamename_bacay);
		}
		if (game.equals("BACAYGA")) {
			return context.getString(R.string.gamename_bacayga);
		}
		if (game.equals("CHUONG")) {
			return context.getString(R.string.gamename_chuong);
		}
		if (game.equals("BAICAO")) {
			return context.getString(R.string.gamename_baicao);
		}
		if (game.equals("XAM")) {
			return context.getString(R.string.gamename_xam);
		}
		if (game.equals("MAUBINH")) {
			return context.getString(R.string.gamename_maubinh);
		}
		if (game.equals("BIG2")) {
			return context.getString(R.string.gamename_big2);
		}
		if (game.equals("LIENGMAU")) {
			return context.getString(R.string.gamename_liengmautay);
		}
		if (game.equals("BACAYGA")) {
			return context.getString(R.string.gamename_bacayga);
		}
		if (game.equals("LONGHO")) {
			return context.getString(R.string.gamename_longho);
		}
		if (game.equals("XOCDIA")) {
			return context.getString(R.string.gamename_xocdia);
		}
		if (game.equals("BACCARAT")) {
			return context.getString(R.string.gamename_baccarat);
		}
		if (game.equals("MAUBINH3"))
			return context.getString(R.string.gamename_poker3cards);
		return "";
	}
}
