/*
 * Sends the trimmed text of its button as a chat message, skips empty or whitespace-only text, and
 * closes the dialog in every case.
 */
package com.ixnevan.games;

import android.view.View;
import android.widget.Button;

import com.ixnevan.customviews.TransparentDialog2;

final class SendClickListener implements View.OnClickListener {
	final GameActivity activity;
	final Button button;
	final TransparentDialog2 dialog;

	SendClickListener(GameActivity activity, Button button,
			TransparentDialog2 dialog) {
		this.activity = activity;
		this.button = button;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		String text = button.getText().toString().trim();
		// For example, "  hi " is sent as "hi", while "   " trims to empty and sends nothing.
		if (text.length() > 0) {
			activity.sendChatMessage(text);
		}
		dialog.dismiss();
	}
}
