/*
 * Runs on the activity's handler after a successful request. It applies the same button reset as
 * the error path and shows the first string of the packet's ok array unless it is null or empty.
 */
package com.ixnevan.games.songbai;

final class PostResultTask implements Runnable{
	final  RequestCallback parent;
	final String message;
	PostResultTask(final RequestCallback paramRequestCallback, String paramString){
		this.parent = paramRequestCallback ;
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
