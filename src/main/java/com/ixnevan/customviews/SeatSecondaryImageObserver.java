/*
 * A one-shot observer: it posts the received data to the seat's UI handler as the gift image, then
 * unregisters itself from the observable.
 */
package com.ixnevan.customviews;

import java.util.Observable;
import java.util.Observer;

final class SeatSecondaryImageObserver implements Observer {
	final SeatGeneral seatGeneral;

	SeatSecondaryImageObserver(SeatGeneral seatGeneral) {
		this.seatGeneral = seatGeneral;
	}

	@Override
	public final void update(Observable observable, Object data) {
		seatGeneral.uiHandler.post(new SeatSecondaryImageUpdater(this, data));
		observable.deleteObserver(this);
	}

}
