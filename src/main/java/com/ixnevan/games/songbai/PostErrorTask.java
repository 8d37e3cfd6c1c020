/*
 * Runs on the activity's handler after a request error. It re-enables the request button with
 * setEnabledState(true, false) and shows the error text unless it is null or empty.
 */
package com.ixnevan.games.songbai;

final class PostErrorTask implements Runnable{
	final RequestCallback parent;
	final String message;
	
	PostErrorTask(final RequestCallback paramRequestCallback, String paramString){
		parent = paramRequestCallback ;
		this.message = paramString;
	}
	@Override
	public void run(){
		parent.handler.activity.requestChuongButton.setEnabledState(true, false);
		if ((this.message != null) && (this.message.length() > 0)){ 
			parent.handler.activity.showNotice(this.message);
		}
	}
	
}
