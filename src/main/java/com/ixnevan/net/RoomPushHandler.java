/*
 * Dispatches GME array responses by command byte to listeners on the owning session. Commands 0, 1
 * and 5 go to activityListener and command 12 goes to phomListener. Every other command, and every
 * object push, is ignored.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.AppConfig;

import org.json.JSONException;

final class RoomPushHandler implements PushHandler {
	final ClientSession owner;

	private RoomPushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	RoomPushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public final String getCommandName() {
		return new String(CommandCodes.GME);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) throws JSONException {
		switch (packet.command) {
		case 0:
			// Only room info and member lists honour AppConfig.suppressRoomUpdates; game-created
			// and command 12 responses are still delivered while updates are suppressed.
			if (!AppConfig.suppressRoomUpdates && this.owner.activityListener != null)
				this.owner.activityListener.onRoomInfo(packet.getString(0), packet.getString(1));
			break;
		case 1:
			if(!AppConfig.suppressRoomUpdates && this.owner.activityListener!=null)
				this.owner.activityListener.onRoomMembers(packet.jsonArray);
			break;
		case 5:
			if(this.owner.activityListener!=null)
				this.owner.activityListener.onGameCreated(packet.jsonArray);
			break;
		case 12:
			if(this.owner.phomListener!=null)
				this.owner.phomListener.onResponse(packet.command, packet);
			break;
		default:
			break;
		}
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) {
	}
	
	
}
