/*
 * Response callback for the promotion login. A successful packet is moved to the UI thread as a
 * PromotionLoginRunnable, and an error only shows its message and code.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class PromotionLoginCallback implements ResponseCallback
{

	 PromotionLoginCallback(VipPromotionActivity promotionActivity, String s)
	    {
		 activity = promotionActivity;
	      value = s;
	    }

	  @Override
	  public final void onResponse(JsonObjectPacket jsonobjectpacket)
	  {
	    activity.runOnUiThread(new PromotionLoginRunnable(this,jsonobjectpacket));
	  }

	  @Override
	  public final void onError(String s, int i)
	  {
	    activity.showErrorMessage(s, i);
	  }

	  @Override
	  public final void onError(String s, int i, String s1)
	  {
	  }

  final VipPromotionActivity activity;
  /**
   * Kept so that PromotionLoginRunnable can use it as the first argument when it builds the user's
   * ExpiringItem.
   */
  final String value;
}
