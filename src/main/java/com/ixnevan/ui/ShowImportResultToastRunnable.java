package com.ixnevan.ui;

import android.widget.Toast;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class  ShowImportResultToastRunnable implements Runnable {
	final ContactImportCallback callback;
	final JSONArray array;
	
	ShowImportResultToastRunnable(ContactImportCallback c, JSONArray a) {
		callback = c;
		array = a;
	}

	@Override
	public final void run() {
		try {
			Toast.makeText(callback.callback.callback.activity.getApplicationContext(),
					 array.getString(0),
					 Toast.LENGTH_SHORT).show();
		} catch (JSONException je) {
			Logger.error("BaseActivity", "Error:" + je.getMessage(), je);
		}
	}
}
