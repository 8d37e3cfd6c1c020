/*
 * Dialog button handler that closes the dialog and then runs the register activity's autoLogin.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class RegisterDismissCancelListener implements DialogInterface.OnClickListener {
  final RegisterActivity activity;

  RegisterDismissCancelListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.activity.autoLogin();
  }
}
