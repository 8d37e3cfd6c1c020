/*
 * Holds one friend row's inflated views, found once in getView and kept as the row's tag so
 * recycled rows skip the lookups.
 */
package com.ixnevan.us.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
	ImageView avatar;
	TextView name;
	TextView cash;
	TextView status;
	Button joinButton;

	FriendViewHolder(final FriendListAdapter adpt) {
		this.adapter = adpt;
	}

	final FriendListAdapter adapter;
}
