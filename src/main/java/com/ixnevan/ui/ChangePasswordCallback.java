/*
 * Network callback for a password change that does no UI work itself. Success and two-argument
 * errors are wrapped in runnables and posted to the activity's handler, so dismissing the dialog
 * and showing messages run on that handler's thread. The error code is dropped.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class  ChangePasswordCallback implements ResponseCallback {
    final ChangePasswordActivity activity;

    //~ Constructors .....................................................................................................................

    ChangePasswordCallback(ChangePasswordActivity activity) {
    	this.activity = activity;
    }

    //~ Methods ..........................................................................................................................

    @Override
    public final void onResponse(JsonObjectPacket packet) {
    	// The raw packet is passed on unchanged; the success runnable decides between "ok" and
    	// "error".
    	activity.handler.post(new ChangePasswordSuccessRunnable(this, packet));
    }

    @Override
    public final void onError(String message, int code) {
    	activity.handler.post(new ChangePasswordErrorRunnable(this, message));
    }

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
