/*
 * Stand-in for the Facebook SDK's AsyncFacebookRunner: answers "/me" with the test account that
 * Facebook.setTestAccount set, for a valid session; anything else is a Facebook error.
 */
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {
	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String path, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				// The session's token is never checked: any valid session gets the test profile.
				if ("/me".equals(path) && facebook.isSessionValid() && Facebook.testProfile != null) {
					listener.onComplete(Facebook.testProfile, null);
				} else {
					listener.onFacebookError(new FacebookError("Facebook is not available"), null);
				}
			}
		}.start();
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
