/*
 * Broadcast receiver that passes chat notices to the chat form. It reads the intent's extras and,
 * when the receive key is present, casts the serializable value to Notice and gives it to
 * logToConsole. Intents without extras or without that key are ignored.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixnevan.object.Notice;

final class  ChatReceiver extends BroadcastReceiver {
	final ChatFormActivity activity;
	
	//~ Constructors .....................................................................................................................
	
	ChatReceiver(ChatFormActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("com.ixnevan8.chatform.receive")) {
			// A value under that key that is not a Notice throws ClassCastException here.
			activity.logToConsole((Notice)bundle.getSerializable("com.ixnevan8.chatform.receive"));
		}
	}
}
