/*
 * Runs on the UI thread and asks the shared ImageCache to fetch the base64 captcha image, with an
 * ImageObserver to receive the result.
 */
package com.ixnevan.vip.customviews;

import com.ixnevan.object.ImageCache;

final class ImageFetchTask implements Runnable {
	
	final CaptchaResponseListener responseListener;
	final String imageBase64;
	
	ImageFetchTask(CaptchaResponseListener responseListener, String imageBase64) {
		this.responseListener = responseListener;
		this.imageBase64 = imageBase64;
	}
	
	@Override
	public final void run() {
		ImageCache.getInstance().fetch(new ImageObserver(this), imageBase64);
	}
	
}
