/*
 * Opens the change-password screen for a result, unless the preferences activity reports a demo
 * account, in which case a denial message is shown instead.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {
  final PreferencesActivity activity;

  ChangePasswordClickListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (this.activity.isDemoAccount()) {
      this.activity.showMessage(this.activity.getString(R.string.preferences_deny_change_pwd));
      // Returning here keeps a demo account from reaching the password screen.
      return;
    }
    Intent intent = new Intent(this.activity.getApplicationContext(), ChangePasswordActivity.class);
    this.activity.startActivityForResult(intent, 4);
  }
}
