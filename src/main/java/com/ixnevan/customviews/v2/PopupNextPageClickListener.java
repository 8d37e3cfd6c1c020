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
		if(popupFolder.pager.b()<popupFolder.pager.getChildCount()-1){
			popupFolder.pager.a(popupFolder.pager.b()+1);
		}
		
	}
}
