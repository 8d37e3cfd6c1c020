/*
 * Handles actions from the contact list adapter. Selecting a contact and tapping invite are posted
 * to the activity's second handler as runnables. Join calls requestWithDialog directly with the
 * friend's pending and extra info.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.ProfileData;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.us.adapter.FriendActionListener;

final class  ContactGameCallback implements FriendActionListener {
	final ContactActivity activity;

	//~ Constructors .....................................................................................................................
	
	ContactGameCallback(ContactActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onContactSelected(ProfileData profile) {
		activity.handler2.post(new SmsInviteRunnable(activity, profile));
	}

	@Override
	public final void onJoinClicked(ExpiringItem c) {
		// The item must be a FriendData; any other ExpiringItem makes this cast throw
		// ClassCastException.
		final FriendData data = (FriendData)c;
		activity.requestWithDialog(data.pendingInfo, data.extraInfo, -1, false, 0);
	}
	
	@Override
	public final void onInviteClicked(ExpiringItem item) {
		activity.handler2.post(new ContactGameRunnable(this, item));
	}
}
