/*
 * Starts a photo capture from a dialog choice, choosing between the in-app camera and the system
 * camera by a shared preference.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

final class CameraChoiceListener implements DialogInterface.OnClickListener {
	final BaseLobby lobby;
	
	CameraChoiceListener(final BaseLobby lobby) {
		this.lobby = lobby;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The preference defaults to true, so the in-app takeAPhoto path is taken until the
		// setting is turned off.
		if (PreferenceManager.getDefaultSharedPreferences(this.lobby.getApplicationContext()).getBoolean(this.lobby.getString(R.string.pref_using_advance_camera_key), true)) {
			this.lobby.takeAPhoto();
		} else {
			this.lobby.captureWithSystemCamera();
		}
		dialog.dismiss();
	}
}
