/*
 * Shows element 0 of a server JSON array as a short toast on the contact screen. A failure such as
 * an empty array is logged and swallowed instead of propagating.
 */
package com.ixnevan.ui;

import android.widget.Toast;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;

final class  ShowFirstMessageToastRunnable implements Runnable {
	final ContactActivity activity;
	final JSONArray array;
	
	//~ Constructors .....................................................................................................................
	
	ShowFirstMessageToastRunnable(ContactActivity c, JSONArray a) {
		activity = c;
		array = a;
	}
	
	//~ Methods ..........................................................................................................................
	
	@Override
	public final void run() {
		try {
			// ShowSecondMessageToastRunnable does the same with index 1.
			Toast.makeText(activity.getApplicationContext(), array.getString(0), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
