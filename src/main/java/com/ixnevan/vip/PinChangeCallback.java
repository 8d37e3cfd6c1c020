/*
 * Handles the reply to a PIN change request. A server reply carries its result at data.content as
 * "error_code" and "error_msg", and that message is always shown together with its code. A
 * non-zero code, or a transport error, clears the current PIN field and moves focus to the new PIN
 * field on the UI thread.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class PinChangeCallback implements ResponseCallback
{
  PinChangeCallback(VipChangePinActivity vipchangepinactivity)
  {
    activity = vipchangepinactivity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonobjectpacket) throws JSONException
  {
    // A missing "data" or "content" object or a missing key throws JSONException to the caller
    // before any message is shown.
    int i = jsonobjectpacket.getJsonObject("data").getJSONObject("content").getInt("error_code");
    String s = jsonobjectpacket.getJsonObject("data").getJSONObject("content").getString("error_msg");
    activity.showErrorMessage(s, i);
    if(i != 0)
    {
        activity.runOnUiThread(new PinChangeErrorClearRunnable(this));
    }
  }

  @Override
  public final void onError(String s, int i)
  {
    activity.showErrorMessage(s, i);
    activity.runOnUiThread(new PinChangeFailClearRunnable(this));
  }

  @Override
  public final void onError(String s, int i, String s1)
  {
  }

  final VipChangePinActivity activity;
}
