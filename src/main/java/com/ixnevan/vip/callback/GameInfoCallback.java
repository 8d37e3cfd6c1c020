/*
 * Handles the game-info reply for a home tile. It stores the reply's first array under the tile's
 * title, reads it back as rule pairs, and builds a new entry titled with the first pair's first
 * value. That entry is registered and given the same data under its own title. Its upper-cased
 * title is then sent to a location lookup, and a VipSessionController for this activity and entry
 * handles the result. Both error paths hide the loading state and show the detail and code.
 */
package com.ixnevan.vip.callback;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.GamePairItem;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.vip.session.VipSessionController;

import java.util.Locale;

import org.json.JSONException;

/**
 * Reply to GameApi.getGameInfo for a home screen tile (ok = [[rule pairs]]): keeps the game's
 * rules, then looks up the game's server, which opens the game's activity.
 */
public final class GameInfoCallback implements ResponseCallback {
	final BaseActivity activity;
	final ActivityEntry gameInfo;

	public GameInfoCallback(BaseActivity activity, ActivityEntry gameInfo) {
		this.activity = activity;
		this.gameInfo = gameInfo;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		GameConfigManager.getInstance().putData(gameInfo.getTitle(), packet.getJsonArray("ok").getJSONArray(0));
		GamePairItem[] rules = GameConfigManager.getInstance().getData(gameInfo.getTitle());
		// Takes the subtitle from the tile and the title from the first rule pair, so an empty
		// rule list throws here.
		ActivityEntry entry = new ActivityEntry(gameInfo.getActivityClass(), rules[0].getFirst(), gameInfo.getSubtitle(), 0);
		GameConfigManager.getInstance().addTable(entry);
		GameConfigManager.getInstance().putData(entry.getTitle(), packet.getJsonArray("ok").getJSONArray(0));
		// The lookup key is the new entry's title upper-cased in the device's default locale, for
		// example "abc" becomes "ABC".
		LocationRequests.requestLookup(new VipSessionController(activity, entry), entry.getTitle().toUpperCase(Locale.getDefault()));
	}

	@Override
	public final void onError(String detail, int code) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(detail, code);
	}

	@Override
	public final void onError(String detail, int code, String responseText) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(detail, code);
	}
}
