/*
 * Applies a loaded avatar on the seat's UI handler: the data object is cast to Bitmap, passed
 * through prepareAvatar and set on the avatar view.
 */
package com.ixnevan.games.songbac;

import android.graphics.Bitmap;

import com.ixnevan.utils.Logger;

final class SeatAvatarUpdateTask implements Runnable {
	
	final SeatAvatarObserver observer;
	final Object avatar;

	SeatAvatarUpdateTask(SeatAvatarObserver observer, Object avatar) {
		this.observer = observer;
		this.avatar = avatar;
	}
	public final void run() {
		Logger.log("SeatGeneral", "set mAvatar");
		
		Bitmap bm = observer.seat.prepareAvatar((Bitmap) avatar);
		observer.seat.avatarView.setImageBitmap(bm);
	}
}
