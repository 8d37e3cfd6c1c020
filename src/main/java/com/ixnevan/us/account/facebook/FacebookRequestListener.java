/*
 * Checks the Facebook "/me" reply. An "error" key or a false "verified" flag switches loading off,
 * shows the login error and stops. Otherwise the raw reply text is sent to the server for
 * social-account verification, and FacebookVerifyCallback handles the server's answer.
 */
package com.ixnevan.us.account.facebook;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import org.json.JSONObject;

/**
 * Xử lý kết quả truy vấn thông tin user từ facebook
 * 
 *
 */
public final class FacebookRequestListener extends FacebookRequestAdapter {

	/**
	 * Kept so that FacebookVerifyCallback and FacebookLoginRunnable can reach the activity.
	 */
	final FacebookDialogListener facebookListener;
	
	public FacebookRequestListener(FacebookDialogListener facebookDialogListener) {
		facebookListener = facebookDialogListener;
	}

	@Override
	public final void onComplete(String response, Object state) {
		Logger.info("Facebook", response);		
		
		try {
			JSONObject json = new JSONObject(response);
			if (json.has("error")) {
				facebookListener.activity.setLoading(false);
				facebookListener.activity.showMessage(facebookListener.activity.getString(R.string.login_facebook_error, "false"));
				return;
			}

			boolean isVerified = json.getBoolean("verified");
			if (!isVerified) {
				facebookListener.activity.setLoading(false);
				facebookListener.activity.showMessage(facebookListener.activity.getString(R.string.login_facebook_error, "false"));
				return;
			}
		} catch (Exception ex) {
			Logger.error("Facebook", ex.getMessage(), ex);
		}
		
		// The whole response string, not the parsed object, is forwarded together with the app's
		// channel string.
		ApiClient.verifySocialAccount(new FacebookVerifyCallback(this), "facebook", response, 
				facebookListener.activity.getString(R.string.channel), facebookListener.activity);
    }
}
