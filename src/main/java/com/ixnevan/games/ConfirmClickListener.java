/*
 * Hides the seat order button and sends a string-list request for the current table;
 * ConfirmResponseListener shows the reply as a message.
 */
package com.ixnevan.games;

import android.view.View;

import com.ixnevan.net.http.ServerRequests;


final class ConfirmClickListener implements View.OnClickListener {
	final GameActivity activity;

	ConfirmClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.seatOrderButton.setVisibility(View.GONE);
		ServerRequests.sendStringListRequest(activity.tableId, new ConfirmResponseListener(this));
	}
}
