/*
 * Click handler that opens the language dialog on the preferences activity.
 */
package com.ixnevan.ui;

import android.view.View;

final class PreferencesRefreshListener implements View.OnClickListener {
  final PreferencesActivity activity;

  PreferencesRefreshListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.showLanguageDialog();
  }
}
