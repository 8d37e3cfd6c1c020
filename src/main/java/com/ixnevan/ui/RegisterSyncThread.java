/*
 * Background thread that sends the referral code for the newly registered username, keeping that
 * work off the calling thread.
 */
package com.ixnevan.ui;

final class RegisterSyncThread extends Thread {
  final RegisterResponseCallback callback;

  RegisterSyncThread(RegisterResponseCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    RegisterActivity.sendReferralCode(this.callback.activity.getApplicationContext(), this.callback.username);
  }
}
