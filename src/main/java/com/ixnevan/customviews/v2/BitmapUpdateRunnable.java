/*
 * Scales a non-null bitmap to 140 by 140 pixels with filtering and shows it in the observer's
 * image view; null data changes nothing.
 */
package com.ixnevan.customviews.v2;

import android.graphics.Bitmap;

final class BitmapUpdateRunnable implements Runnable {
	final ImageLoadObserver observer;
	final Object data;

	BitmapUpdateRunnable(ImageLoadObserver observer, Object data) {
		this.observer = observer;
		this.data = data;
	}

	@Override
	public final void run() {
		Bitmap bitmap = (Bitmap) data;
		if (bitmap != null) {
			Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, 140, 140, true);
			observer.imageView.setImageBitmap(mBitmap);
		}
	}
}
