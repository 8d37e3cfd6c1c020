/*
 * On click, disables the request button and sends a string request for the activity's table
 * through VoteRequests. The RequestCallback passed with it re-enables the button when a reply or
 * error arrives.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.net.http.VoteRequests;

import org.json.JSONException;

final class RequestClickListener implements View.OnClickListener{
	final ChuongActivity activity;
	
	RequestClickListener(final ChuongActivity paramChuongActivity){
		this.activity = paramChuongActivity;
	}
	
	@Override
	public void onClick(View v) {
		  // This (false, true) state is undone by the (true, false) call in PostResultTask or
		  // PostErrorTask.
		  this.activity.requestChuongButton.setEnabledState(false, true);
		  try {
	          VoteRequests.sendStringRequest(new RequestCallback(this), this.activity.tableName);
	          return;
      } catch (JSONException localJSONException) {
    	  
      }
	}
}
