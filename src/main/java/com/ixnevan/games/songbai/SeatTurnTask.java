/*
 * Removes a user's seat when run. If that user is the current one, the seats are refreshed and the
 * controls set to state -1.
 */
package com.ixnevan.games.songbai;

final class SeatTurnTask implements Runnable {
	final 		ChuongActivity activity;
	final  	String			userId;
	
	SeatTurnTask(final ChuongActivity activity2,  String uId){
		this.activity = activity2;
		this.userId = uId;
	}
	
	@Override
	public void run(){
		int i = this.activity.removeSeat(this.userId);
		int j = 0;
		if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
			j = 1;
		}
		if (this.userId.equals(this.activity.app.getCurrentUser().name)) {
			this.activity.refreshSeats();
			this.activity.actionControls.setState(-1);
		} else if (i != -1){
			this.activity.addSeatHolder(i, j);
		}
	}
}
