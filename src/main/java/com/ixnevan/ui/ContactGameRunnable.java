/*
 * Sends the invited item's name and the activity's position to the server with an import callback.
 * It then finishes the contact activity at once without waiting; the reply arrives later through
 * that callback.
 */
package com.ixnevan.ui;

import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.ExpiringItem;

final class  ContactGameRunnable implements Runnable {
	final ContactGameCallback callback;
	final ExpiringItem item;
	
	ContactGameRunnable(ContactGameCallback callback, ExpiringItem item) {
		this.callback = callback;
		this.item = item;
	}
		
	@Override
	public final void run() {
		ServerRequests.sendStringIntRequest(new ContactImportCallback(this), item.name, callback.activity.position);
		callback.activity.finish();
	}
}
