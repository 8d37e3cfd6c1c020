/*
 * Runnable posted by AvatarObserver that sets the holder's avatar from the notification data,
 * which must be a Bitmap for the cast.
 */
package com.ixnevan.us.adapter;

import android.graphics.Bitmap;

final class AvatarSetter implements Runnable {
	final AvatarObserver observer;
	final Object bitmap;

	AvatarSetter(final AvatarObserver observer, final Object data) {
		this.observer = observer;
		this.bitmap = data;
	}

	@Override
	public final void run() {
		observer.holder.avatar.setImageBitmap((Bitmap) bitmap);
	}
}
