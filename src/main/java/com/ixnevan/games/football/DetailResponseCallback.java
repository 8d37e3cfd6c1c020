package com.ixnevan.games.football;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

// Callback for event when response from server after requesting to load detail info of match come
final class DetailResponseCallback implements ResponseCallback {
	final FootballDetailActivity activity;
	
	DetailResponseCallback(FootballDetailActivity activity) {
		this.activity = activity;
	}
	
	// data come from server
	@Override
	public final void onResponse(JsonObjectPacket res) throws JSONException {
		// Throws if "data" is missing, and the loading dialog is then left open.
		JSONObject data = res.getJsonObject( "data" );
		
		// load data into views
		activity.showDetail(data);
		
		// The dialog is null-checked in every path because the field can be unset.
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
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}
}
