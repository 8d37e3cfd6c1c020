/*
 * Forwards the "ok" array of a successful reply to activity.updateTableState on the callback's own
 * thread, without posting. A JSONException from reading it propagates out of onResponse, and both
 * error callbacks do nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class TableStateListener implements ResponseCallback {
  final LongHoActivity activity;

  TableStateListener(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonObjectPacket) throws JSONException {
    JSONArray result = jsonObjectPacket.getJsonArray("ok");
    this.activity.updateTableState(result);
  }

  @Override
  public final void onError(String s, int i) {}

  @Override
  public final void onError(String s, int i, String s2) {}
}
