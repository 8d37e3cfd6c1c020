/*
 * Same dialer action as the card-provider screen's listener, used here for the notification list:
 * it builds a tel: URI from the hotline_number string resource.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dials the customer-care hotline.
 */
final class HotlineClickListener2 implements View.OnClickListener {
	final NotificationListActivity activity;

	HotlineClickListener2(NotificationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.hotline_number))));
	}
}
