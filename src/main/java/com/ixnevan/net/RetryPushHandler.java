/*
 * Handles MSG traffic by command byte. Array responses with command -1 go to the session's
 * commandListener. Object pushes with command -4 go to pushBaiToListener when set, otherwise to
 * activityListener. Every other command is ignored in both directions.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;

final class RetryPushHandler implements PushHandler {
	final ClientSession owner;

	private RetryPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	RetryPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.MSG);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) throws org.json.JSONException {
		switch (packet.command) {
		case -1:
			if(this.owner.commandListener!=null)
				this.owner.commandListener.onResponse(packet.payload, packet.command, packet.jsonArray);
			break;
		}
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) throws org.json.JSONException {
		switch (packet.command) {
		case -4:
			// pushBaiToListener takes priority, so at most one listener receives each message
			// push; with neither listener set, the push is dropped silently.
			if(this.owner.pushBaiToListener!=null)
				this.owner.pushBaiToListener.onMessagePush(packet);
			else if(this.owner.activityListener!=null)
				this.owner.activityListener.onMessagePush(packet);
			break;
		}
	}
	
	
}
