/*
 * Checks the reply's data.content.error_code. On 0 it shows the chosen day; otherwise it shows the
 * server's msg. Failed requests are ignored by both onError overloads.
 */
package com.ixnevan.ui;

import com.ixnevan.games.lottery.LotteryArea;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

/** Like ResultModeRequestHandler for a newly chosen day: a single province becomes the one shown. */
final class DaySwitchRequestHandler implements ResponseCallback {
	final LocationDenyActivity activity;
	final LotteryArea dayData;

	DaySwitchRequestHandler(LocationDenyActivity activity, LotteryArea dayData) {
		this.activity = activity;
		this.dayData = dayData;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		JSONObject content = packet.getJsonObject("data").getJSONObject("content");
		if (content.getInt("error_code") == 0) {
			// More than one district name shows the day's results. With one or none, the first
			// district id, if any, becomes the pending day before showDayData. Example: names [A,
			// B] → showDayResults; names [A], ids [7] → pendingDay 7.
			if (dayData.districtNames.length > 1) {
				activity.showDayResults(dayData);
			} else {
				if (dayData.districtIds.length > 0) {
					activity.pendingDay = dayData.districtIds[0];
				}
				activity.showDayData(dayData);
			}
		} else {
			activity.showMessage(content.getString("msg"));
		}
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
