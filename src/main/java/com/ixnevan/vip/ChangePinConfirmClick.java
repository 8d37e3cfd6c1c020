/*
 * Click handler that hands the confirm tap on the change-PIN screen to
 * VipChangePinActivity.submitPinChange.
 */
package com.ixnevan.vip;

import android.view.View;

final class ChangePinConfirmClick	implements View.OnClickListener {
	
	final VipChangePinActivity activity;

	ChangePinConfirmClick(VipChangePinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.submitPinChange();
	}

}
