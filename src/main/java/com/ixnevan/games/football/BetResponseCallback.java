package com.ixnevan.games.football;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

// Callback for the response from server after requesting the bet options of a match
// this will process data from server and show
final class BetResponseCallback implements ResponseCallback {
	final FootballBetActivity activity;
	
	BetResponseCallback(FootballBetActivity activity) {
		this.activity = activity;
	}
	
	// data come from server
	@Override
	public final void onResponse(JsonObjectPacket res) throws JSONException {
		// Throws if "data" is missing, and the loading dialog below is then not dismissed.
		JSONObject data = res.getJsonObject( "data" );
		
		// load data into views
		activity.loadBetItems(data);
		
		// The dialog is dismissed only after the items are loaded, and it is null-checked because
		// the field can be unset.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}
	
	// error while making request to server
	@Override
	public final void onError(String message, int responseCode) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}

	// request is error
	@Override
	public final void onError(String message, int responseCode,
			String params) {
	}
}
