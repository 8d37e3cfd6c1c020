/*
 * Back button handler on the registration screen that calls onBackPressed, so it acts like the
 * system back key.
 */
package com.ixnevan.vip;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener
{
  RegisterBackListener(VipRegisterActivity vipregisteractivity)
  {
    activity = vipregisteractivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }

  final VipRegisterActivity activity;
}
