/*
 * Forwards every LGI array response to the session's commandListener with the raw payload, command
 * byte and parsed array, whatever the command. Object pushes are ignored, and with no listener
 * responses are dropped without logging.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;

final class ChatPushHandler implements PushHandler {
	final ClientSession owner;

	private ChatPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	ChatPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.LGI);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) throws org.json.JSONException {
		if (this.owner.commandListener != null)
			this.owner.commandListener.onResponse(packet.payload, packet.command, packet.jsonArray);
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) {
	}
	
	
}
