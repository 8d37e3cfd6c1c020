/*
 * Moves the popup folder's pager back one page on click.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class PopupPrevPageClickListener
implements View.OnClickListener
{
final PopupFolder popupFolder;

PopupPrevPageClickListener(PopupFolder popupFolder)
{
	this.popupFolder = popupFolder;
}

public final void onClick(View v)
{
	// On the first page (item 0) the click is ignored, so the index never goes below zero.
	if(popupFolder.pager.getCurrentItem()>0){
		popupFolder.pager.setCurrentItem(popupFolder.pager.getCurrentItem()-1);
	}
	
}
}
