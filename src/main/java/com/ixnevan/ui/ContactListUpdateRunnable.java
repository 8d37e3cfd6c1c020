/*
 * Runs on the contact activity's second handler and shows the parsed friends by calling
 * showContacts with the array from the list callback and true as its last argument.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.FriendData;

final class  ContactListUpdateRunnable implements Runnable {
	final ContactListCallback callback;
	final FriendData[] games;
	
	//~ Constructors ..........................................................................................................................
	
	ContactListUpdateRunnable(ContactListCallback c, FriendData[] games) {
		callback = c;
		this.games = games;
	}
	
	//~ Methods ...............................................................................................................................
		
	@Override
	public final void run() {
		ContactActivity.showContacts(callback.activity, games, true);
	}
}
