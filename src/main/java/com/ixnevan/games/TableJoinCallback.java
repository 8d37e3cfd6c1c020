/*
 * Response callback for joining a table: it builds first-join GameData from the response's ok
 * array, keyed by tableId, tags it with the table id and name, and posts ApplyTableResultTask to
 * the activity's handler.
 */
package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class TableJoinCallback implements ResponseCallback {
	final GameActivity activity;
	final String tableId, tableName;
	TableJoinCallback (GameActivity activity, String tableId, String tableName) {
		this.activity = activity;
		this.tableId = tableId;
		this.tableName = tableName;
	}
	@Override
	public final void onResponse (JsonObjectPacket response) throws JSONException {
		JSONArray okData = response.getJsonArray("ok");
		
		GameData tableData = TableDataFactory.create(okData, true, tableId);
		
		// An unrecognised key yields null, in which case nothing is posted and the loading
		// indicator is not hidden here.
		if (tableData != null) {
			tableData.tableId = tableId;
			tableData.tableName = tableName;
			
			activity.handler.post(new ApplyTableResultTask(this, tableData));
		}
	}
	@Override
	public final void onError (String message, int code) {
		activity.showErrorMessage(message, code);
	}
	@Override
	public final void onError (String title, int code, String message) {}
}
