/*
 * Routes a leaderboard reply by the categories flag, either to the category handler or to the
 * tag-content handler; a JSONException from either is logged and turned into the load-error view.
 */
package com.ixnevan.ui;

import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a leaderboard answer: the categories or a tag's list (null: the load failed).
 */
final class LeaderboardContentRunnable implements Runnable {
	final LeaderboardCateActivity activity;
	final JSONObject response;
	/**
	 * True when the reply is the category list, false when it is a single tag's content.
	 */
	final boolean categories;

	LeaderboardContentRunnable(LeaderboardCateActivity activity, JSONObject response, boolean categories) {
		this.activity = activity;
		this.response = response;
		this.categories = categories;
	}

	@Override
	public final void run() {
		try {
			if (categories) {
				LeaderboardCateActivity.onCategoriesLoaded(activity, response);
			} else {
				LeaderboardCateActivity.onTagContentLoaded(activity, response);
			}
		} catch (JSONException e) {
			Logger.error("LeaderboardCateActivity_JOHND", "Error@onComplete:" + e.getMessage(), e);
			activity.showLoadError();
		}
	}
}
