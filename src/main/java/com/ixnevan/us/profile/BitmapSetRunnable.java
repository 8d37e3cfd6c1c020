package com.ixnevan.us.profile;

import android.graphics.Bitmap;

final class BitmapSetRunnable implements Runnable {
	private final ImageObserver observer;
	private final Object data;

	BitmapSetRunnable(ImageObserver observer, Object data) {
		this.observer = observer;
		this.data = data;
	}

	@Override
	public final void run() {
		// the row may have been handed to another item since the download began
		if (this.observer.url.equals(this.observer.holder.icon.getTag())) {
			this.observer.holder.icon.setImageBitmap((Bitmap) data);
		}
	}
}
