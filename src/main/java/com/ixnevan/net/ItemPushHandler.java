/*
 * Inherits the phomListener routing for array responses and answers to the TLN command name
 * instead of PHM; owner and pushListener are the same session.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;

final class ItemPushHandler extends BaseServerPushHandler {
	final ClientSession owner;

	private ItemPushHandler(ClientSession paramClientSession) {
		super(paramClientSession, (byte) 0);
		this.owner = paramClientSession;
	}

	ItemPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.TLN);
	}
	
}
