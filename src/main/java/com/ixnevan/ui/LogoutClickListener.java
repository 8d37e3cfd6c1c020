/*
 * Shows the logout confirmation dialog on click, except for a demo account, which gets a denial
 * message and no dialog.
 */
package com.ixnevan.ui;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
  final PreferencesActivity activity;

  LogoutClickListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (this.activity.isDemoAccount()) {
      this.activity.showMessage(this.activity.getString(R.string.preferences_deny_logout));
      return;
    }
    this.activity.createLogoutDialog().show();
  }
}
