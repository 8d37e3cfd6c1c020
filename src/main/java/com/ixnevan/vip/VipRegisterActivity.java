/*
 * Registration screen that collects a phone number, email, PIN, PIN confirmation and a captcha
 * answer, along with a policy checkbox. onCreate loads the captcha, sets input types and wires
 * buttons to small listener classes. The submit listener calls autoLogin, which validates the form
 * and sends VipRequests.requestPinCode with a RegisterCallback. That callback hides the loading
 * view and then shows an error, a success dialog, or loads a fresh captcha. The captcha view and
 * its input field are package-private so the callback and its runnables can reach them.
 */
package com.ixnevan.vip;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnevan.customviews.AlertDialogBuilder;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.vip.customviews.Captcha;
import com.ixnevan.vip.api.VipRequests;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class VipRegisterActivity extends BaseActivity{
	
	private EditTextWithClear phoneField;
	private EditTextWithClear emailField;
	private EditTextWithClear pinField;
	private EditTextWithClear pinConfirmField;
	/**
	 * Package-private so RegisterCaptchaRefreshRunnable can clear it after a failed request.
	 */
	EditTextWithClear captchaField;
	private Button confirmButton;
	/**
	 * Called by RegisterSubmitListener. Nothing is validated or sent until the policy box is
	 * ticked; an unticked box only shows the accept-policy alert.
	 */
	protected final void autoLogin() {
		if (policyCheckBox.isChecked()) {
			String p = phoneField.getText().toString();
			String e = emailField.getText().toString();
			String i = pinField.getText().toString();
			String j = pinConfirmField.getText().toString();
			String k = captchaField.getText().toString();
			// The PIN confirmation is not in the empty check; an empty confirmation is caught
			// later by the equality check.
			String[] fields = new String[] { p, e, i, k };
			int[] errors = new int[] { R.string.validate_phone_no, R.string.validate_email,
					R.string.validate_pin, R.string.validate_captcha};
			
			boolean valid = true;
			// Fields are checked in the order phone, email, PIN, captcha, and only the first empty
			// one is reported: with both email and captcha empty, only the email message appears.
			for (int m = 0, n = fields.length; m < n; m++) {
				if (fields[m].length() == 0) {
					showErrorMessage(getString(errors[m]), 0);
					valid = false;
					break;
				}
			}
			
			if (valid) {
				Pattern pattern = Pattern
						.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
				Matcher matcher = pattern.matcher(e);
				if (!matcher.matches()) {
					showErrorMessage(getString(R.string.validate_invalid_email), 0);
					valid = false;
				} else if (i.length() < 4) {
					showErrorMessage(getString(R.string.validate_invalid_pin_length), 0);
					valid = false;
				} else {
					pattern = Pattern.compile("^[0-9]+$");
					matcher = pattern.matcher(i);
					if (!matcher.matches()) {
						showErrorMessage(getString(R.string.validate_invalid_pin), 0);
						valid = false;
					} else {
						if (!i.equals(j)) {
							showErrorMessage(getString(R.string.validate_pin_not_match), 0);
							valid = false;
						}
					}
				}
			}
			if (valid) {
				// The loading view is shown before the request; RegisterCallback hides it on every
				// outcome it handles.
				setLoadingVisible(true);
				VipRequests.requestPinCode(new RegisterCallback(this), app.getMarkId(), p, e, i, k);
			}
		} else {
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
			dialogBuilder.setAcceptPolicyMessage();
			dialogBuilder.setPositiveButton(R.string.general_close, new DismissDialogListener(this));
			dialogBuilder.create().show();
		}
	}
	
	
	
	Captcha captcha;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		 	super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.vip_register_activity);
	        // app is assigned before the captcha is configured because configure takes the mark id
	        // from it.
	        app = ((MyApplication) getApplication());
	        
	        captcha = (Captcha) findViewById(R.id.dialog_vip_register_captcha_img);
	        captcha.configure(app.getMarkId(), this);
	        captcha.loadCaptcha();
	        
	        /*
			 * Prepare user inputs.
			 */
			phoneField = (EditTextWithClear) findViewById(R.id.dialog_vip_register_phoneno_txt);
			emailField = (EditTextWithClear) findViewById(R.id.dialog_vip_register_email_txt);
			pinField = (EditTextWithClear) findViewById(R.id.dialog_vip_register_pin_txt);
			pinConfirmField = (EditTextWithClear) findViewById(R.id.dialog_vip_register_pin_confirm_txt);
			// The numeric password variation exists only from API level 11; older devices get a
			// text password field, which still masks the PIN.
			if (Build.VERSION.SDK_INT >= 11) {
				pinField.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				pinConfirmField.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			} else {
				pinField.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				pinConfirmField.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			captchaField = (EditTextWithClear) findViewById(R.id.dialog_vip_register_captcha_txt);
			// The captcha is answered with digits, so the field uses a numeric keyboard.
			captchaField.setInputType(InputType.TYPE_CLASS_NUMBER);
			
			TextView infoText = (TextView) findViewById(R.id.vip_register_info_txt);
			infoText.setText(Html.fromHtml(getString(R.string.vip_register_info_txt)));
			phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
			emailField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			confirmButton = (Button) findViewById(R.id.vip_register_confirm_btn);
			
			policyCheckBox = (CheckBox) findViewById(R.id.accept_policy);
			policyText = (TextView) findViewById(R.id.policy);
			// The policy label is shown underlined and registered below as the link that opens the
			// policy page.
			policyText.setText(Html.fromHtml("<u><font><color=\"\">" + getString(R.string.vip_eula) + "</color></font></u>"));
			
			findViewById(R.id.button_back).setOnClickListener(new RegisterBackListener(this));
			
			confirmButton.setOnClickListener(new RegisterSubmitListener(this));
			
			findViewById(R.id.vip_have_acc_btn).setOnClickListener(new RegisterPinConfirmListener(this));
			
			policyText.setOnClickListener(new RegisterPolicyListener(this));
	 }
	 
	 private CheckBox policyCheckBox;
	 private TextView policyText;
	@Override
	public final void onResponse(JsonObjectPacket packet) {
		
	}
	
	@Override
	public final void onArrayResponse(JSONArray data) {
		
	}
	
}
