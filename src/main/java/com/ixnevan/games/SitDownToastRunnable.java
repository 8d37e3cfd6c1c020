/*
 * Shows a short toast telling the player to sit down before chatting, posted by ChatClickListener
 * for users who are not seated.
 */
package com.ixnevan.games;

import android.widget.Toast;

import com.ixnevan.ui.R;

final class SitDownToastRunnable implements Runnable {
	final ChatClickListener owner;

	SitDownToastRunnable(ChatClickListener chatClickListener) {
		this.owner = chatClickListener;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.activity.getApplicationContext(),
				owner.activity.getString(R.string.game_you_need_to_sitdown_to_chat),
				Toast.LENGTH_SHORT).show();
	}
}
