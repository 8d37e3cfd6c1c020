/*
 * Sends a click on the change-PIN screen's back view to VipChangePinActivity.onBackPressed.
 */
package com.ixnevan.vip;

import android.view.View;

final class ChangePinBackClick implements View.OnClickListener {
	
	final VipChangePinActivity activity;

	ChangePinBackClick(VipChangePinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}

}
