/*
 * Reuses the base handler's phomListener routing unchanged and differs only by returning MAU as
 * its command name; owner duplicates the inherited session reference.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;

final class MailPushHandler extends BaseServerPushHandler {
	final ClientSession owner;

	private MailPushHandler(ClientSession paramClientSession) {
		super(paramClientSession, (byte) 0);
		this.owner = paramClientSession;
	}

	MailPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.MAU);
	}
	
	
}
