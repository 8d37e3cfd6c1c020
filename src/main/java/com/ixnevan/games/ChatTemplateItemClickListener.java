/*
 * Click handler for a saved chat-template button: it copies the button text into the parent's
 * templateInput, sends it trimmed if non-blank and dismisses the parent's templateDialog.
 */
package com.ixnevan.games;

import android.view.View;
import android.widget.Button;

final class ChatTemplateItemClickListener implements View.OnClickListener {
	final ChatTemplateSendClickListener parent;
	final Button button;
	
	ChatTemplateItemClickListener (ChatTemplateSendClickListener parent, Button button) {
		this.parent = parent;
		this.button = button;
	}
	@Override
	public final void onClick (View v) {
		parent.templateInput.setText(button.getText());
		String msg = button.getText().toString().trim();
		if (msg.length() > 0) {
			parent.activity.sendChatMessage(msg);// gui message
		}
		parent.templateDialog.dismiss();
	}
}
