package com.ixnevan.us.adapter;

import android.graphics.Bitmap;

final class ShopIconSetter implements Runnable {
	final ShopIconObserver observer;
	final Object bitmap;

	ShopIconSetter(final ShopIconObserver observ, final Object arg1) {
		this.observer = observ;
		this.bitmap = arg1;
	}

	@Override
	public final void run() {
		// the row may have been handed to another item since the download began
		if (observer.url.equals(observer.holder.icon.getTag())) {
			observer.holder.icon.setImageBitmap((Bitmap) bitmap);
		}
	}
}
