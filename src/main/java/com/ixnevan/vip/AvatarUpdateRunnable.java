/*
 * Applies a server reply to an avatar change and refreshes the avatar view. Any "msg" text is
 * shown as a short toast, and a "data" object supplies the new avatar key for the current user.
 * The cache entry for that key is evicted before it is read back, so bytes stored under it earlier
 * are dropped. Bytes still in the cache are decoded and shown at once; otherwise ImageCache.fetch
 * gets an AvatarObserver, which later posts the bitmap back through the activity handler.
 */
package com.ixnevan.vip;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ImageCache;
import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUpdateRunnable implements Runnable
{
	AvatarUpdateRunnable(VipBaseActivityOutGame activity, JsonObjectPacket jsonobjectpacket)
    {
      this.activity = activity;
      response = jsonobjectpacket;
    }
	
	@Override
	public final void run()
    {
        try {
        	if(response.hasKey("msg")) {
        	Toast.makeText(activity.getApplicationContext(), response.getString("msg"), Toast.LENGTH_SHORT).show();
        	}
            if(response.hasKey("data")) {
            	JSONObject obj = response.getJsonObject("data");
            	// The "avatar" string replaces the current user's avatar key, and every cache call
            	// below uses that updated key.
            	activity.app.getCurrentUser().avatar = obj.getString("avatar");
            }
			ImageCache.getInstance().evict(activity.app.getCurrentUser().avatar);
			byte[] data = ImageCache.getInstance().get(activity.app.getCurrentUser().avatar);

			try {
				if(data != null) {
					activity.avatarView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
				} else {
					// Not cached: the observer built here receives the result and hands it to
					// AvatarBitmapRunnable via the activity handler.
					ImageCache.getInstance().fetch(new AvatarObserver(this), activity.app.getCurrentUser().avatar);
				}
			} catch (OutOfMemoryError e) {
			}
        }  catch (JSONException e) {
        	Logger.error("BaseActivity", "Error@executeUpdateAvatarResult:" + e.getMessage(), e);		
        }
        

      }
	final VipBaseActivityOutGame activity;
	final JsonObjectPacket response;
	
}
