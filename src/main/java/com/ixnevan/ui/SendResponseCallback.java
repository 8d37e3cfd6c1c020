/*
 * Handles the reply to a message send: a reply whose payload equals CommandCodes.MSG with command
 * 0 goes to the before-login feedback handler, reached through the SendClickListener parent; any
 * other reply and both error callbacks are ignored.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.StringUtils;

final class SendResponseCallback implements ResponseCallback {
	final SendClickListener parent;
	
	SendResponseCallback(final SendClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket p) {
		if (StringUtils.isEqual(p.payload, CommandCodes.MSG)) {
			switch (p.command) {
			case 0:
				BaseActivityBeforeLogin.executeSendFeedbackResult(this.parent.activity, p);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public final void onError(final String er, final int sv) {
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
	}
}
