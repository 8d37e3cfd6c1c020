/*
 * Click handler on the promotion screen that calls the activity's guestLogin when the action
 * button is clicked.
 */
package com.ixnevan.vip;

import android.view.View;

final class PromotionActionListener implements View.OnClickListener
{
	final VipPromotionActivity activity;
	PromotionActionListener(VipPromotionActivity promotionActivity)
    {
	 activity = promotionActivity;
    }

  @Override
  public final void onClick(View view)
  {
    activity.guestLogin();
  }

}
