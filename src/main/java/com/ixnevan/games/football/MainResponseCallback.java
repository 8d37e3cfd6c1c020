package com.ixnevan.games.football;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class MainResponseCallback implements ResponseCallback {
	final FootballMainActivity activity;
	
	MainResponseCallback(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	// data come from server
	@Override
	public final void onResponse(JsonObjectPacket res) throws JSONException {
		JSONObject data = res.getJsonObject( "data" );
		
		// load all matches' data, then show them in UI thread
		activity.onMatchJson(data);
		// Views may only be changed on the UI thread, so showing the matches is posted after
		// onMatchJson returns.
		activity.runOnUiThread(new MainMatchesRunnable(this));
	}
	
	// error while making request
	@Override
	public final void onError(String message, int responseCode) {
		// Null-checked because the dialog field may be unset.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}

	// request is error
	@Override
	public final void onError(String message, int responseCode,
			String params) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}
}
