/*
 * Receives the fetched gift image and posts an ImageLoadedRunnable to the controller's handler,
 * but only while the receiving seat's player name is still a key in the activity's seats.
 */
package com.ixnevan.customviews.game;

import java.util.Observable;
import java.util.Observer;

final class ImageLoadObserver implements Observer {
	final GiftSendRunnable task;
	ImageLoadObserver(GiftSendRunnable task) {
		this.task = task;
	}
	@Override
	public final void update(Observable observable, Object data) {
		if (task.activity.seats.containsKey(task.fromSeat.getPlayer().name))
			task.controller.handler.post(new ImageLoadedRunnable(this, data));
	}
}
