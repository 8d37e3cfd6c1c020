/*
 * Gets a downloaded icon from the observed cache, posts a ShopIconSetter onto the adapter's
 * handler to apply it, then unregisters itself so it does not react again.
 */
package com.ixnevan.us.adapter;

import java.util.Observable;
import java.util.Observer;

final class ShopIconObserver implements Observer {
	final ShopItemAdapter adapter;
	final ShopItemViewHolder holder;
	final String url;

	ShopIconObserver(final ShopItemAdapter adpt, final ShopItemViewHolder h, final String u) {
		this.adapter = adpt;
		this.holder = h;
		this.url = u;
	}

	@Override
	public final void update(final Observable arg0, final Object arg1) {
		adapter.handler.post(new ShopIconSetter(this, arg1));
		arg0.deleteObserver(this);
	}
}
