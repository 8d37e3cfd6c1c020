/*
 * Runs on the UI thread after a failed registration request and empties the captcha input field.
 */
package com.ixnevan.vip;

final class RegisterCaptchaRefreshRunnable implements Runnable
{
  RegisterCaptchaRefreshRunnable(RegisterCallback registercallback)
  {
    parent = registercallback;
  }

  @Override
  public final void run()
  {
    parent.activity.captchaField.setText("");
  }

  final RegisterCallback parent;
}
