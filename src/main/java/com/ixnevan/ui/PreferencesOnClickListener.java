/*
 * Click handler that asks the preferences activity to run its autoLogin method.
 */
package com.ixnevan.ui;

import android.view.View;

final class PreferencesOnClickListener implements View.OnClickListener {
  final PreferencesActivity activity;

  PreferencesOnClickListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.autoLogin();
  }
}
