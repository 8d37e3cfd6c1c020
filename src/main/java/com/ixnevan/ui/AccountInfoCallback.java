/*
 * Receives the result of a server request for the account info screen and reports it through the
 * activity. A success and a two-argument error both hide the loading indicator and then pass a
 * message to showErrorMessage; the three-argument error overload has an empty body.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class  AccountInfoCallback implements ResponseCallback {
	
    final AccountInfoActivity activity;
    
    //~ Constructors .....................................................................................................................
    
    AccountInfoCallback(AccountInfoActivity activity) {
    	this.activity = activity;
    }

    //~ Methods ..............................................................................................................................

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// The first element of the "ok" array is shown with code 0, through the same
		// showErrorMessage call that the error path uses.
		final JSONArray array = packet.getJsonArray("ok");
		activity.setLoadingVisible(false);
		activity.showErrorMessage(array.getString(0), 0);
	}

	@Override
	public final void onError(String s, int i) {
	    activity.setLoadingVisible(false);
		activity.showErrorMessage(s, i);
	}
	
	@Override
	public final void onError(String s, int i, String s1) {
	}
}
