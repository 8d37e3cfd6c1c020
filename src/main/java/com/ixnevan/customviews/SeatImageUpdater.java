/*
 * Sets the seat's avatar view from the data the observer received; that data must be a Bitmap, or
 * the cast throws.
 */
package com.ixnevan.customviews;

import android.graphics.Bitmap;

final class SeatImageUpdater implements Runnable {
	final SeatImageObserver observer;
	final Object image;

	SeatImageUpdater(final SeatImageObserver observer, final Object image) {
		this.observer = observer;
		this.image = image;
	}

	@Override
	public final void run() {
		observer.seatGeneral.avatarView
		.setImageBitmap((Bitmap) image);
	}

}
