/*
 * Retry choice of the login error dialog: it closes the dialog, shows a reconnecting message and
 * sends the same username and password again.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.utils.Logger;

final class LoginRetryListener implements DialogInterface.OnClickListener {
  final LoginErrorDialogTask parent;

  LoginRetryListener(LoginErrorDialogTask parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dlg, int i) {
    dlg.dismiss();
    parent.callback.activity.showReconnecting(parent.callback.activity.getString(R.string.login_logingin));
    try {
      // A new LoginResponseCallback is built from the failed one's activity, password and
      // application, so another failure shows the dialog again.
      ApiClient.login(new LoginResponseCallback(parent.callback.activity, this.parent.callback.password, this.parent.callback.app), parent.callback.activity.username, parent.callback.password, parent.callback.activity.getApplicationContext());
    } catch (Exception e) {
      Logger.error("BaseActivity", "Error@login:" + e.getMessage(), e);
    }
  }
}
