package com.ixnevan.ui;

import com.ixnevan.net.http.XosoRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks for the results of a region (1 north, 2 central, 3 south) on the day of the given time. */
final class FetchLotteryResultsThread extends Thread {
	final LocationDenyActivity activity;
	final int area;
	final long time;

	FetchLotteryResultsThread(LocationDenyActivity activity, int area, long time) {
		this.activity = activity;
		this.area = area;
		this.time = time;
	}

	@Override
	public final void run() {
		try {
			JSONObject query = new JSONObject();
			query.put("id_area", area);
			// The server takes seconds, so milliseconds are divided by 1000: 1700000000123 becomes
			// 1700000000.
			query.put("date", time / 1000L);
			XosoRequest.sendPath("/apis/xoso/getresult", query, null, new LotteryResultResponseListener(activity));
		} catch (JSONException e) {
			// Only building the query can fail here, and then no request is sent.
			e.printStackTrace();
		}
	}
}
