/*
 * Touch listener that hides the popup folder when a touch lands outside it.
 */
package com.ixnevan.customviews.v2;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener
	  implements View.OnTouchListener
	{
	  final PopupFolder popupFolder;
	  
	  PopupTouchListener(PopupFolder popupFolder)
	  {
	    this.popupFolder = popupFolder;
	  }
	  
	  public final boolean onTouch(View view, MotionEvent event)
	  {
	    // Only the outside touch returns true and is consumed. Every other event returns false and
	    // passes on to normal handling.
	    boolean handled = false;
	    // 4 is ACTION_OUTSIDE: a touch outside the popup hides it
	    if (event.getAction() == 4)
	    {
	      popupFolder.hide();
	      handled = true;
	    }
	    return handled;
	  }
	}
