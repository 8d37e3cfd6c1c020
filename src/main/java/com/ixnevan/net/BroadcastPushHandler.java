/*
 * Handles UDT traffic for a ClientSession. Object pushes go to the session's commandListener as
 * the command byte plus the parsed JSON object, and array responses are dropped. When no listener
 * is set, the push is logged and lost.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

final class BroadcastPushHandler implements PushHandler {
	final ClientSession owner;

	private BroadcastPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	BroadcastPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public final String getCommandName() {
		return new String(CommandCodes.UDT);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) {
		
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) throws org.json.JSONException {
		if(this.owner.commandListener!=null){
			this.owner.commandListener.onPush(packet.command, packet.jsonObject);
		}
		else{
			Logger.log("pushBaiToListener is null");
		}
	}
	
	
}
