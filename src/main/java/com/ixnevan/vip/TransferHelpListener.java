/*
 * Help button handler that shows the dialog returned by createHelpDialog on the transfer type
 * activity.
 */
package com.ixnevan.vip;

import android.view.View;

final class TransferHelpListener implements View.OnClickListener
{
	TransferHelpListener(VipTransferType activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	activity.createHelpDialog().show();
	    }
	final VipTransferType activity;
	}
