/*
 * One transaction row parsed from JSON. A missing or mistyped key stops parsing at that key, and
 * the remaining fields keep their empty or zero defaults, which field initializers set before the
 * constructor body runs.
 */
package com.ixnevan.us.transaction;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogEntry {
	public LogEntry(JSONObject json) {
		try {
			time = json.getString("time");
			action = json.getString("action");
			status = json.getInt("status");
			statusName = json.getString("status_name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String time = "";
	public String action = "";
	public String statusName = "";
	public int status = 0;
}
