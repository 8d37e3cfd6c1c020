package com.ixnevan.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixnevan.games.data.ProfileData;

/**
 * Opens the SMS composer to invite the chosen phone contact, with the free-chips message
 * (its "%s" is the user's name).
 */
final class SmsInviteRunnable implements Runnable {
	final ContactActivity activity;
	final ProfileData contact;

	SmsInviteRunnable(ContactActivity activity, ProfileData contact) {
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public final void run() {
		// The format is applied only when it holds %s. A text without it is sent as it is.
		String body = activity.smsFormat.contains("%s")
				? String.format(activity.smsFormat, activity.app.getCurrentUser().name) : activity.smsFormat;
		try {
			// smsto: takes the recipient from contact.avatarUrl.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.avatarUrl));
			intent.putExtra("sms_body", body);
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.buychip_sms_composer_error), Toast.LENGTH_LONG).show();
		}
	}
}
