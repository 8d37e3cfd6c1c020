/*
 * Keeps the inherited PHM routing to phomListener unchanged and only registers it under the TLB
 * command name; owner holds the same session as pushListener.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;

final class FriendPushHandler extends BaseServerPushHandler {
	final ClientSession owner;

	private FriendPushHandler(ClientSession paramClientSession) {
		super(paramClientSession, (byte) 0);
		this.owner = paramClientSession;
	}

	FriendPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public final String getCommandName() {
		return new String(CommandCodes.TLB);
	}
	
}
