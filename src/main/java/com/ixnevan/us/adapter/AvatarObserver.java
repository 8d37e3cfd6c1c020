/*
 * Hands an image-cache notification to the adapter's handler so the holder's avatar is set on that
 * thread, then unregisters itself so later notifications skip it.
 */
package com.ixnevan.us.adapter;

import java.util.Observable;
import java.util.Observer;

final class AvatarObserver implements Observer {
	final FriendListAdapter adapter;
	final FriendViewHolder holder;

	AvatarObserver(final FriendListAdapter adpt, final FriendViewHolder h) {
		adapter = adpt;
		holder = h;
	}

	@Override
	public final void update(final Observable observable, final Object data) {
		adapter.handler.post(new AvatarSetter(this, data));
		observable.deleteObserver(this);
	}
}
