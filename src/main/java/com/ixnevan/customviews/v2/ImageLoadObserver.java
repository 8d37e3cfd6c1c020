/*
 * Observer that hands each loaded image to the list view's handler as a BitmapUpdateRunnable, so
 * the image view is updated on the handler's thread.
 */
package com.ixnevan.customviews.v2;

import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

final class ImageLoadObserver implements Observer {
	final ImageView imageView;
	final ListGameView listView;

	ImageLoadObserver(ListGameView view, ImageView imageView) {
		listView = view;
		this.imageView = imageView;
	}

	@Override
	public final void update(Observable observable, Object data) {
		listView.handler.post(new BitmapUpdateRunnable(this, data));
	}
}
