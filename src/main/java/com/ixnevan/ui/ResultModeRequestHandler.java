/*
 * Reads the day's status from data.content. With error_code 0 it shows the province results when
 * the day has more than one district, else the day's data; any other code shows content's msg.
 * Request errors are ignored.
 */
package com.ixnevan.ui;

import com.ixnevan.games.lottery.LotteryArea;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

/** The day's draw is open (error_code 0): its provinces to pick from, or its bet types; else the message. */
final class ResultModeRequestHandler implements ResponseCallback {
	final LocationDenyActivity activity;
	final LotteryArea dayData;

	ResultModeRequestHandler(LocationDenyActivity activity, LotteryArea dayData) {
		this.activity = activity;
		this.dayData = dayData;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		JSONObject content = packet.getJsonObject("data").getJSONObject("content");
		if (content.getInt("error_code") == 0) {
			// Two district names lead to showDayResults; a single one leads to showDayData.
			if (dayData.districtNames.length > 1) {
				activity.showDayResults(dayData);
			} else {
				activity.showDayData(dayData);
			}
		} else {
			// getString throws JSONException when msg is missing.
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
