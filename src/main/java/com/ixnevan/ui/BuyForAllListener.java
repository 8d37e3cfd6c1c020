/*
 * Dismisses the choice dialog, then finishes the shop with the item and false, the same flag that
 * BuyForOneListener passes as true.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.view.View;

import com.ixnevan.object.ShopItem;

/**
 * Buys the item for every player at the table.
 */
final class BuyForAllListener implements View.OnClickListener {
	final ShopActivity activity;
	final ShopItem item;
	final Dialog dialog;

	BuyForAllListener(ShopActivity activity, ShopItem item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finishWithItem(item, false);
	}
}
