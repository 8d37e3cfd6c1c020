/*
 * Click handler that makes the reset-password screen act as if the back key was pressed.
 */
package com.ixnevan.ui;

import android.view.View;

final class ResetPassBackListener implements View.OnClickListener {
  final ResetPassActivity activity;

  ResetPassBackListener(ResetPassActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
