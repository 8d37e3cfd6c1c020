/*
 * Handles the "no" choice of the login error dialog by closing it and returning to the login
 * screen in a new task.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginCancelListener implements DialogInterface.OnClickListener {
  final LoginErrorDialogTask parent;

  LoginCancelListener(LoginErrorDialogTask parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dlg, int i) {
    dlg.dismiss();
    Intent intent = new Intent(parent.callback.activity.getApplicationContext(), LoginActivity.class);
    // The flags are CLEAR_TOP, CLEAR_TASK, NEW_TASK and SINGLE_TOP, so the login activity starts
    // on a cleared back stack.
    intent.addFlags(67108864);
    intent.addFlags(32768);
    intent.addFlags(268435456);
    intent.addFlags(536870912);
    intent.putExtra(LoginActivity.EXTRA_NEW_TASK, true);
    parent.callback.activity.startActivity(intent);
  }
}
