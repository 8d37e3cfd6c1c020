/*
 * Forwards every LVL object push, whatever its command byte, to the session's pushBaiToListener
 * through onLevelPush, logging that listener's hash code first. Array responses are ignored, and
 * when no listener is set the push is only logged.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

final class LevelPushHandler implements PushHandler {
	final ClientSession owner;

	private LevelPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	LevelPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.LVL);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) {
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) throws org.json.JSONException {
		if(this.owner.pushBaiToListener!=null){
			Logger.log("LVLPush: " + this.owner.pushBaiToListener.hashCode());
			this.owner.pushBaiToListener.onLevelPush(packet);
		}
		else
			Logger.log("PUSH BAI TO LISTENER IS NULL");
	}
	
	
}
