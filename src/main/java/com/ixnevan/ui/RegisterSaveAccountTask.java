/*
 * Runs on the register activity's handler to decode the account name and password from the ok
 * array and save them on the activity.
 */
package com.ixnevan.ui;

import com.ixnevan.utils.Logger;
import com.ixnevan.utils.CryptoUtil;

import org.json.JSONArray;

final class RegisterSaveAccountTask implements Runnable {
  final JSONArray values;
  final RegisterResponseCallback callback;

  RegisterSaveAccountTask(RegisterResponseCallback callback, JSONArray values) {
    this.callback = callback;
    this.values = values;
  }

  @Override
  public final void run() {
    try {
      String storeAcc = CryptoUtil.decode(this.values.getString(0));
      String storePwd = CryptoUtil.decode(this.values.getString(1));
      this.callback.activity.saveAccount(storeAcc, storePwd);
    } catch (Exception e) {
      Logger.error("BaseActivity", "Error@doRegister:" + e.getMessage(), e);
    }
  }
}
