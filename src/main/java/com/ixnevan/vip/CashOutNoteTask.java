/*
 * Runnable that logs a note message, writes it into the cash-out screen's note view and then
 * notifies the activity.
 */
package com.ixnevan.vip;

import com.ixnevan.utils.Logger;

final class CashOutNoteTask implements Runnable {
	
	final String message;
	final VipCashOutActivity activity;

	CashOutNoteTask(VipCashOutActivity activity,String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Logger.debug((new StringBuilder()).append("Note: ").append(message).toString());	
		activity.noteText.setText(message);
		// This is called after setText, so the activity already sees the new note in place.
		activity.onNoteUpdated();
	}
}
