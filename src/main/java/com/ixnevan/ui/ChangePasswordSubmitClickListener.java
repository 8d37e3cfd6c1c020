/*
 * Click listener on the password screen that only calls the activity's goToLogin. Any further step
 * happens inside that method, because this listener passes no data along.
 */
package com.ixnevan.ui;

import android.view.View;

final class  ChangePasswordSubmitClickListener implements View.OnClickListener {
	final ChangePasswordActivity activity;
	
	//~ Constructors .....................................................................................................................
	
	ChangePasswordSubmitClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onClick(View v) {
		activity.goToLogin();
	}
}
