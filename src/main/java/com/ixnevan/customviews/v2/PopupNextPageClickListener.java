/*
 * Moves the popup folder's pager forward one page on click and stays put on the last page.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class PopupNextPageClickListener
	 implements View.OnClickListener
{
	final PopupFolder popupFolder;
	
	PopupNextPageClickListener(PopupFolder popupFolder)
	{
		this.popupFolder = popupFolder;
	}
	
	public final void onClick(View v)
	{
		// Bounds check: with 3 pages, item 2 equals count-1, so the click does nothing.
		if(popupFolder.pager.getCurrentItem()<popupFolder.pager.getAdapter().getCount()-1){
			popupFolder.pager.setCurrentItem(popupFolder.pager.getCurrentItem()+1);
		}
		
	}
}
