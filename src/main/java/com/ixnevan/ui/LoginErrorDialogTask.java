/*
 * Shows the login failure dialog; the login callback's error path posts it to the UI thread.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.DialogBuilder;

final class LoginErrorDialogTask implements Runnable {
  final LoginResponseCallback callback;

  LoginErrorDialogTask(LoginResponseCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    DialogBuilder builder = new DialogBuilder(this.callback.activity);
    builder.setMessage(this.callback.activity.getString(R.string.login_error));
    // The yes label sits on the negative button and the no label on the positive one, so retry is
    // the negative action.
    builder.setNegativeButton(this.callback.activity.getString(R.string.general_yes), new LoginRetryListener(this));
    builder.setPositiveButton(this.callback.activity.getString(R.string.general_no), new LoginCancelListener(this));
    builder.buildLinearDialog().show();
  }
}
