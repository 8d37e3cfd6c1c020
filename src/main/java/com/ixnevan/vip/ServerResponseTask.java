/*
 * Runnable that dispatches one server packet to a VipBaseActivityOutGame handler chosen by payload
 * and command. HME with command 3 goes to processGameResponse, MWE with 0 to
 * processUpdateBalanceResponse, and MSG with 0 to processFeedbackResponse. Every other pair is
 * dropped.
 */
package com.ixnevan.vip;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

final class ServerResponseTask implements Runnable {
	
	final VipBaseActivityOutGame activity;
	
	final JsonObjectPacket response;

	ServerResponseTask(VipBaseActivityOutGame activity, JsonObjectPacket response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			if (StringUtils.isEqual(response.payload, CommandCodes.HME)) {
				switch (response.command) {
				case 3:
					activity.processGameResponse(response);
				// The handler case falls into default, which only returns, so no break is needed.
				default:
					return;
				}
			} else if (StringUtils.isEqual(response.payload, CommandCodes.MWE)) {
				switch (response.command) {
				case 0:
					activity.processUpdateBalanceResponse(response);
				default:
					return;
				}
			} else if (StringUtils.isEqual(response.payload, CommandCodes.MSG)) {
				switch (response.command) {
				case 0:
					activity.processFeedbackResponse(response);
				default:
					return;
				}
			}
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@processServerResponse:"	+ e.getMessage(), e);
		}
	}
}
