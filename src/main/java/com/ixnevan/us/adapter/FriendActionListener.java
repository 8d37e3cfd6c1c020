/*
 * Callbacks invoked by the adapter's click listeners: join and invite pass a friend item, contact
 * selection passes a profile.
 */
package com.ixnevan.us.adapter;

import com.ixnevan.games.data.ProfileData;
import com.ixnevan.object.ExpiringItem;

public interface FriendActionListener {
	public void onJoinClicked(ExpiringItem friendData);

	public void onInviteClicked(ExpiringItem friendData);

	public void onContactSelected(ProfileData contact);
}
