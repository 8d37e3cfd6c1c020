/*
 * Network callback for the preferences screen; each of its three methods returns without reading
 * the response or the error.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class PreferencesApiCallback implements ResponseCallback {
  final PreferencesActivity activity;

  PreferencesApiCallback(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(String message, int code, String session) {
  }

  @Override
  public final void onResponse(JsonObjectPacket arr) {
  }

  @Override
  public final void onError(String message, int code) {
  }
}
