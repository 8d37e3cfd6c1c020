/*
 * Observer given to the image cache for a NotificationImage. Each update is wrapped in a
 * BitmapUpdater and posted to the image's handler, so the bitmap is set on that handler's thread.
 */
package com.ixnevan.customviews.homenotification;

import java.util.Observable;
import java.util.Observer;

final class ImageObserver implements Observer {
	final NotificationImage image;
	
	ImageObserver(NotificationImage image) {
		this.image = image;
	}
	
	@Override
	public final void update(Observable observable, Object data) {
		image.handler.post(new BitmapUpdater(this, data));
	}
}
