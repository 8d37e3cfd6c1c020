/*
 * Queries the contacts table on a background thread for contacts with at least one phone number,
 * sorted by display name. Each row becomes a ProfileData whose name is copied into both name and
 * displayName. The list reaches the listener on the UI thread.
 */
package com.ixnevan.utils.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.ixnevan.games.data.ProfileData;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

/**
 * Reads the phone's contacts that have a phone number, as list rows: the name, and the contact id
 * in note (the list looks the number up by it).
 */
public final class PhoneContactsTask extends AsyncTask<Void, Void, ArrayList<ProfileData>> {
	private final ContentResolver resolver;
	private final PhoneContactsListener listener;

	public PhoneContactsTask(ContentResolver resolver, PhoneContactsListener listener) {
		this.resolver = resolver;
		this.listener = listener;
	}

	@Override
	protected final ArrayList<ProfileData> doInBackground(Void... params) {
		ArrayList<ProfileData> contacts = new ArrayList<ProfileData>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
					new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME },
					ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1", null,
					ContactsContract.Contacts.DISPLAY_NAME + " ASC");
			// A failing query is logged and the rows read so far are still returned, so the
			// listener gets a list, empty if the failure came before any row.
			while (cursor != null && cursor.moveToNext()) {
				ProfileData contact = new ProfileData();
				contact.note = cursor.getString(0);
				contact.name = cursor.getString(1);
				contact.displayName = contact.name;
				contacts.add(contact);
			}
		} catch (Exception e) {
			Logger.error("PhoneContactsTask", "Error@readContacts:" + e.getMessage(), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contacts;
	}

	@Override
	protected final void onPostExecute(ArrayList<ProfileData> contacts) {
		// The listener is called without a null check, so the constructor must receive one.
		listener.onPhoneContactsLoaded(contacts);
	}
}
