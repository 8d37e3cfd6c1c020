/*
 * Reacts to the choice value reported by the current user's seat for the option registered in
 * MauBinhSortCallback. A value of -1 sends an indexed-list request with 0, marks the seat as
 * loading, hides the callback's cards, leaves arrange mode and sets the controls to 5. A value of
 * 0 sends the request with 1 and sets the controls to 7. Any other value does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.net.http.CardListRequest;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

final class MauBinhChoiceObserver implements Observer {
    final MauBinhSortCallback callback;

    MauBinhChoiceObserver(MauBinhSortCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // obj must be an Integer. Any other type throws ClassCastException here.
        int i = ((Integer) obj).intValue();
        if (i == -1) {
            try {
                // A runtime failure of the request is printed, and the UI updates below still run.
                CardListRequest.sendIndexedList(callback.activity.sessionListener, 0);
            } catch (RuntimeException jsonexception) {
                jsonexception.printStackTrace();
            }
            ((PlayerSeat) callback.activity.seats.get(callback.activity.app.getCurrentUser().name)).onLoadingChanged(true);
            ((PlayerSeat) callback.activity.seats.get(callback.activity.app.getCurrentUser().name)).hideCards(callback.cards);
            MauBinhActivity.setArrangeMode(callback.activity, false);
            callback.activity.actionControls.setState(5);
        } else if (i == 0) {
            try {
                CardListRequest.sendIndexedList(callback.activity.sessionListener, 1);
            } catch (RuntimeException jsonexception1) {
                jsonexception1.printStackTrace();
            }
            callback.activity.actionControls.setState(7);
        }
    }
}
