package com.ixnevan.games.football;

import android.widget.TextView;

// view holder of item in ListView at statistic screen
final class StatisticViewHolder {
	/**
	 * Cached row views let recycled rows skip findViewById.
	 */
	TextView		infoView;
	TextView		titleView;
	
	final StatisticAdapter	adapter;
	
	StatisticViewHolder(StatisticAdapter adapter) {
		this.adapter = adapter;
	}
}
