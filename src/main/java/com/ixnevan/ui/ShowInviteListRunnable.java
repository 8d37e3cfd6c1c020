package com.ixnevan.ui;

import com.ixnevan.games.data.FriendData;

/**
 * Shows the users to invite, keeping the chosen filter.
 */
final class ShowInviteListRunnable implements Runnable
{
	final ContactActivity activity;
	final FriendData[] friends;

	ShowInviteListRunnable(ContactActivity activity, FriendData[] friends)
	{
		this.activity = activity;
		this.friends = friends;
	}

	/**
	 * Calls the static helper with the friends array captured when this task was made.
	 */
	@Override
	public final void run()
	{
		ContactActivity.showContacts(activity, friends, false);
	}
}
