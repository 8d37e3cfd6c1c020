/*
 * Observer passed to ImageCache.fetch; whatever object it is notified with is posted through the
 * activity's handler as an AvatarBitmapRunnable, which puts it in the avatar view.
 */
package com.ixnevan.vip;

import java.util.Observable;
import java.util.Observer;

final class AvatarObserver implements Observer
{

	AvatarObserver(AvatarUpdateRunnable updateavatarrunnable)
    {
      parent = updateavatarrunnable;
    }
	
	@Override
	public final void update(Observable observable, Object obj)
    {
      parent.activity.handler.post(new AvatarBitmapRunnable(this, obj));
    }

	final AvatarUpdateRunnable parent;
}
