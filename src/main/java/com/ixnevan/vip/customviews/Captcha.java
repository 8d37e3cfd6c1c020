/*
 * Compound view that inflates the captcha layout and, once configure has stored a user id and an
 * activity, asks the server for a captcha image for that user by HTTP POST. This happens each time
 * loadCaptcha runs or the image is tapped. CaptchaResponseListener reads the activity field to
 * reach the UI thread, so configure must run before the first load.
 */
package com.ixnevan.vip.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.ui.R;
import com.ixnevan.vip.api.VipApiBase;

import org.json.JSONException;
import org.json.JSONObject;

public class Captcha extends LinearLayout {

	/**
	 * Package-private so the image callbacks can set its bitmap directly.
	 */
	ImageView captchaImage;
	private String userId = "";
	
	Activity activity;

	public Captcha(Context context) {
		super(context);
		initViews();
	}
	
	public Captcha(Context context, AttributeSet attrs) {
		super(context, attrs);	
		initViews();
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.vip_captcha, this);
		
		bindViews();
	}
	
	private void bindViews() {
		captchaImage = (ImageView) findViewById(R.id.captcha_img);
		captchaImage.setOnClickListener(new CaptchaClickListener(this));
	}
	
	public final void loadCaptcha() {
		// The id stays empty until configure sets it, so loads before then do nothing.
		if (userId.length() == 0)
			return;
		
		ResponseCallback resp = new CaptchaResponseListener(this);
		
		String userId = this.userId;
		try {
			JSONObject json = new JSONObject();
			json.put("userid", userId);
			
			VipApiBase.sendPath("http://203.0.113.10:8324/acc/getcaptcha", json, "POST", resp);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final void configure(String userId, Activity activity) {
		this.userId = userId;
		this.activity = activity;
	}

}
