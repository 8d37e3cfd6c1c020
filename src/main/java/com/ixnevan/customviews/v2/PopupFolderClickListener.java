/*
 * Click listener that asks the folder to hide; the folder's hiding flag ignores clicks during a
 * running hide.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class PopupFolderClickListener implements View.OnClickListener {
	final PopupFolder folder;

	PopupFolderClickListener(PopupFolder folder) {
		this.folder = folder;
	}

	@Override
	public final void onClick(View view) {
		folder.hide();
	}
}
