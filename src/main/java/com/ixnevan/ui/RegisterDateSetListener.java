/*
 * Stores the picked birth date on the register activity, then starts guest login.
 */
package com.ixnevan.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class RegisterDateSetListener implements DatePickerDialog.OnDateSetListener {
  final RegisterActivity activity;

  RegisterDateSetListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    this.activity.birthYear = year;
    // month is zero-based as DatePicker reports it, so January is 0.
    this.activity.birthMonth = month;
    this.activity.birthDay = dayOfMonth;
    this.activity.guestLogin();
  }
}
