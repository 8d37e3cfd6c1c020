/*
 * Row click listener for contacts mode that reports its contact to the adapter's listener, which
 * is read at click time and skipped when null.
 */
package com.ixnevan.us.adapter;

import android.view.View;

import com.ixnevan.games.data.ProfileData;

final class ContactClickListener implements View.OnClickListener {
	final ProfileData contact;
	final FriendListAdapter adapter;

	ContactClickListener(final FriendListAdapter adpt, final ProfileData t) {
		this.adapter = adpt;
		this.contact = t;
	}

	@Override
	public final void onClick(final View v) {
		if (adapter.listener != null)
			adapter.listener.onContactSelected(contact);
	}
}
