/*
 * Send button handler for the chat form. It calls the same submitMessage as the keyboard send
 * action, and it logs and swallows any exception so that a failed send does not propagate out of
 * the click.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.utils.Logger;

final class ChatSendClickListener implements View.OnClickListener {
	final ChatFormActivity activity;
	
	//~ Constructors .....................................................................................................................
	
	ChatSendClickListener(ChatFormActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onClick(View v) {
		try  {
            ChatFormActivity.submitMessage(activity);
        } catch(Exception e) {
            Logger.error(getClass().getName(), "Error@onClick:" + e.getMessage(), e);
        }
	}
}
