/*
 * Dispatches a server reply on the out-game activity: only a reply whose payload equals
 * CommandCodes.MSG and whose command is 0 is handled, by executeSendFeedbackResult.
 */
package com.ixnevan.ui;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

final class ProcessResponseRunnable implements Runnable {
	final JsonObjectPacket response;
	final BaseActivityOutGame activity;

	ProcessResponseRunnable(final BaseActivityOutGame activity,
			final JsonObjectPacket r) {
		this.activity = activity;
		this.response = r;
	}

	@Override
	public final void run() {
		try {
			if (StringUtils.isEqual(response.payload, CommandCodes.MSG)) {
				switch (response.command) {
				case 0:
					BaseActivityOutGame.executeSendFeedbackResult(this.activity, this.response);
					break;
				default:
					break;
				}
			}
		} catch (final Exception e) {
			Logger.error("BaseActivity",
					"Error@processServerResponse:" + e.getMessage(), e);
		}
	}
}
