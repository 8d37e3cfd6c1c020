package com.ixnevan.us.transaction;

final class NotifyRunnable implements Runnable {
	NotifyRunnable(LogCallback adapter) {
		this.adapter = adapter;
	}

	final LogCallback adapter;

	@Override
	public final void run() {
		adapter.adapter.notifyDataSetChanged();
	}
}
