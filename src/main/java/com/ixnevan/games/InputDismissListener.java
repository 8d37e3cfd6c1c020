/*
 * When the chat dialog is dismissed, clears the activity's chat history scroll reference while
 * holding the activity's lock, then saves the typed text to chatText.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

import com.ixnevan.customviews.EditTextWithClear;

final class InputDismissListener implements DialogInterface.OnDismissListener {
	final GameActivity activity;
	final EditTextWithClear input;

	InputDismissListener(GameActivity activity, EditTextWithClear input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		synchronized (activity) {
			activity.chatHistoryScroll = null;
		}
		activity.chatText = input.getText().toString();
	}
}
