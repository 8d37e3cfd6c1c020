/*
 * List click handler: gets the adapter item at the touched position and passes it to
 * showBuyDialog; the row view and the id are not used.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Offers to buy the touched item.
 */
final class ShopItemClickListener implements AdapterView.OnItemClickListener {
	final ShopActivity activity;

	ShopItemClickListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showBuyDialog(activity.adapter.getItem(position));
	}
}
