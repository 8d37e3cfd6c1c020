/*
 * On completion it sets the action controls to state -1 and sends an empty type-1 card request,
 * whose reply is handled by RoundStartResponseCallback; a runtime exception while sending is
 * dropped.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.net.http.CardRequest;

import org.json.JSONException;

final class RoundStartCallback implements OnCompleteListener {
	final PhomActivity activity;

	RoundStartCallback(final PhomActivity paramPhomActivity) {
		this.activity = paramPhomActivity;
	}

	@Override
	public void onComplete() {
		try {

			this.activity.actionControls.setState(-1);

			CardRequest.sendEmptyWithType(new RoundStartResponseCallback(this),
					1);
		} catch (RuntimeException localJSONException) {
		}
	}
}
