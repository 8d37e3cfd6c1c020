/*
 * Enables the register continue button only when the register activity reports no empty required
 * field.
 */
package com.ixnevan.ui;

final class RegisterButtonStateCallback implements ButtonStateCallback {
  final RegisterActivity activity;

  RegisterButtonStateCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void updateState() {
    if (RegisterActivity.hasEmptyRequiredField(this.activity)) {
      this.activity.registerContinueButton.setEnabled(false);
    } else {
      this.activity.registerContinueButton.setEnabled(true);
    }
  }
}
