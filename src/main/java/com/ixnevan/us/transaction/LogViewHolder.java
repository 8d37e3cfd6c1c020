/*
 * Keeps the status, info and time views of one log row so recycled rows skip view lookups.
 */
package com.ixnevan.us.transaction;

import android.widget.TextView;

final class LogViewHolder {
	private LogViewHolder(LogAdapter adapter) {
		this.adapter = adapter;
	}

	LogViewHolder(LogAdapter adapter, byte unused) {
		this(adapter);
	}

	final LogAdapter adapter;
	TextView status;
	TextView info;
	TextView time;
}
