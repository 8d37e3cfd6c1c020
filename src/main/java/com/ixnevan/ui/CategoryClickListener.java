/*
 * Empties the shop list and redraws it before the loader shows, so old items vanish, then hands
 * the chosen category's url to createReconnectDialog.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ToastAction;
import com.ixnevan.object.ShopCate;

/**
 * Shows the items of the chosen shop category.
 */
final class CategoryClickListener implements ToastAction {
	final ShopActivity activity;
	final ShopCate cate;

	CategoryClickListener(ShopActivity activity, ShopCate cate) {
		this.activity = activity;
		this.cate = cate;
	}

	@Override
	public final void onAction() {
		activity.adapter.clear();
		activity.adapter.notifyDataSetChanged();
		ShopActivity.showLoading(activity);
		activity.createReconnectDialog(cate.getUrl());
	}
}
