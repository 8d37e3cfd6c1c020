/*
 * Back button handler that calls the activity's onBackPressed, so it acts like the system back
 * key.
 */
package com.ixnevan.vip;

import android.view.View;

final class OutGameBackListener implements View.OnClickListener
{
	OutGameBackListener(VipBaseActivityOutGame activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.onBackPressed();
    }
	final VipBaseActivityOutGame activity;
}
