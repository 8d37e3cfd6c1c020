/*
 * Passes the ok array of a response to onPlayerResults. The two-argument error is ignored. The
 * three-argument error shows its message on the UI thread only when roundId is the activity's
 * current round, so errors for any other round show nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RequestResponseListener implements ResponseCallback{
    final ChuongActivity activity;
    
    RequestResponseListener(final ChuongActivity activity2){
    	this.activity = activity2;
    }
    
    @Override
    public void onResponse(JsonObjectPacket packet)throws JSONException{
    	this.activity.onPlayerResults(packet.getJsonArray("ok"));
    }
    @Override
    public void onError(String str, int i){
        
    }
    
    @Override
    public void onError(String message, int code, String roundId){
    	if (this.activity.isCurrentRound(roundId)){
    		this.activity.runOnUiThread(new ShowErrorTask(this, message));
    	}
    }
}
