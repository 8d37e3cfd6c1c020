/*
 * Runs when the user picks a leaderboard tag: it loads that tag's list in place of the current
 * one.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ToastAction;
import com.ixnevan.object.LeaderBoardTag;

/**
 * Shows the leaderboard of the chosen tag.
 */
final class TagClickListener implements ToastAction {
	final LeaderboardCateActivity activity;
	final LeaderBoardTag tag;

	TagClickListener(LeaderboardCateActivity activity, LeaderBoardTag tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public final void onAction() {
		activity.adapter.clear();
		// Notifying at once empties the visible list before the new content is requested, then the
		// loading state is shown.
		activity.adapter.notifyDataSetChanged();
		LeaderboardCateActivity.showLoading(activity);
		LeaderboardCateActivity.loadTagContent(activity, tag.getUrl());
	}
}
