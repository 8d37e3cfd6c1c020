/*
 * Clears the lobby's avatar uri only when it still equals the image this listener was built with,
 * so a newer pick survives an older cancel.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.net.Uri;

/**
 * No crop app chosen: drop the picked image.
 */
final class CropChooserCancelListener implements DialogInterface.OnCancelListener {
	final BaseLobby lobby;
	final Uri imageUri;

	CropChooserCancelListener(BaseLobby lobby, Uri imageUri) {
		this.lobby = lobby;
		this.imageUri = imageUri;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (imageUri != null && imageUri.equals(lobby.avatarUri)) {
			lobby.avatarUri = null;
		}
	}
}
