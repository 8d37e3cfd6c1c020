/*
 * Shows the promotion keycode dialog built by UdtConfirmDialogBuilder, with a
 * PromotionKeycodeCallback that receives the user's answer and the entered text.
 */
package com.ixnevan.vip;

import com.ixnevan.vip.customviews.UdtConfirmDialogBuilder;

final class PromotionDialogRunnable implements Runnable
{

	final VipPromotionActivity activity;
	PromotionDialogRunnable(VipPromotionActivity promotionActivity)
    {
	 activity = promotionActivity;
    }

  @Override
  public final void run()
  {
    (new UdtConfirmDialogBuilder(activity, new PromotionKeycodeCallback(this))).buildDialog().show();
  }

  
}
