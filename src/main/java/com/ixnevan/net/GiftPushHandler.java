/*
 * Keeps the base routing of array responses to phomListener and only changes the command name to
 * XAM; owner refers to the same session as pushListener.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;

final class GiftPushHandler extends BaseServerPushHandler {
	final ClientSession owner;

	private GiftPushHandler(ClientSession paramClientSession) {
		super(paramClientSession, (byte) 0);
		this.owner = paramClientSession;
	}

	GiftPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public final String getCommandName() {
		return new String(CommandCodes.XAM);
	}

	
}
