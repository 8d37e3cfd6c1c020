/*
 * Handles the reply to a registration request. The packet's "code" decides the outcome: non-zero
 * shows "msg" as an error, while 0 stores data.idvip as the app token and shows "msg" in a success
 * dialog on the UI thread. A transport error shows the message, loads a fresh captcha and clears
 * the typed captcha code.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RegisterCallback implements ResponseCallback
{
  RegisterCallback(VipRegisterActivity vipregisteractivity)
  {
    activity = vipregisteractivity;
  }

  @Override
  public final void onResponse(JsonObjectPacket jsonobjectpacket) throws JSONException
  {
    String s = jsonobjectpacket.getString("msg");
    // The loading view is hidden before the branch, so it goes away on both success and rejection.
    int i = jsonobjectpacket.getInt("code");
    activity.setLoadingVisible(false);
    if(i!=0) {
    	activity.showErrorMessage(s, i);
    }  else {
    	 String string = jsonobjectpacket.getJsonObject("data").getString("idvip");
         activity.app.setToken(string);
         activity.runOnUiThread(new RegisterMessageRunnable(this, s));
    }
    
  }

  @Override
  public final void onError(String s, int i)
  {
    activity.setLoadingVisible(false);
    activity.showErrorMessage(s, i);
    // A new captcha image is loaded here and the old answer is cleared below on the UI thread, so
    // the field does not keep a code typed for the previous image.
    activity.captcha.loadCaptcha();
    activity.runOnUiThread(new RegisterCaptchaRefreshRunnable(this));
  }

  @Override
  public final void onError(String s, int i, String s1)
  {
  }

  final VipRegisterActivity activity;
}
