/*
 * Runs on the adapter's handler to append one parsed page to the log entries and refresh the list.
 */
package com.ixnevan.us.transaction;

import java.util.List;

final class NotifyRunnable implements Runnable {
	NotifyRunnable(LogCallback adapter, List<LogEntry> page) {
		this.adapter = adapter;
		this.page = page;
	}

	final LogCallback adapter;
	final List<LogEntry> page;

	@Override
	public final void run() {
		adapter.adapter.entries.addAll(page);
		adapter.adapter.notifyDataSetChanged();
	}
}
