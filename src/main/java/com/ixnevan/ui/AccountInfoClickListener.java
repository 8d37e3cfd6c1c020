/*
 * Opens the account information screen when the bound view is clicked, starting it with an
 * explicit intent from the preferences activity's application context.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;

final class AccountInfoClickListener implements View.OnClickListener {
  final PreferencesActivity activity;

  AccountInfoClickListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent accountInfo = new Intent(this.activity.getApplicationContext(), AccountInfoActivity.class);
    this.activity.startActivity(accountInfo);
  }
}
