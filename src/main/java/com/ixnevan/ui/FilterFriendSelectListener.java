/*
 * Filter selection handler: stores the chosen item, clears the list, and, when connected, asks the
 * server for users; the activity's friend-list callback handles the reply.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ServerRequests;

/**
 * Invite list filter (online users or friends): reloads the list of users to invite.
 */
final class FilterFriendSelectListener implements ItemSelectionListener
{
	final ContactActivity activity;

	FilterFriendSelectListener(ContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(SpinnerItem item)
	{
		activity.selectedFilter = (BackMenuItem) item;
		activity.resetList();
		// When there is no connection, no request is sent and the list stays empty.
		if (ServerConnection.getInstance().isConnected()) {
			// Item id 1 becomes request value 0 and any other id becomes 1; the empty string and
			// 20 are passed unchanged.
			ServerRequests.sendStringIntIntRequest(activity.friendListCallback, "", item.getId() == 1 ? 0 : 1, 20);
		}
	}
}
