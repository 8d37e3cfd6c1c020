package com.ixnevan.utils.contacts;

import com.ixnevan.games.data.ProfileData;

import java.util.ArrayList;

/**
 * Receives the phone's contacts read by PhoneContactsTask.
 */
public interface PhoneContactsListener {
	/**
	 * Called on the UI thread. The list is empty when nothing could be read.
	 */
	public void onPhoneContactsLoaded(ArrayList<ProfileData> contacts);
}
