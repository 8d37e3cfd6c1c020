/*
 * Click handler for the free-text chat dialog's send button: it sends the trimmed input as a chat
 * message, resets the activity's chatText, hides the soft keyboard and closes the dialog.
 */
package com.ixnevan.games;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.TransparentDialog2;

final class ChatSendClickListener implements View.OnClickListener {
	final GameActivity activity;
	final EditTextWithClear input;
	final TransparentDialog2 dialog;
	ChatSendClickListener (GameActivity activity, EditTextWithClear input, TransparentDialog2 dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	@Override
	public final void onClick (View arg0) {
		String msg = input.getText().toString().trim();
		// The field is cleared even when the message is blank, so whitespace-only input is dropped
		// without sending.
		input.setText("");
		if (msg.length() > 0) {
			activity.sendChatMessage(msg);// gui message
		}
		activity.chatText = "";
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a focused view; with no focus the keyboard step is
        // skipped and the dialog is still dismissed.
        if (inputManager != null && dialog.getCurrentFocus() != null) {
        	inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }
		dialog.dismiss();
	}
}
