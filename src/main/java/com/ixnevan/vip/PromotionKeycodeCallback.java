/*
 * Receives the result of the keycode dialog. On confirmation the entered text is saved under
 * "PREF_UDT_KEYCODE" and autoLogin runs; on cancel the promotion screen goes back.
 */
package com.ixnevan.vip;

import com.ixnevan.vip.customviews.ConfirmCallback;

final class PromotionKeycodeCallback implements ConfirmCallback
{

  PromotionKeycodeCallback(PromotionDialogRunnable promotiondialogrunnable)
  {
    parent = promotiondialogrunnable;
  }

  @Override
  public final void onResult(boolean flag, String s)
  {
    if(flag)
    {
      android.content.SharedPreferences.Editor editor = parent.activity.preferences.edit();
      editor.putString("PREF_UDT_KEYCODE", s);
      // commit writes synchronously, so the stored keycode is already saved when autoLogin runs on
      // the next line.
      editor.commit();
      parent.activity.autoLogin();
      return;
    } else
    {
      parent.activity.onBackPressed();
      return;
    }
  }

  final PromotionDialogRunnable parent;
}
