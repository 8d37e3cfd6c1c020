/*
 * Invite button listener on the contact screen that only shows the shared "coming soon" string as
 * a short toast and sends no request.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.Toast;

final class  ContactInviteClickListener implements View.OnClickListener {
	final ContactActivity activity;

	//~ Constructors .........................................................................................................................

	ContactInviteClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void onClick(View v) {
		// The activity is used only to read that string and to supply the application context.
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.general_coming_soon),
				       Toast.LENGTH_SHORT).show();
	}
}
