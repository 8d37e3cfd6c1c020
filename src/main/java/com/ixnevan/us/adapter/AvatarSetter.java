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
		// the row may have been handed to another friend since the download began
		if (observer.url.equals(observer.holder.avatar.getTag())) {
			observer.holder.avatar.setImageBitmap((Bitmap) bitmap);
		}
	}
}
