/*
 * Cancel button for the password change screen. It reports RESULT_OK to the starting activity and
 * closes the screen.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.view.View;

final class  ChangePasswordCancelListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	//~ Constructors .....................................................................................................................
	
	ChangePasswordCancelListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}
	
	//~ Methods ..........................................................................................................................
    
	@Override
	public final void onClick(View v) {
		// The result must be set before finish so that it is delivered when the activity closes.
		activity.setResult(Activity.RESULT_OK);
	    activity.finish();
	}
}
