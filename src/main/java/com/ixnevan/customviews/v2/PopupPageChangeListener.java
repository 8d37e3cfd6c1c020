package com.ixnevan.customviews.v2;

import android.support.v4.view.az;
import android.view.View;

final class PopupPageChangeListener implements az{
	
	final PopupFolder popupFolder;
	
	PopupPageChangeListener(PopupFolder pPopupFolder)
	{
		this.popupFolder = pPopupFolder;
	}

	@Override
	public void a(int position, float offset)
	{
		
	}

	@Override
	public void a(int position)
	{
		popupFolder.indicator.b(position);
        if (this.popupFolder.pager.a().c() > 1)
        {
        	this.popupFolder.prePageButton.setVisibility(View.VISIBLE);
        	this.popupFolder.nextPageButton.setVisibility(View.VISIBLE);
          if (position == 0)
          {
            this.popupFolder.prePageButton.setVisibility(View.GONE);
            this.popupFolder.nextPageButton.setVisibility(View.VISIBLE);
            
          }
          else if (position == (this.popupFolder.pager.a().c() - 1))
          {
        	  this.popupFolder.prePageButton.setVisibility(View.VISIBLE);
        	  this.popupFolder.nextPageButton.setVisibility(View.GONE);
          }
        }
	}

	@Override
	public void b(int state)
	{
		
	}

}
