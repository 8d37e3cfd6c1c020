/*
 * Response callback whose success handler and both error handlers have empty bodies, so a reply or
 * error routed here changes nothing in the activity.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class GameEventAdapter implements ResponseCallback {
  final LongHoActivity activity;

  GameEventAdapter(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonObjectPacket) {}

  @Override
  public final void onError(String s, int i) {}

  @Override
  public final void onError(String s, int i, String s2) {}
}
