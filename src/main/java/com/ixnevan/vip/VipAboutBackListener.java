/*
 * Back button handler on the about screen that calls onBackPressed, so it acts like the system
 * back key.
 */
package com.ixnevan.vip;

import android.view.View;

final class VipAboutBackListener implements View.OnClickListener
{
  VipAboutBackListener(VipAboutActivity vipaboutactivity)
  {
    activity = vipaboutactivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }

  final VipAboutActivity activity;
}
