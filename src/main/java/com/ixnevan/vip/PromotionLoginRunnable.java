/*
 * Applies a successful promotion login on the UI thread. It reads the "ok" array, stores the
 * session, the user and the mark id in the app, hides the loading view, and chooses the next
 * screen from a flag in the array before finishing the promotion screen. Any exception is only
 * printed, so on a malformed reply the loading view stays visible and the screen stays open.
 */
package com.ixnevan.vip;

import android.content.Intent;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;

import org.json.JSONArray;
import org.json.JSONException;

final class PromotionLoginRunnable implements Runnable{

	 PromotionLoginRunnable(PromotionLoginCallback promotionlogincallback, JsonObjectPacket jsonobjectpacket)
	    {
	      parent = promotionlogincallback;
	      result = jsonobjectpacket;
	    }

    @Override
    public final void run()
    {
      try
      {
    	  JSONArray jsonarray = result.getJsonArray("ok");
          parent.activity.app.setSession(jsonarray.getString(0));
          // The user is built from the callback's stored value plus indices 1 (a long) and 2 (a
          // string) of the array.
          ExpiringItem expiringitem = new ExpiringItem(parent.value, jsonarray.getLong(1), jsonarray.getString(2));
          parent.activity.app.setUser(expiringitem);
          parent.activity.app.setMarkId(jsonarray.getString(3));
          parent.activity.setLoadingVisible(false);
          // Index 4 chooses the next screen: 0 opens VipAboutActivity, and any other value, for
          // example 1, opens VipPinConfirmActivity.
          if(jsonarray.getInt(4)==0)
          {
         	 Intent intent =new Intent(parent.activity.getApplicationContext(),VipAboutActivity.class);
   	        	parent.activity.startActivity(intent);
          }
          else
          {
         	 Intent intent =new Intent(parent.activity.getApplicationContext(),VipPinConfirmActivity.class);
 	        	parent.activity.startActivity(intent);
          }
          // Finishing after either branch removes the promotion screen, so pressing back from the
          // next screen does not return to it.
          parent.activity.finish();
      }
      catch(JSONException jsonexception)
      {
       jsonexception.printStackTrace();
      }
      catch(Exception exception)
      {
       exception.printStackTrace();
      }
    }
    

	 final PromotionLoginCallback parent;
	final JsonObjectPacket result;
}
