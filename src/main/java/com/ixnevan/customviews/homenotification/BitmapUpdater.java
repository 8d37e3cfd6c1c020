/*
 * Runnable that sets a delivered bitmap on the observer's image view; a null value leaves the
 * current image unchanged.
 */
package com.ixnevan.customviews.homenotification;

import android.graphics.Bitmap;

final class BitmapUpdater implements Runnable {
	final ImageObserver observer;
	final Object value;
	
	BitmapUpdater(ImageObserver observer, Object value) {
		this.observer = observer;
		this.value = value;
	}
	
	@Override
	public final void run() {
		if (value != null) {
			// The cast requires the value to be a Bitmap.
			observer.image.setImageBitmap((Bitmap)value);
		}
	}
}
