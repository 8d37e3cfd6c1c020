/*
 * FriendActionListener whose three callbacks all do nothing, so join, invite and contact selection
 * have no effect on the leaderboard screen.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.ProfileData;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.us.adapter.FriendActionListener;

/**
 * Leaderboard rows offer no join or invite: nothing to do.
 */
final class LeaderboardItemClickListener implements FriendActionListener {
	final LeaderboardCateActivity activity;

	LeaderboardItemClickListener(LeaderboardCateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onJoinClicked(ExpiringItem item) {
	}

	@Override
	public final void onInviteClicked(ExpiringItem item) {
	}

	@Override
	public final void onContactSelected(ProfileData contact) {
	}
}
