/*
 * Click handler that gives the register screen the same behavior as pressing the back key.
 */
package com.ixnevan.ui;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterBackListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onBackPressed();
  }
}
