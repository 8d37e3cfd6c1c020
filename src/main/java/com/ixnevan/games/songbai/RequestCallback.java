/*
 * Handles the reply to the request sent by RequestClickListener. A success posts a PostResultTask
 * with the first ok string; either error form posts a PostErrorTask with the message. Both tasks
 * go to the activity's handler, which runs the button and notice updates.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RequestCallback implements ResponseCallback{
	final RequestClickListener handler;
	
	RequestCallback(RequestClickListener paramRequestClickListener){
		this.handler = paramRequestClickListener;
	}
	
	@Override
	public void onResponse(JsonObjectPacket packet)throws JSONException{
		   String okres = packet.getJsonArray("ok").getString(0);
	        this.handler.activity.handler.post(new PostResultTask(this, okres));
	}

	@Override
	public void onError(String message, int errCode){
		this.handler.activity.handler.post(new PostErrorTask(this, message));
	}
	@Override
	public void onError(String message, int errCode, String paramString1){
		onError(message, errCode);
	}
}
