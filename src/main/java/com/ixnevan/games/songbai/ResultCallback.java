/*
 * Passes the array under the "ok" key of a successful response to
 * XamActivity.handleOwnPlayerResult; both error callbacks are empty, so failures show nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class ResultCallback implements ResponseCallback {

   final XamActivity activity;

   ResultCallback(XamActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(String message, int code) {
   }

   @Override
   public void onError(String message, int code, String extra) {
   }

   @Override
   public void onResponse(JsonObjectPacket packet) throws JSONException {
      JSONArray result = packet.getJsonArray("ok");
      XamActivity.handleOwnPlayerResult(this.activity, result);
   }
}
