/*
 * Caches a shop row's title, icon and coin views as the row's tag so recycled rows skip the
 * lookups.
 */
package com.ixnevan.us.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopItemViewHolder {
	TextView title;
	ImageView icon;
	TextView coin;

	ShopItemViewHolder(final ShopItemAdapter adpt) {
		this.adapter = adpt;
	}

	final ShopItemAdapter adapter;
}
