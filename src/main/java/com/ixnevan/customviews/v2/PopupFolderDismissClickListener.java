/*
 * Click listener holding a popup folder reference; its onClick leaves the folder untouched and
 * returns.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class PopupFolderDismissClickListener
	implements View.OnClickListener
{
	final PopupFolder popupFolder;
	
	PopupFolderDismissClickListener(PopupFolder popupFolder)
	{
		this.popupFolder = popupFolder;
	}
	
	public final void onClick(View v)
	{
	}
}
