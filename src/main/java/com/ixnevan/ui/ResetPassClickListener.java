/*
 * Validates the trimmed username and email, then either shows the collected errors or disables the
 * request button and sends the reset request.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.net.http.ApiClient;

import java.util.ArrayList;

final class ResetPassClickListener implements View.OnClickListener {
  final ResetPassActivity activity;

  ResetPassClickListener(ResetPassActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String username = activity.usernameTxt.getText().toString().trim();
    String email = activity.emailTxt.getText().toString().trim();
    ArrayList<String> mErrorMessages = ResetPassActivity.validateInput(activity, username, email);
    if (mErrorMessages.size() > 0) {
      ResetPassActivity.showErrorDialog(activity, mErrorMessages);
      return;
    }
    // The button stays disabled until the response callback posts a task that enables it again, on
    // success or error.
    this.activity.getPassButton.setEnabled(false);
    ApiClient.resetPassword(new ResetPassResponseCallback(this), username, email);
  }
}
