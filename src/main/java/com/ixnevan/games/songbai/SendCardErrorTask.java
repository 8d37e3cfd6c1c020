/*
 * Runs on the activity handler after a card send completes. When the received message equals the
 * current user's name, the shown tile is removed from the seat's row; any other message leaves the
 * row as it is. A GameException from the removal is logged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.Logger;
import com.ixnevan.utils.GameException;

final class SendCardErrorTask implements Runnable {
	final SendCardCallback3 sendCardCallback3;
	final String val$msg;

	SendCardErrorTask(final SendCardCallback3 sendCardCallback3,
			String paramString) {
		this.sendCardCallback3 = sendCardCallback3;
		val$msg = paramString;
	}

	@Override
	public void run() {
		if (val$msg
				.equals(this.sendCardCallback3.showCardTask.activity.app
						.getCurrentUser().name))

			try {
				sendCardCallback3.seat.removeCardFromRow(
						sendCardCallback3.showCardTask.card, -1);

			} catch (GameException ex) {
				Logger.error("PhomActivity",
						"Error@onSentToASeat:" + ex.getMessage(), ex);
			}
	}
}
