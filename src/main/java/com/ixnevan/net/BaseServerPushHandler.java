/*
 * Routes every PHM array response to the session's phomListener, passing the packet's command byte
 * and the whole packet, and only logs when no listener is set; object pushes are ignored. Several
 * subclasses reuse this routing under other command names.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

class BaseServerPushHandler implements PushHandler {
	final ClientSession pushListener;

	private BaseServerPushHandler(ClientSession paramClientSession) {
		this.pushListener = paramClientSession;
	}

	BaseServerPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public String getCommandName() {
		return new String(CommandCodes.PHM);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) throws org.json.JSONException {
		if (this.pushListener.phomListener != null)
			this.pushListener.phomListener.onResponse(packet.command, packet);
		else
			Logger.log("ServerPush", "phomListener is Null");
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) {
	}
	
	
}
