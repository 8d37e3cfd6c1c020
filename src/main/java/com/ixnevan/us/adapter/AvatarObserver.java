/*
 * Receives a finished image from the observed cache, posts an AvatarSetter onto the adapter's
 * handler to apply it there, then unregisters itself so later notifications skip it.
 */
package com.ixnevan.us.adapter;

import java.util.Observable;
import java.util.Observer;

final class AvatarObserver implements Observer {
	final FriendListAdapter adapter;
	final FriendViewHolder holder;
	final String url;

	AvatarObserver(final FriendListAdapter adpt, final FriendViewHolder h, final String u) {
		adapter = adpt;
		holder = h;
		url = u;
	}

	@Override
	public final void update(final Observable observable, final Object data) {
		adapter.handler.post(new AvatarSetter(this, data));
		observable.deleteObserver(this);
	}
}
