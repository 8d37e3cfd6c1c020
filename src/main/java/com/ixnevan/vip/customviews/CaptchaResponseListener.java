/*
 * Handles the captcha reply by taking the image string at data.content.image and passing it to
 * ImageFetchTask on the activity's UI thread. Both error callbacks are empty, so a failed request
 * changes nothing on screen.
 */
package com.ixnevan.vip.customviews;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class CaptchaResponseListener implements ResponseCallback {
	final Captcha captcha;
	
	CaptchaResponseListener(Captcha captcha) {
		this.captcha = captcha;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket result) throws JSONException {
		// If the image key is missing, getString throws a JSONException, which leaves onResponse
		// because it declares the exception.
		String base64Image = result.getJsonObject("data")
				.getJSONObject("content")
				.getString("image");
		
		Runnable runnable = new ImageFetchTask(this, base64Image);
		captcha.activity.runOnUiThread(runnable);
	}
	
	@Override
	public final void onError(String response, int responseCode, String requestUrl) {
		
	}
	
	@Override
	public final void onError(String errorMsg, int errorCode) {
		
	}
	
}
