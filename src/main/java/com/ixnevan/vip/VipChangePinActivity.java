/*
 * Collects the current PIN and a new PIN, checks them on the device, and posts them with the
 * user's id as a JSON body to the account service's change-pin endpoint. onCreate binds the two
 * masked number fields and gives the back and confirm buttons listener objects that hold this
 * activity. The server's reply goes to a PinChangeCallback rather than to onResponse.
 */
package com.ixnevan.vip;

import android.os.Bundle;
import android.text.InputType;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;
import com.ixnevan.vip.api.VipApiBase;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change of the VIP PIN (out-game menu entry 1): the current PIN and a new one of at least
 * 4 digits; the server's answer (data.content.error_code / error_msg) is shown.
 */
public class VipChangePinActivity extends BaseActivity {
	/**
	 * Set in onCreate and read by submitPinChange, so a submit can only work once onCreate has
	 * run.
	 */
	EditTextWithClear currentPinField;
	EditTextWithClear newPinField;

	final void submitPinChange() {
		String currentPin = currentPinField.getText().toString();
		String newPin = newPinField.getText().toString();
		// The checks run in order, and the first one that fails shows its message, focuses its
		// field and sends nothing; the current PIN only has to be non-empty.
		if (currentPin.length() == 0) {
			showErrorMessage(getString(R.string.validate_pin), 0);
			currentPinField.requestEditFocus();
		} else if (newPin.length() < 4) {
			// For example, "123" stops here, while "1234" goes on to the digit check.
			showErrorMessage(getString(R.string.validate_invalid_pin_length), 0);
			newPinField.requestEditFocus();
		} else if (!Pattern.compile("^[0-9]+$").matcher(newPin).matches()) {
			// For example, "12a4" passes the length check but fails here, because the pattern
			// accepts only one or more ASCII digits from start to end.
			showErrorMessage(getString(R.string.validate_invalid_pin), 0);
			newPinField.requestEditFocus();
		} else {
			try {
				// The body holds userid from app.getMarkId() plus old_pin and new_pin as the typed
				// strings.
				JSONObject json = new JSONObject();
				json.put("userid", app.getMarkId());
				json.put("old_pin", currentPin);
				json.put("new_pin", newPin);
				VipApiBase.sendPath("http://203.0.113.10:8324/acc/changepin", json, "POST", new PinChangeCallback(this));
			} catch (JSONException e) {
				// A failure while building the body is only logged, so the user sees no message
				// and no request is sent.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_change_pin_activity);
		currentPinField = (EditTextWithClear) findViewById(R.id.vip_change_pin_current_txt);
		newPinField = (EditTextWithClear) findViewById(R.id.vip_change_pin_new_txt);
		// Number-password input brings up the digit keypad and hides what is typed.
		currentPinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		newPinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		findViewById(R.id.button_back).setOnClickListener(new ChangePinBackClick(this));
		findViewById(R.id.vip_change_pin_confirm_btn).setOnClickListener(new ChangePinConfirmClick(this));
	}

	/**
	 * Replies to the change request go to PinChangeCallback, not to this method.
	 */
	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
