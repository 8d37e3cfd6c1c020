/*
 * Invite button listener that passes its friend item to the adapter listener's onInviteClicked,
 * read at click time.
 */
package com.ixnevan.us.adapter;

import android.view.View;

import com.ixnevan.games.data.FriendData;

final class InviteClickListener implements View.OnClickListener {
	final FriendListAdapter adapter;
	final FriendData item;

	InviteClickListener(final FriendListAdapter adpt, final FriendData t) {
		this.adapter = adpt;
		this.item = t;
	}

	@Override
	public final void onClick(final View v) {
		adapter.listener.onInviteClicked(item);
	}
}
