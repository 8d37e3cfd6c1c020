/*
 * Plays the gift flight with the fetched data cast to a Bitmap. If the cast or the animation
 * throws, the receiving seat gets the item without animation, as in GiftSendRunnable.
 */
package com.ixnevan.customviews.game;

import android.graphics.Bitmap;

final class ImageLoadedRunnable implements Runnable {
	final ImageLoadObserver task;
	final Object data;
	ImageLoadedRunnable(ImageLoadObserver task, Object data) {
		this.task = task;
		this.data = data;
	}
	@Override
	public final void run() {
		try {
			task.task.controller.animateGift((Bitmap)data, task.task.toSeat, task.task.fromSeat, task.task.imageView, task.task.item, task.task.manager);
		}
		catch (Exception ex) {
			if (task.task.fromSeat != null) {
				task.task.fromSeat.setGiftItem(task.task.item, task.task.manager);
			}
		}
	}
}
