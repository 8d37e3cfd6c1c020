/*
 * When a register-screen dialog is cancelled, for example by the back key, the activity's
 * autoLogin runs.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class RegisterCancelListener implements DialogInterface.OnCancelListener {
  final RegisterActivity activity;

  RegisterCancelListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.activity.autoLogin();
  }
}
