/*
 * Screen that shows the user's token and lets them submit a phone number and an email address.
 * onCreate binds the fields and hides the gold and ID panels when AppConfig.showGoldAndId is
 * false. It then shows the loading indicator and sends a request keyed by the current user's name,
 * with AccountInfoLoadCallback receiving the reply. autoLogin checks both inputs and, only if they
 * pass, shows loading and sends them with the five code fields through
 * SocialRequest.sendSevenFields. Replies come through the callback objects, so the onResponse and
 * onArrayResponse overrides here do nothing.
 */
package com.ixnevan.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.AppConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class AccountInfoActivity extends BaseActivity {
	EditTextWithClear phoneField, emailField;
	private TextView idText;
	TextView goldText;
	private Button confirmButton;

	/**
	 * These are package-private and autoLogin sends them as they are. This class never assigns
	 * them, so they go out as empty strings unless something in the package sets them.
	 */
	String topUpCode = "";
	String extraCode1 = "";
	String extraCode2 = "";
	String extraCode3 = "";
	String extraCode4 = "";

	@Override
	public final void onArrayResponse(JSONArray data) {
	}

	@Override
	public final void onResponse(JsonObjectPacket response) {
	}

	@Override
	public final void applyBackground() {
		try {
			// A layout without activity_root gives a NullPointerException, and decoding a large
			// drawable can run out of memory. Both are only logged, so the screen stays open
			// without its background.
			findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	
	protected final void autoLogin() {
		boolean flag = true;

		String phoneNumber = phoneField.getText().toString();
		String email = emailField.getText().toString();

		final String[] requiredFields = new String[] { phoneNumber, email };
		final int[] messages = { R.string.validate_phone_no, R.string.validate_email };

		// Fields are checked in order and the loop stops at the first empty one, so only one
		// message shows. For example, if both are empty, only validate_phone_no appears. The phone
		// number is only checked for being non-empty, never for its format.
		for (int i = 0; i < requiredFields.length; i++) {
			if (requiredFields[i].length() == 0) {
				showErrorMessage(getString(messages[i]), 0);
				flag = false;
				break;
			}
		}

		if (flag) {
			Pattern p = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				flag = false;
				showErrorMessage(getString(R.string.validate_invalid_email), 0);
			}
		}

		if (flag) {
			setLoadingVisible(true);
			SocialRequest.sendSevenFields(new AccountInfoCallback(this), topUpCode, phoneNumber, email, extraCode1, extraCode2, extraCode3, extraCode4);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_account_activity);

		phoneField = (EditTextWithClear) findViewById(R.id.vip_account_phoneno_txt);
		emailField = (EditTextWithClear) findViewById(R.id.vip_account_email_txt);
		idText = (TextView) findViewById(R.id.vip_account_id_txt);
		idText.setText(app.getToken());
		goldText = (TextView) findViewById(R.id.vip_account_gold_txt);

		phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
		emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		confirmButton = (Button) findViewById(R.id.vip_account_confirm_btn);

		if (!AppConfig.showGoldAndId) {
			findViewById(R.id.account_info_panel_gold).setVisibility(View.GONE);
			findViewById(R.id.account_info_panel_id).setVisibility(View.GONE);
		}

		findViewById(R.id.button_back).setOnClickListener(new AccountInfoBackListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		setLoadingVisible(true);
		SocialRequest.sendMessage(new AccountInfoLoadCallback(this), app.getCurrentUser().name);
		applyBackground();
	}
}
