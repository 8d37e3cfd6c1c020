/*
 * Queries the phone-number rows of the contacts provider on a background thread and folds them
 * into one payload per contact id. The name is added once and every number is appended. The
 * finished list goes to the callback on the UI thread only if one was set, so setCallback belongs
 * before execute. If the query fails partway, the contacts gathered so far are still returned.
 */
package com.ixnevan.utils.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.ixnevan.object.ContactPayload;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the phone's contacts (name and phone numbers, one payload per contact) in the background
 * and hands them to the callback.
 */
public final class ContactImportTask extends AsyncTask<Void, Void, ArrayList<ContactPayload>> {
	private final ContentResolver resolver;
	private ContactsLoadListener callback;

	public ContactImportTask(ContentResolver resolver) {
		this.resolver = resolver;
	}

	public final void setCallback(ContactsLoadListener callback) {
		this.callback = callback;
	}

	@Override
	protected final ArrayList<ContactPayload> doInBackground(Void... params) {
		// The LinkedHashMap keeps contacts in the order of their first number row while grouping
		// later rows of the same id. For example, rows (7, Ann, 111) and (7, Ann, 222) give one
		// payload with key 7, name Ann, and phones 111 and 222.
		LinkedHashMap<String, ContactPayload> contacts = new LinkedHashMap<String, ContactPayload>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
							ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				String id = cursor.getString(0);
				ContactPayload contact = contacts.get(id);
				if (contact == null) {
					contact = new ContactPayload();
					contact.setKey(id);
					contact.appendValue("name", cursor.getString(1));
					contacts.put(id, contact);
				}
				contact.appendValue("phone", cursor.getString(2));
			}
		} catch (Exception e) {
			Logger.error("ContactImportTask", "Error@readContacts:" + e.getMessage(), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return new ArrayList<ContactPayload>(contacts.values());
	}

	@Override
	protected final void onPostExecute(ArrayList<ContactPayload> result) {
		if (callback != null) {
			callback.onContactsLoaded(result);
		}
	}
}
