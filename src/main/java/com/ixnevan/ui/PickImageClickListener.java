/*
 * Opens a system chooser for picking an image from any app offering openable image content, then
 * dismisses the dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class PickImageClickListener implements DialogInterface.OnClickListener {
	final BaseLobby lobby;
	
	PickImageClickListener(final BaseLobby lobby) {
		this.lobby = lobby;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent chooseIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		chooseIntent.addCategory(Intent.CATEGORY_OPENABLE);
		chooseIntent.setType("image/*");
		chooseIntent.putExtra("return-data", true);
		
		// The pick result returns to the lobby's onActivityResult under request code 9000, which
		// the lobby has to check to recognise this result.
		this.lobby.startActivityForResult(Intent.createChooser(chooseIntent,
				this.lobby.getString(R.string.general_select_app_to_open_image)),
				9000);
		dialog.dismiss();
	}
}
