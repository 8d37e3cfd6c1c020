/*
 * Response callback for refreshing the current table: it parses the ok array as update data keyed
 * by activity.gameType and posts ApplyRefreshResultTask to the handler.
 */
package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class TableRefreshCallback implements ResponseCallback {
	final GameActivity activity;
	TableRefreshCallback (GameActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResponse (JsonObjectPacket response) throws JSONException {
		JSONArray okData = response.getJsonArray("ok");
		GameData tableData = TableDataFactory.create(okData, false, activity.gameType);
		// Loading is hidden here for every parsed response, including an unrecognised type that
		// yields null; ApplyRefreshResultTask hides it again on the handler.
		activity.setLoadingVisible(false);
		if (tableData != null) {
			tableData.tableName = activity.tableId;
			tableData.tableId = activity.gameType;
			
			activity.handler.post(new ApplyRefreshResultTask(this, tableData));
		}
	}
	@Override
	public final void onError (String message, int code) {		
		activity.showErrorMessage(message, code);
	}
	@Override
	public final void onError (String title, int code, String message) {}
}
