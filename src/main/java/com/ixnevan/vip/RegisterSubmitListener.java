/*
 * Submit button handler that runs the registration screen's autoLogin, which checks the form and
 * sends the request.
 */
package com.ixnevan.vip;

import android.view.View;

final class RegisterSubmitListener implements View.OnClickListener
{
  RegisterSubmitListener(VipRegisterActivity vipregisteractivity)
  {
    activity = vipregisteractivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.autoLogin();
  }

  final VipRegisterActivity activity;
}
