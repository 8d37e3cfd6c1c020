/*
 * Each tap on the captcha image sends a new captcha request through loadCaptcha.
 */
package com.ixnevan.vip.customviews;

import android.view.View;

final class CaptchaClickListener implements View.OnClickListener {
	
	final Captcha captcha;
	
	CaptchaClickListener(Captcha captcha) {
		this.captcha = captcha;
	}
	
	@Override
	public final void onClick(View v) {
		captcha.loadCaptcha();
	}
	
}
