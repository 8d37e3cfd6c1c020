/*
 * Caches a notification row's title view as the row's tag for reuse.
 */
package com.ixnevan.us.adapter;

import android.widget.TextView;

final class NotificationViewHolder {
	TextView title;

	NotificationViewHolder(final NotificationAdapter adpt) {
		adapter = adpt;
	}

	final NotificationAdapter adapter;
}
