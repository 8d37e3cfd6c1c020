/*
 * Opens the url in whatever app handles ACTION_VIEW for it; startActivity throws
 * ActivityNotFoundException when no app matches.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlRunnable implements Runnable {
	final BaseActivity activity;
	final String url;

	OpenUrlRunnable(BaseActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
