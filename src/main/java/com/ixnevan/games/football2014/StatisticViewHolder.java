/*
 * Holds the two text views of a statistics row; StatisticAdapter builds it through the package
 * constructor, which forwards to the private one.
 */
package com.ixnevan.games.football2014;

import android.widget.TextView;

final class StatisticViewHolder {
	TextView infoView;
	TextView titleView;
	final StatisticAdapter adapter;

	private StatisticViewHolder(final StatisticAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	StatisticViewHolder(final StatisticAdapter adapter, final byte b) {
		this(adapter);
	}
}
