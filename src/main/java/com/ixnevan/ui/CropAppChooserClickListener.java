/*
 * Starts the picked crop app for a result with request code 9002. which is the item's position, so
 * apps must be in the same order as the chooser's items.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.utils.camera.crop.CropAppInfo;

import java.util.ArrayList;

/**
 * Crops the image with the chosen app.
 */
final class CropAppChooserClickListener implements DialogInterface.OnClickListener {
	final BaseLobby lobby;
	final ArrayList<CropAppInfo> apps;

	CropAppChooserClickListener(BaseLobby lobby, ArrayList<CropAppInfo> apps) {
		this.lobby = lobby;
		this.apps = apps;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		lobby.startActivityForResult(apps.get(which).intent, 9002);
	}
}
