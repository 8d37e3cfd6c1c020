/*
 * Asks for the VIP PIN and a captcha code, checks only that neither is empty, then shows the
 * loading state and sends both with the user's id through VipRequests.verifyPinCode. onCreate sets
 * up the captcha view with that same user id and loads its image before it wires the fields and
 * buttons. The verification reply goes to a PinConfirmCallback that holds this activity.
 */
package com.ixnevan.vip;

import android.os.Bundle;
import android.text.InputType;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;
import com.ixnevan.vip.api.VipRequests;
import com.ixnevan.vip.customviews.Captcha;

/**
 * Entering VIP with an existing VIP account: the PIN and a captcha are checked by the server
 * (VipRequests.verifyPinCode); on success the VIP token is kept and the VIP home opens.
 */
public class VipPinConfirmActivity extends BaseActivity {
	EditTextWithClear pinField;
	EditTextWithClear captchaField;
	Captcha captcha;

	final void submitPinConfirm() {
		String pin = pinField.getText().toString();
		String code = captchaField.getText().toString();
		// The PIN is checked first, and each empty field stops the submit with its own message and
		// focus; the content of a non-empty field is not checked here.
		if (pin.length() == 0) {
			showErrorMessage(getString(R.string.validate_pin), 0);
			pinField.requestEditFocus();
			return;
		}
		if (code.length() == 0) {
			showErrorMessage(getString(R.string.validate_captcha), 0);
			captchaField.requestEditFocus();
			return;
		}
		// Loading is shown only once both fields pass, just before the request leaves.
		setLoadingVisible(true);
		VipRequests.verifyPinCode(new PinConfirmCallback(this), app.getMarkId(), pin, code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_pin_confirm_activity);

		captcha = (Captcha) findViewById(R.id.vip_pin_confirm_captcha_img);
		// The captcha gets the same app.getMarkId() that verifyPinCode receives, and it is
		// configured before its image is loaded.
		captcha.configure(app.getMarkId(), this);
		captcha.loadCaptcha();

		pinField = (EditTextWithClear) findViewById(R.id.vip_pin_confirm_pin_txt);
		pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		captchaField = (EditTextWithClear) findViewById(R.id.vip_pin_confirm_captcha_txt);
		// The captcha field takes numbers but, unlike the PIN, is not masked.
		captchaField.setInputType(InputType.TYPE_CLASS_NUMBER);

		findViewById(R.id.button_back).setOnClickListener(new PinConfirmBackListener(this));
		findViewById(R.id.vip_pin_confirm_btn).setOnClickListener(new PinConfirmSubmitListener(this));
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
