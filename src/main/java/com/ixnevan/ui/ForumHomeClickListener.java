package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;

/**
 * Closes the web page, and the pages that opened it.
 */
final class ForumHomeClickListener implements View.OnClickListener {
	final ForumActivity activity;

	ForumHomeClickListener(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		// "close" set to true in the result asks the opening screens to close as well.
		data.putExtra("close", true);
		activity.setResult(ForumActivity.RESULT_OK, data);
		activity.finish();
	}
}
