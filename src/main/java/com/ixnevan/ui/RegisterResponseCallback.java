/*
 * Handles the server's reply to a registration request for one username on behalf of a
 * RegisterActivity. A reply with an "ok" array saves the username through ActivationStore, posts a
 * task carrying that array to the activity's handler, and starts a sync thread. Any other reply,
 * or a two-argument error, shows its message and code instead.
 */
package com.ixnevan.ui;

import com.ixnevan.activation.ActivationStore;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class RegisterResponseCallback implements ResponseCallback {
  final String username;
  final RegisterActivity activity;

  RegisterResponseCallback(RegisterActivity activity, String username) {
    this.activity = activity;
    this.username = username;
  }

  @Override
  public final void onError(String message, int code, String session) {
  }

  @Override
  public final void onResponse(JsonObjectPacket result) throws JSONException {
    // Hidden before branching, so the indicator clears on both the success and the error path.
    this.activity.setLoadingVisible(false);
    if (result.hasKey("ok")) {
      JSONArray prefs = result.getJsonArray("ok");
      ActivationStore.save(this.activity, username);
      this.activity.handler.post(new RegisterSaveAccountTask(this, prefs));
      new RegisterSyncThread(this).start();
      return;
    }
    // Stays -1 when the reply carries a message but no "error_code" key.
    int errorCode = -1;
    if (result.hasKey("error_code")) {
      errorCode = result.getInt("error_code");
    }
    this.activity.showErrorMessage(result.getString("msg"), errorCode);
  }

  @Override
  public final void onError(String error, int code) {
    this.activity.setLoadingVisible(false);
    this.activity.showErrorMessage(error, code);
  }
}
