/*
 * Passes the "ok" array of a successful reply straight to activity.updateInfo on the callback's
 * thread, without posting. A JSONException from reading it propagates out of onResponse, and both
 * error callbacks do nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class InfoListener implements ResponseCallback {
  final LongHoActivity activity;

  InfoListener(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonObjectPacket) throws JSONException {
    JSONArray jsonResponse = jsonObjectPacket.getJsonArray("ok");
    activity.updateInfo(jsonResponse);
  }

  @Override
  public final void onError(String s, int i) {}

  @Override
  public final void onError(String s, int i, String s2) {}
}
