/*
 * Click listener that builds an HTML help text from two string resources, a bold title followed by
 * a line break and the body, and shows it through the activity's alert.
 */
package com.ixnevan.games.songbaibj;

import android.view.View;

import com.ixnevan.ui.R;

final class HelpClickListener implements View.OnClickListener {
	final LiengMauTayActivity	activity;
	HelpClickListener(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		StringBuilder helpStr = new StringBuilder();
		helpStr.append("<b>").append(activity.getString(R.string.help_liengmautay_title)).append("</b><br />").append(activity.getString(R.string.help_liengmautay));
		activity.showAlertOnUi(helpStr.toString());
	}
}
