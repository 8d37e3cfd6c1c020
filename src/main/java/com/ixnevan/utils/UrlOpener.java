package com.ixnevan.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixnevan.ui.ForumActivity;

/** Opens a link in the app's web screen; a forum link (ending in #forumibet88) logs in to the forum. */
public final class UrlOpener {
	private final Activity activity;

	public UrlOpener(Activity activity) {
		this.activity = activity;
	}

	public void open(String url) {
		Intent intent = new Intent(activity.getApplicationContext(), ForumActivity.class);
		// The flag is true only for links ending exactly in that fragment. A null url throws
		// NullPointerException.
		intent.putExtra("com.ixnevan.us.forum_flag", url.endsWith("#forumibet88"));
		intent.putExtra("com.ixnevan.us.web_url", url);
		// Request code 1001 lets the activity's onActivityResult tell this result apart.
		activity.startActivityForResult(intent, 1001);
	}
}
