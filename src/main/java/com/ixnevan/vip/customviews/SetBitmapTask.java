/*
 * Sets the captcha ImageView's bitmap from the observer's result; an argument that is not a Bitmap
 * throws ClassCastException here.
 */
package com.ixnevan.vip.customviews;

import android.graphics.Bitmap;

final class SetBitmapTask implements Runnable {
	
	final ImageObserver observer;
	final Object bitmap;
	
	SetBitmapTask(ImageObserver observer, Object bitmap) {
		this.observer = observer;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void run() {
		observer.task.responseListener.captcha.captchaImage.setImageBitmap((Bitmap) bitmap);
	}
	
}
