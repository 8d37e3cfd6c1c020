/*
 * Message listener that forwards each received message to the activity's dealCardToSeat, together
 * with the action callback and refresh flag captured at construction.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.ActionCallback2;

final class TextCallback implements MessageListener {
	final LiengMauTayActivity	activity;
	final ActionCallback2		callback;
	final boolean				refresh;
	TextCallback(LiengMauTayActivity activity, ActionCallback2 callback, boolean refresh) {
		this.activity = activity;
		this.callback = callback;
		this.refresh = refresh;
	}

	@Override
	public final void onMessage(String message) {
		activity.dealCardToSeat(message, callback, refresh);
	}
}
