/*
 * Sets the seat's gift view from the data the secondary observer received; that data must be a
 * Bitmap, or the cast throws.
 */
package com.ixnevan.customviews;

import android.graphics.Bitmap;

final class SeatSecondaryImageUpdater implements Runnable {
	final SeatSecondaryImageObserver observer;
	final Object image;

	SeatSecondaryImageUpdater(SeatSecondaryImageObserver observer,
			Object image) {
		this.observer = observer;
		this.image = image;
	}

	@Override
	public final void run() {
		observer.seatGeneral.giftView
		.setImageBitmap((Bitmap) image);
	}

}
