/*
 * Passes the loaded phone contacts to ContactActivity.showContacts as a FriendData array, with
 * false as the last argument.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.FriendData;
import com.ixnevan.games.data.ProfileData;
import com.ixnevan.utils.contacts.PhoneContactsListener;

import java.util.ArrayList;

/**
 * Shows the phone's contacts to invite by SMS (list mode 2).
 */
final class PhoneContactsLoadedCallback implements PhoneContactsListener {
	final ContactActivity activity;

	PhoneContactsLoadedCallback(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhoneContactsLoaded(ArrayList<ProfileData> contacts) {
		// Each element has to be a FriendData at runtime, or toArray throws ArrayStoreException;
		// an empty list gives an empty array.
		ContactActivity.showContacts(activity, contacts.toArray(new FriendData[contacts.size()]), false);
	}
}
