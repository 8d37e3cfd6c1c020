/*
 * Caches a help row's title view as the row's tag.
 */
package com.ixnevan.us.adapter;

import android.widget.TextView;

final class HelpGuideViewHolder {
	TextView title;

	HelpGuideViewHolder(final HelpGuideAdapter adpt) {
		adapter = adpt;
	}

	final HelpGuideAdapter adapter;
}
