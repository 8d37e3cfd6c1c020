/*
 * Shows the register help dialog on click, skipping it while the activity is finishing.
 */
package com.ixnevan.ui;

import android.view.View;

final class RegisterInfoClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterInfoClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (!this.activity.isFinishing()) {
      this.activity.createHelpDialog().show();
    }
  }
}
