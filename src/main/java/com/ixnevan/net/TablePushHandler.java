/*
 * Forwards every TSA object push, regardless of command byte, to the session's pushBaiToListener
 * as a transaction push, and discards array responses. ServerRequests.sendShopItemRequest sends on
 * TSA command 0. Without a listener, the push is logged and lost.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class TablePushHandler implements PushHandler {
	final ClientSession owner;

	private TablePushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	TablePushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}

	@Override
	public final String getCommandName() {
		return new String(CommandCodes.TSA);
	}
	
	@Override
	public final void handleResponse(JsonArrayPacket packet) {
		
	}
	
	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) throws JSONException {
		if(this.owner.pushBaiToListener!=null){
			this.owner.pushBaiToListener.onTransactionPush(packet);
		}
		else{
			Logger.log("pushBaiToListener is null");
		}
			
	}
	
	
}
