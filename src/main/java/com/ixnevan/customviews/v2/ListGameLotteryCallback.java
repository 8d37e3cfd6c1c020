/*
 * Handles the lottery config response. It stores the first array under "ok" for the game's title
 * in GameConfigManager, builds a new entry titled with the first value of the first pair,
 * registers it, stores the same data under the new title and starts a location lookup for it. Both
 * error overloads show the detail and code through the activity.
 */
package com.ixnevan.customviews.v2;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.GamePairItem;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.vip.session.VipSessionController;

import java.util.Locale;

import org.json.JSONException;

final class ListGameLotteryCallback implements ResponseCallback {
	final ListGameView listView;
	final ActivityEntry gameInfo;

	ListGameLotteryCallback(ListGameView view, ActivityEntry gameInfo) {
		listView = view;
		this.gameInfo = gameInfo;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		GameConfigManager.getInstance()
				.putData(gameInfo.getTitle(),
						packet.getJsonArray("ok").getJSONArray(0));
		GamePairItem[] gp = GameConfigManager.getInstance().getData(
				gameInfo.getTitle());
		// Needs getData to return at least one pair; the new entry takes the original subtitle and
		// activity class, with 0 as its last argument.
		ActivityEntry ldInfo = new ActivityEntry(gameInfo
				.getActivityClass(),
				gp[0].getFirst(), gameInfo.getSubtitle(),
				0);
		GameConfigManager.getInstance().addTable(ldInfo);
		// The data is stored again under the new title, so lookups by that title find it.
		GameConfigManager.getInstance().putData(ldInfo.getTitle(),
				packet.getJsonArray("ok").getJSONArray(0));
		LocationRequests.requestLookup(new VipSessionController(
				listView.activity,
				ldInfo), ldInfo.getTitle().toUpperCase(
				Locale.getDefault()));
	}

	@Override
	public final void onError(String detail, int code) {
		listView.activity.showErrorMessage(detail, code);
	}

	@Override
	public final void onError(String detail, int code, String responseText) {
		listView.activity.showErrorMessage(detail, code);
	}
}
