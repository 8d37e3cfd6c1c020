/*
 * Receives contacts read from the device, copies them into an array, logs each one and sends them
 * to the server, with an ImportFriendsCallback to handle the reply. A null or empty list does
 * nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.object.ContactPayload;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.contacts.ContactsLoadListener;

import java.util.ArrayList;

import org.json.JSONException;

final class ContactsLoadedCallback implements ContactsLoadListener {
	
	final ContactActivity activity;
	
	ContactsLoadedCallback(ContactActivity a)
	{
		activity = a;
	}

	//~ Method ..........................................................................................................................

	@Override
	public final void onContactsLoaded(ArrayList<ContactPayload> list)
	{
		if (list != null && list.size() != 0) {
			final ContactPayload rs[] = new ContactPayload[list.size()];
			final int sz = list.size();
			for (int i = 0; i < sz; i++) {
				rs[i] = list.get(i);
				// Each contact's data is written to the log at error level as it is copied.
				Logger.error("BaseActivity", "Contact:" + rs[i].getData().toString());
			}
			try {
				// The importing toast is posted only if sendProfiles returns without a
				// JSONException; if that exception is thrown, it is logged and no toast is shown.
				SocialRequest.sendProfiles(new ImportFriendsCallback(this), rs);
				activity.handler2.post(new ShowImportingToastRunnable(this));
			} catch (JSONException je) {
				Logger.error("BaseActivity", "Error@executeImportFriends:" + je.getMessage(), je);
			}
		}
	}
}
