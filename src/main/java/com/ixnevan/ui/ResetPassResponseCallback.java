/*
 * Handles the reset-password reply. A response shows its first ok entry with the error_code value,
 * or -1 when absent, and an error shows its text and code. Both paths then post a task to the
 * activity handler that re-enables the request button.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ResetPassResponseCallback implements ResponseCallback {
  final ResetPassClickListener parent;

  ResetPassResponseCallback(ResetPassClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onError(String message, int code, String session) {
  }

  @Override
  public final void onResponse(JsonObjectPacket arr) throws JSONException {
    int errorCode = -1;
    if (arr.hasKey("error_code")) {
      errorCode = arr.getInt("error_code");
    }
    parent.activity.showErrorMessage(arr.getJsonArray("ok").getString(0), errorCode);
    parent.activity.handler.post(new ResetPassEnableOnSuccess(this));
  }

  @Override
  public final void onError(String error, int code) {
    parent.activity.showErrorMessage(error, code);
    this.parent.activity.handler.post(new ResetPassEnableOnError(this));
  }
}
