package com.ixnevan.games;

import android.view.View;

import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ConfirmClickListener implements View.OnClickListener {
	final GameActivity activity;

	ConfirmClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.noticeBar.setVisibility(View.GONE);
		try {
			ServerRequests.sendStringListRequest(activity.pendingRequest, new ConfirmResponseListener(this));
		}
		catch (JSONException e) {
			Logger.error("GameActivity", e.getMessage(), e);
		}
	}
}
