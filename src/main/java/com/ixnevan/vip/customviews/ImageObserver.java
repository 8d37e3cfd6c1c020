/*
 * Receives ImageCache's update and posts the result to the captcha ImageView through
 * SetBitmapTask.
 */
package com.ixnevan.vip.customviews;

import java.util.Observable;
import java.util.Observer;

final class ImageObserver implements Observer {

	final ImageFetchTask task;
	
	ImageObserver(ImageFetchTask task) {
		this.task = task;
	}
	
	@Override
	public final void update(Observable o, Object arg) {
		// arg is passed on untyped; SetBitmapTask casts it to Bitmap.
		Runnable setBitmap = new SetBitmapTask(this, arg);
		task.responseListener.captcha.captchaImage.post(setBitmap);

		// one-shot: stop listening once the image has arrived
		o.deleteObserver(this);
	}
	
}
