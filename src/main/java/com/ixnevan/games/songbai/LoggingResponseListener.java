/*
 * A response callback that only logs. A success packet is logged whole. Both error forms log only
 * the message under the ChuongActivity tag and drop the code.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

final class LoggingResponseListener implements ResponseCallback{
    final  ChuongActivity activity;
    LoggingResponseListener(final  ChuongActivity paramBiXActivity){
        this.activity = paramBiXActivity;
      }
       @Override
       public void onResponse(JsonObjectPacket paramJsonObjectPacket)
       {
         Logger.log("ChuongActivity", "OK:" + paramJsonObjectPacket.toString());
       }

       @Override
       public void onError(String paramString, int paramInt)
       {
         Logger.log("ChuongActivity", "Error:" + paramString);
       }

       /**
        * Gives the same output as the two-argument form; the third argument is not logged.
        */
       @Override
       public void onError(String paramString1, int paramInt, String paramString2)
       {
         Logger.log("ChuongActivity", "Error:" + paramString1);
       }
}
