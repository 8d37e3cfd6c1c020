/*
 * Applies a password change reply on the activity's handler. It dismisses the progress dialog
 * first and then branches on the packet. "ok" shows the first message, saves the new password in
 * the default shared preferences and closes the screen. "error" shows the server's text and leaves
 * the screen open. A packet with neither key only dismisses the dialog.
 */
package com.ixnevan.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class ChangePasswordSuccessRunnable implements Runnable {
	final ChangePasswordCallback callback;
	final JsonObjectPacket response;
	
	//~ Constructors .....................................................................................................................
	
	ChangePasswordSuccessRunnable(ChangePasswordCallback c,
								  JsonObjectPacket p) {
		callback = c;
		response = p;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void run() {
		callback.activity.progressDialog.dismiss();
		if (response.hasKey("ok")) {
			try {
				final JSONArray array = response.getJsonArray("ok");
				Toast.makeText(callback.activity.getApplicationContext(), array.getString(0), Toast.LENGTH_SHORT).show();
				// The password is stored under the pref_saved_password_key key, taken from the
				// activity's newPassword field, so that field must hold the value that was sent.
				final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(callback.activity.getApplicationContext()).edit();
				editor.putString(callback.activity.getString(R.string.pref_saved_password_key),
							     callback.activity.newPassword);
				// commit writes synchronously, and its boolean result is not checked.
				editor.commit();
			} catch (JSONException je) {
				Logger.error("BaseActivity", "Error:" + je.getMessage(), je);
			}
			// finish sits outside the try, so the screen closes even when reading the "ok" array
			// fails and nothing was saved.
			callback.activity.finish();
		}
		else if (response.hasKey("error")) {
			try {
				ChangePasswordActivity.showMessage(callback.activity, response.getString("error"));
			} catch (JSONException je) {
				Logger.error("BaseActivity", "Error:" + je.getMessage(), je);
			}
		}
	}
}
