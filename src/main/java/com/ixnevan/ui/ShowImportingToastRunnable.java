/*
 * Posted after contacts are sent for import. It shows the import_contactlist_importing string as a
 * short toast while the server reply is still pending.
 */
package com.ixnevan.ui;

import android.widget.Toast;

final class  ShowImportingToastRunnable implements Runnable
{
	final ContactsLoadedCallback callback;
	
	ShowImportingToastRunnable(ContactsLoadedCallback a) {
		// Assign arguments to fields.
		callback = a;
	}
		
	@Override
	public final void run() {
		Toast.makeText(callback.activity.getApplicationContext(), callback.activity.getString(R.string.import_contactlist_importing), Toast.LENGTH_SHORT).show();
	}
}
