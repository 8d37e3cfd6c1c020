/*
 * Receives a finished image download, posts the bitmap to the adapter's handler for the row it was
 * created for, then unregisters itself so it fires once.
 */
package com.ixnevan.us.profile;

import java.util.Observable;
import java.util.Observer;

final class ImageObserver implements Observer {
	final ShopItemAdapter adapter;
	final ShopViewHolder holder;
	final String url;

	ImageObserver(ShopItemAdapter adapter, ShopViewHolder holder, String url) {
		this.adapter = adapter;
		this.holder = holder;
		this.url = url;
	}

	@Override
	public final void update(Observable observable, Object data) {
		this.adapter.handler.post(new BitmapSetRunnable(this, data));
		observable.deleteObserver(this);
	}
}
