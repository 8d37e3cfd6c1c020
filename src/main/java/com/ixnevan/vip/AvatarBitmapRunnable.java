/*
 * Sets the activity's avatar view to the object handed over by AvatarObserver; that object must be
 * a Bitmap or the cast throws.
 */
package com.ixnevan.vip;

import android.graphics.Bitmap;

final class AvatarBitmapRunnable implements Runnable
{

	AvatarBitmapRunnable(AvatarObserver observer, Object obj)
    {
      parent = observer;
      data = obj;
    }
	@Override
	public final void run()
    {
        parent.parent.activity.avatarView.setImageBitmap((Bitmap)data);
      }
	final AvatarObserver parent;
	  final Object data;
}
