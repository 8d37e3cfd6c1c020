/*
 * Click handler on the about screen that opens registration and then finishes the about screen, so
 * going back from registration does not return to it.
 */
package com.ixnevan.vip;

import android.content.Intent;
import android.view.View;

final class AboutRegisterListener implements View.OnClickListener
{
	 AboutRegisterListener(VipAboutActivity activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	Intent intent = new Intent(activity.getApplicationContext(),
					VipRegisterActivity.class);
					activity.startActivity(intent);
					activity.finish();
	    }
	
	
	  final VipAboutActivity activity;
	}
