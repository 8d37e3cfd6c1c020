/*
 * Handles the server reply to the current user's bet. On success it reads the "ok" array and shows
 * index 3 as a notice when it is longer than one character. It records the bet through playerDoBet
 * with indices 0, 1, 2, 4 and 5 on the callback's own thread, then posts BetResultSuccessRunnable
 * to the activity's handler. Each error callback posts a runnable that shows the error text.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class BetResultListener implements ResponseCallback {
  final LongHoActivity activity;

  BetResultListener(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonObjectPacket) throws JSONException {
    JSONArray betResultArr = jsonObjectPacket.getJsonArray("ok");
    String s = betResultArr.getString(3);
    if (s != null && s.length() > 1) {
      this.activity.notifyMessage(s);
    }
    this.activity.playerDoBet(this.activity.app.getCurrentUser().name, betResultArr.getLong(0), betResultArr.getString(1), betResultArr.getLong(2), betResultArr.getLong(4), betResultArr.getLong(5));
    this.activity.handler.post(new BetResultSuccessRunnable(this));
  }

  @Override
  public final void onError(String s, int i) {
    this.activity.handler.post(new ShowFailureMessageRunnable(this, s));
  }

  @Override
  public final void onError(String s, int i, String s2) {
    this.activity.handler.post(new ShowErrorMessageRunnable(this, s));
  }
}
