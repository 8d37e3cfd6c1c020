/*
 * Applies an avatar-change reply: it hides the loading indicator, shows any server message, stores
 * the new avatar key on the current user, and refreshes the profile picture from the image cache
 * or by downloading it. A download completes later through AvatarDownloadObserver and
 * AvatarBitmapRunnable.
 */
package com.ixnevan.ui;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ImageCache;
import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateAvatarRunnable implements Runnable {
	final BaseLobby lobby;
	final JsonObjectPacket response;
	
	UpdateAvatarRunnable(final BaseLobby lobby, final JsonObjectPacket response) {
		super();
		this.lobby = lobby;
		this.response = response;
	}
	
	@Override
	public final void run() {
		this.lobby.setLoadingVisible(false);
		try {
			if (this.response.hasKey("msg")) {
				Toast.makeText(this.lobby.getApplicationContext(), this.response.getString("msg"), Toast.LENGTH_SHORT).show();
			}
			if (this.response.hasKey("data")) {
				final JSONObject data = this.response.getJsonObject("data");
				this.lobby.app.getCurrentUser().avatar = data.getString("avatar");
			}
			// Eviction comes before the lookup below, so any cached copy under this key is dropped
			// before the panel is updated.
			ImageCache.getInstance().evict(this.lobby.app.getCurrentUser().avatar);
			this.lobby.refreshUserInfo();
			final byte[] data = ImageCache.getInstance().get(this.lobby.app.getCurrentUser().avatar);
			try {
				// A cached byte array is decoded and set at once; otherwise a fetch is started and
				// the bitmap arrives later through the observer on the lobby handler.
				if (data != null) {
					((BaseLobby)this.lobby).profilePanelNew.setAvatar(BitmapFactory.decodeByteArray(data, 0, data.length));
				} else {
					ImageCache.getInstance().fetch(new AvatarDownloadObserver(this), this.lobby.app.getCurrentUser().avatar);
				}
			} catch (final OutOfMemoryError e) {
			}
		} catch (final JSONException e) {
			Logger.error("BaseActivity", "Error@executeUpdateAvatarResult:" + e.getMessage(), e);
		}
	}
}
