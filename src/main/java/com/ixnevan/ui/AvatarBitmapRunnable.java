/*
 * Carries a downloaded avatar from the observer to the lobby's profile panel; run casts the
 * payload to Bitmap, so it must be built with one.
 */
package com.ixnevan.ui;

import android.graphics.Bitmap;

final class AvatarBitmapRunnable implements Runnable {
	final Object bitmap;
	final AvatarDownloadObserver observer;
	
	AvatarBitmapRunnable(final AvatarDownloadObserver parent, final Object ob) {
		super();
		this.observer = parent;
		this.bitmap = ob;
	}
	
	@Override
	public final void run() {
		((BaseLobby) this.observer.parent.lobby).profilePanelNew.setAvatar((Bitmap) this.bitmap);
	}
}
