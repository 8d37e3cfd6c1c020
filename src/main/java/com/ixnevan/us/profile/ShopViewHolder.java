/*
 * Holds the title, icon and coin views of one shop row so getView can skip repeated view lookups.
 */
package com.ixnevan.us.profile;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {
	private final ShopItemAdapter adapter;

	private ShopViewHolder(ShopItemAdapter adapter) {
		this.adapter = adapter;
	}

	ShopViewHolder(ShopItemAdapter adapter, byte unused) {
		this(adapter);
	}

	TextView title;
	ImageView icon;
	TextView coin;
}
