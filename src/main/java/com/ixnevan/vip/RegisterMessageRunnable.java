/*
 * Shows the registration success message in a dialog whose close button opens the home screen and
 * finishes registration.
 */
package com.ixnevan.vip;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

final class RegisterMessageRunnable implements Runnable
{
  RegisterMessageRunnable(RegisterCallback registercallback, String s)
  {
    parent = registercallback;
    message = s;
  }

  @Override
  public final void run()
  {
    DialogBuilder dialogbuilder = new DialogBuilder(parent.activity);
    dialogbuilder.setMessage(message);
    // Closing through this button runs RegisterSuccessDialogListener, which opens the home screen
    // and finishes the registration screen.
    dialogbuilder.setNeutralButton(parent.activity.getString(R.string.general_close), new RegisterSuccessDialogListener(parent.activity));
    dialogbuilder.buildLinearDialog().show();
  }

  final RegisterCallback parent;
  final String message;
}
