package com.ixnevan.utils.contacts;

import com.ixnevan.object.ContactPayload;

import java.util.ArrayList;

/**
 * Receives the phone contacts read by ContactImportTask.
 */
public interface ContactsLoadListener {
	/**
	 * Called on the UI thread. The list is empty when nothing could be read.
	 */
	public void onContactsLoaded(ArrayList<ContactPayload> list);
}
