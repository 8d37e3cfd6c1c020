/*
 * Passes the avatar upload's response text, unchanged, to the lobby's handleUploadAvatarResult.
 */
package com.ixnevan.ui;

import com.ixnevan.utils.upload.UploadListener;

/**
 * Hands the upload server's answer to the lobby.
 */
final class UploadAvatarListener implements UploadListener {
	final BaseLobby lobby;

	private UploadAvatarListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	/**
	 * The byte argument is not read; this constructor only delegates to the private one.
	 */
	UploadAvatarListener(BaseLobby lobby, byte ignored) {
		this(lobby);
	}

	@Override
	public final void onUploadFinished(String response) {
		lobby.handleUploadAvatarResult(response);
	}
}
