/*
 * Dispatches one server reply by its payload code and command number: MWE 3 goes to the
 * avatar-update handler, MWE 4 to the upload handler, MSG 0 to the feedback handler, and any other
 * pair is ignored.
 */
package com.ixnevan.ui;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

/**
 * Handles the lobby's own server answers: avatar upload address (MWE 4), new avatar (MWE 3)
 * and feedback (MSG 0).
 */
final class LobbyResponseRunnable implements Runnable {
	final BaseLobby lobby;
	final JsonObjectPacket response;

	LobbyResponseRunnable(BaseLobby lobby, JsonObjectPacket response) {
		this.lobby = lobby;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			if (StringUtils.isEqual(response.payload, CommandCodes.MWE)) {
				switch (response.command) {
				case 3:
					lobby.handleUpdateAvatarResult(response);
					break;
				case 4:
					lobby.handleUploadResult(response);
					break;
				default:
					break;
				}
			} else if (StringUtils.isEqual(response.payload, CommandCodes.MSG) && response.command == 0) {
				lobby.handleFeedbackResult(response);
			}
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@processServerResponse:" + e.getMessage(), e);
		}
	}
}
