/*
 * General reply handler: on success it logs the packet and posts HideOverlayRunnable. Both error
 * callbacks have empty bodies, so this listener does not hide the loading indicator after an
 * error.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

final class ResponseListener implements ResponseCallback {
  final LongHoActivity activity;

  ResponseListener(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonObjectPacket) {
    Logger.debug("LongHoActivity", jsonObjectPacket.toString());
    this.activity.handler.post(new HideOverlayRunnable(this));
  }

  @Override
  public final void onError(String s, int i) {}

  @Override
  public final void onError(String s, int i, String s2) {}
}
