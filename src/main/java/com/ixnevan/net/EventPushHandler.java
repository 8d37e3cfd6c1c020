/*
 * Handles INV array responses by forwarding only command 2 to the session's commandListener with
 * payload, command and array. Other commands and all object pushes are ignored.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.AppConfig;

final class EventPushHandler implements PushHandler {
	final ClientSession owner;

	private EventPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	EventPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.INV);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) throws org.json.JSONException {
		// While AppConfig.suppressRoomUpdates is true, every INV response is dropped, command 2
		// included, so the listener receives nothing.
		if (AppConfig.suppressRoomUpdates)
			return;
		switch (packet.command) {
		case 2:
			if (this.owner.commandListener != null)
				this.owner.commandListener.onResponse(packet.payload, packet.command, packet.jsonArray);
			return;
		}
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) {
	}
	
	
}
