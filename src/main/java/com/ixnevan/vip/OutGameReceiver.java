/*
 * Broadcast receiver that calls onLanguageChanged on the out-of-game activity for every broadcast
 * delivered to it, ignoring the intent's action and extras.
 */
package com.ixnevan.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class OutGameReceiver extends BroadcastReceiver
{

	  OutGameReceiver(VipBaseActivityOutGame activity)
	  {
	    super();
	    this.activity = activity;
	  }

	  @Override
	  public final void onReceive(Context context, Intent intent)
	  {
	    activity.onLanguageChanged();
	  }

	  final VipBaseActivityOutGame activity;
}
