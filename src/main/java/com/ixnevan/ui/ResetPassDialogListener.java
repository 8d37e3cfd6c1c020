/*
 * Click handler that builds and shows the about dialog on the reset-password screen.
 */
package com.ixnevan.ui;

import android.view.View;

final class ResetPassDialogListener implements View.OnClickListener {
  final ResetPassActivity activity;

  ResetPassDialogListener(ResetPassActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.createAboutDialog().show();
  }
}
