/*
 * Receives the image-cache download notification and hands its data to the lobby handler, so the
 * avatar is set on that handler's thread.
 */
package com.ixnevan.ui;

import java.util.Observable;
import java.util.Observer;

final class AvatarDownloadObserver implements Observer {
	final UpdateAvatarRunnable parent;
	
	AvatarDownloadObserver(final UpdateAvatarRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void update(final Observable obs, final Object data) {
		this.parent.lobby.handler.post(new AvatarBitmapRunnable(this, data));
	}
}
