package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The user's own data at a Lieng mau table: the BaseGameData layout followed by
 * [callCash, raiseAmount, isMau, isLastPlayer].
 */
public final class LiengMauPlayerInfo extends BaseGameData {
	public long callCash = 0;
	public long raiseAmount = 0;
	public boolean isMau = false;
	public boolean isLastPlayer = false;

	public LiengMauPlayerInfo (JSONArray data) {
		super(data);

		try {
			// Fixed indices: the base layout takes entries 0 to 8. A failure here keeps the base
			// fields and leaves the rest at their defaults.
			this.callCash = data.getLong(9);
			this.raiseAmount = data.getLong(10);
			this.isMau = data.getBoolean(11);
			this.isLastPlayer = data.getBoolean(12);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
