/*
 * Click handler that sends a friend request for the panel's user and disables the button until
 * RefreshCallback posts its re-enable.
 */
package com.ixnevan.us.profile;

import android.view.View;

import com.ixnevan.net.http.FriendRequests;

final class RefreshClickListener implements View.OnClickListener {
	RefreshClickListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onClick(View v) {
		panel.makeFriendButton.setEnabled(false);
		FriendRequests.requestMakeFriend(new RefreshCallback(this),
				panel.username);
	}
}
