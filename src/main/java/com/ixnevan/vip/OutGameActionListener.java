/*
 * Click handler that starts a guest login by calling guestLogin on the out-of-game base activity.
 */
package com.ixnevan.vip;

import android.view.View;

final class OutGameActionListener implements View.OnClickListener
{

	  OutGameActionListener(VipBaseActivityOutGame activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	      activity.guestLogin();
	    }

	    final VipBaseActivityOutGame activity;
}
