package com.ixnevan.ui;

import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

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
      String storeAcc = StringUtils.decode(this.callback.activity.getApplicationContext(), this.values.getString(0));
      String storePwd = StringUtils.decode(this.callback.activity.getApplicationContext(), this.values.getString(1));
      this.callback.activity.saveAccount(storeAcc, storePwd);
    } catch (Exception e) {
      Logger.error("BaseActivity", "Error@doRegister:" + e.getMessage(), e);
    }
  }
}
