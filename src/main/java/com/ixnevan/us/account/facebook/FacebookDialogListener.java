/*
 * Finishes a Facebook login dialog. On success it stores the access token and its expiry in the
 * "facebook-session" preferences, then asks Facebook for "/me" without blocking. The reply goes to
 * FacebookRequestListener, which keeps a reference to this listener so every later step reaches
 * the activity through it. A dialog error shows a localized message with the error text, while a
 * Facebook error or a cancel does nothing.
 */
package com.ixnevan.us.account.facebook;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.ixnevan.ui.BaseActivityBeforeLogin;
import com.ixnevan.utils.Logger;

/**
 * 	FacebookDialogListener xử lý hoàn tất đăng nhập bằng facebook
 * 
 *
 */
public final class FacebookDialogListener implements DialogListener {

	/**
	 * Read by the later callbacks in the chain to switch loading off and show messages.
	 */
	BaseActivityBeforeLogin activity;
	private Facebook facebook;

	public FacebookDialogListener(BaseActivityBeforeLogin activity, Facebook facebook) {
		this.activity = activity;
		this.facebook = facebook;
	}

	@Override
	public final void onComplete(Bundle values) {
		Logger.debug("onComplete");
		this.activity.setLoading(true);
		// lưu phiên facebook
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("facebook-session", 0).edit();
		editor.putString("access_token", this.facebook.getAccessToken());
		editor.putLong("expires_in", this.facebook.getAccessExpires());
		editor.commit();
		
		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(this.facebook);
		mAsyncRunner.request("/me", new FacebookRequestListener(this));
	}

	@Override
	public final void onFacebookError(FacebookError error) {
	}

	@Override
	public final void onError(DialogError e) {
		this.activity.showMessage(this.activity.getString(com.ixnevan.ui.R.string.login_facebook_error, e.getMessage()));
	}

	@Override
	public final void onCancel() {
	}
}
