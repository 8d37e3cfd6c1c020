/*
 * Handles SBI array responses in one of two modes, chosen by whether the session has a
 * pushBaiToListener. With one set, commands 7, 2, 4 and 3 reach its cash, server data, server list
 * and message callbacks. Without one, only command 7 is acted on, by updating cash directly.
 */
package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;

import org.json.JSONException;

final class GamePushHandler implements PushHandler {
	final ClientSession owner;

	private GamePushHandler(ClientSession paramClientSession) {
		this.owner = paramClientSession;
	}

	GamePushHandler(ClientSession clientSession, byte b) {
		this(clientSession);
	}
	
	@Override
	public final String getCommandName() {
		return new String(CommandCodes.SBI);
	}

	@Override
	public final void handleResponse(JsonArrayPacket packet) throws JSONException {
		if(this.owner.pushBaiToListener == null){
			switch(packet.command){
			case 7:
				// Index 0 equal to 1 gates the update and index 4 supplies the cash, so
				// [1,0,0,0,5000] sets 5000. A failed cast or setCash call is only printed, while a
				// missing index throws JSONException to the caller.
				if(packet.getInt(0)==1){
					long cash = packet.getLong(4);
					try {
						((MyApplication)((BaseActivity)this.owner.activityListener).getApplication()).setCash(cash);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}else{
			switch(packet.command){
			case 7:
				this.owner.pushBaiToListener.onCashUpdate(packet.jsonArray);
				break;
			case 2:
				this.owner.pushBaiToListener.onServerData(packet.jsonArray);
				break;
			case 4:
				this.owner.pushBaiToListener.onServerList(packet.jsonArray);
				break;
			case 3:
				this.owner.pushBaiToListener.onServerMessage(packet.getString(0), packet.getInt(1));
				break;
			}
		}
	}

	@Override
	public final void handlePush(com.ixnevan.net2.JsonObjectPacket packet) {
	}
	
}
