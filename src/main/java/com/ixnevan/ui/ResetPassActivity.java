/*
 * Shows the password-reset screen by binding the get-password button, the username and email
 * fields, and the help and back buttons to their listeners. validateInput and showErrorDialog are
 * static helpers that take the activity as an argument. validateInput returns a list that is empty
 * unless both fields are empty, and showErrorDialog joins that list into a single dialog message.
 * The JSON response handlers are left empty.
 */
package com.ixnevan.ui;

import android.os.Bundle;

import com.ixnevan.customviews.ButtonBack;
import com.ixnevan.customviews.ButtonHelp;
import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net2.JsonObjectPacket;

import java.util.ArrayList;

import org.json.JSONArray;

public class ResetPassActivity extends BaseActivity {
	ButtonProgress getPassButton;
	EditTextWithClear usernameTxt, emailTxt;
	private ButtonBack backButton;
	private ButtonHelp helpButton;

	// an error is reported only when both username and email are empty
	static ArrayList<String> validateInput(ResetPassActivity activity, String username, String email) {
		ArrayList<String> errors = new ArrayList<>();
		if (username.length() == 0 && email.length() == 0) {
			errors.add(activity.getString(R.string.resetpassword_error_info_not_filled));
		}
		return errors;
	}

	/**
	 * Puts a newline between items but none after the last one; for errors "a" and "b" the message
	 * is "a\nb". An empty list gives an empty message.
	 */
	static void showErrorDialog(ResetPassActivity activity, ArrayList<String> errors) {
		DialogBuilder builder = new DialogBuilder(activity);
		StringBuilder message = new StringBuilder();
		int size = errors.size();
		for (int i = 0; i < size; i++) {
			message.append(errors.get(i));
			if (i < size - 1) {
				message.append("\n");
			}
		}
		builder.setMessage(message.toString());
		builder.setPositiveButton(activity.getString(R.string.general_close), new ResetPassDismissListener(activity));
		builder.buildLinearDialog().show();
	}

	@Override
	public final void onResponse(JsonObjectPacket response) {
	}

	@Override
	public final void onArrayResponse(JSONArray response) {
	}

	@Override
	public final void onError(JsonObjectPacket err) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Load layout for this activity
		setContentView(R.layout.login_forgetpassword);

		getPassButton = (ButtonProgress) findViewById(R.id.login_get_pass);
		usernameTxt = (EditTextWithClear) findViewById(R.id.forgetpassword_user);
		emailTxt = (EditTextWithClear) findViewById(R.id.forgetpassword_email);
		backButton = (ButtonBack) findViewById(R.id.back);
		helpButton = (ButtonHelp) findViewById(R.id.help);

		// Add onClickListener
		getPassButton.setEnabled(true);
		getPassButton.setOnClickListener(new ResetPassClickListener(this));
		helpButton.setOnClickListener(new ResetPassDialogListener(this));
		backButton.setOnClickListener(new ResetPassBackListener(this));

		// set background
		applyBackground();
	}
}
