/*
 * Back button handler on the promotion screen that calls onBackPressed, so it acts like the system
 * back key.
 */
package com.ixnevan.vip;

import android.view.View;

final class PromotionBackListener implements View.OnClickListener
{
	final VipPromotionActivity activity;
	PromotionBackListener(VipPromotionActivity promotionActivity)
    {
	 activity = promotionActivity;
    }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }

  
}
