/*
 * Keeps the popup folder's page indicator and its previous/next buttons in step with the pager's
 * selected page. Scroll callbacks are ignored.
 */
package com.ixnevan.customviews.v2;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PopupPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final PopupFolder popupFolder;
	
	PopupPageChangeListener(PopupFolder pPopupFolder)
	{
		this.popupFolder = pPopupFolder;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels)
	{
		
	}

	@Override
	public void onPageSelected(int position)
	{
		popupFolder.indicator.setCurrentPage(position);
        // With one page the buttons keep their current visibility. With several pages both buttons
        // are shown first, and then an end page hides one of them.
        if (this.popupFolder.pager.getAdapter().getCount() > 1)
        {
        	this.popupFolder.prePageButton.setVisibility(View.VISIBLE);
        	this.popupFolder.nextPageButton.setVisibility(View.VISIBLE);
          // Example with 4 pages: position 0 hides previous, position 3 hides next, and positions
          // 1 and 2 keep both.
          if (position == 0)
          {
            this.popupFolder.prePageButton.setVisibility(View.GONE);
            this.popupFolder.nextPageButton.setVisibility(View.VISIBLE);
            
          }
          else if (position == (this.popupFolder.pager.getAdapter().getCount() - 1))
          {
        	  this.popupFolder.prePageButton.setVisibility(View.VISIBLE);
        	  this.popupFolder.nextPageButton.setVisibility(View.GONE);
          }
        }
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}

}
