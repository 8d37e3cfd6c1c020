/*
 * Server response handler. A successful packet goes to XamActivity.handleGameResult. The
 * two-argument error shows the message and queues ResumeTurnRunnable to set the controls back to
 * state 2; the three-argument error does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class MessageCallback extends com.ixnevan.net.RequestCallback {

   final XamActivity activity;

   MessageCallback(XamActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(String message, int code) {
      this.activity.showErrorMessage(message, code);
      this.activity.handler.post(new ResumeTurnRunnable(this));
   }

   @Override
   public void onError(String message, int code, String extra) {
   }

   @Override
   public void onResponse(JsonObjectPacket packet) throws JSONException {
      XamActivity.handleGameResult(this.activity, packet);
   }
}
