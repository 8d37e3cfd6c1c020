/*
 * Copies the chat input text into activity.chatText when the dialog is confirmed or cancelled, so
 * the draft survives; confirming also dismisses the dialog itself.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

import com.ixnevan.customviews.EditTextWithClear;

final class InputConfirmListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	final GameActivity activity;
	final EditTextWithClear input;

	InputConfirmListener(GameActivity activity, EditTextWithClear input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.chatText = input.getText().toString();
		dialog.dismiss();
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.chatText = input.getText().toString();
	}
}
