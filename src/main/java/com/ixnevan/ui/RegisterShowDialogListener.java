/*
 * Click handler that asks the register activity to show the managed dialog with id -4.
 */
package com.ixnevan.ui;

import android.view.View;

final class RegisterShowDialogListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterShowDialogListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.showDialog(-4);
  }
}
