/*
 * A one-shot observer: it posts the received data to the seat's UI handler as the avatar image,
 * then unregisters itself from the observable.
 */
package com.ixnevan.customviews;

import java.util.Observable;
import java.util.Observer;

final class SeatImageObserver implements Observer {
	final SeatGeneral seatGeneral;

	SeatImageObserver(SeatGeneral seatGeneral) {
		this.seatGeneral = seatGeneral;
	}

	@Override
	public final void update(Observable observable, Object data) {
		seatGeneral.uiHandler.post(new SeatImageUpdater(this, data));
		observable.deleteObserver(this);
	}

}
