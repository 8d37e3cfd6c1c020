/*
 * Maps action codes to Tienlen server requests and local seat changes. Each code either sends a
 * request with a listener from this package, whose reply is later applied to the activity, or acts
 * directly on the current user's PlayerSeat or through the handler. onAction returns true for
 * codes 0 to 7, except when action 3 finds no seat or no selection, and false for any other code.
 * onActionData and onActionSelected do nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.net.http.CardListByGameRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

final class TienlenActionHandler implements GameActionCallback {
    final TienlenActivity activity;

    TienlenActionHandler(TienlenActivity tienlenActivity) {
        this.activity = tienlenActivity;
    }

    @Override
    public final boolean onAction(int action, long time) {
        boolean handled;
        switch (action) {
            case 0:
                try {
                    // Code 0 sends a true bool request and code 1 a false one; both listeners feed
                    // postSeatUpdate but handle errors differently.
                    ServerRequests.sendBoolRequest(new RequestOkListener(this), true);
                } catch (RuntimeException e) {
                }
                handled = true;
                break;
            case 1:
                try {
                    ServerRequests.sendBoolRequest(new RequestErrorListener(this), false);
                } catch (RuntimeException e) {
                }
                handled = true;
                break;
            case 2:
                // Code 2 starts the game only when every seat is ready; otherwise it posts a
                // return to state 2.
                if (!this.activity.areAllSeatsReady()) {
                    this.activity.handler.post(new ActionPostRunnable(this));
                    handled = true;
                    break;
                }
                this.activity.onGameStart();
                handled = true;
                break;
            case 3:
                // The server check timer is cancelled before the play request, and
                // CardPlayListener restarts it on success.
                this.activity.checkServerTimer.cancel();
                try {
                    PlayerSeat seat = (PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
                    if (seat == null) {
                        handled = false;
                        break;
                    }
                    ArrayList<Tile> list = seat.getSelectedCards();
                    // An empty selection stays local: the controls go to state 4, the no-card
                    // message shows, and false is returned without sending a request.
                    if (list == null || list.size() == 0) {
                        this.activity.actionControls.setState(4);
                        this.activity.showErrorMessage(this.activity.getString(R.string.game_phom_havent_select_card_yet), -1);
                        handled = false;
                        break;
                    }
                    CardListByGameRequest.sendCardListByGame(new CardPlayListener(this), list, this.activity.gameType);
                } catch (Exception e) {
                }
                handled = true;
                break;
            case 4:
                try {
                    // Code 4 sends request code 7; if it fails, EnableButtonListener enables the
                    // main button again.
                    CardListByGameRequest.sendByGame(new EnableButtonListener(this), 7, this.activity.gameType);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                handled = true;
                break;
            case 5:
                ((PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name)).resetCards();
                ((PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name)).arrangeCards();
                handled = true;
                break;
            case 6:
                try {
                    // Code 6 sends request code 1, which TurnRequestListener answers.
                    CardListByGameRequest.sendByGame(new TurnRequestListener(this), 1, this.activity.gameType);
                } catch (RuntimeException e) {
                }
                handled = true;
                break;
            case 7:
                // When showNextDeal returns true, code 7 posts state 4 and sends nothing; only
                // otherwise does it send request code 6.
                if (TienlenActivity.showNextDeal(this.activity)) {
                    this.activity.handler.post(new StateRunnable(this));
                    handled = true;
                    break;
                }
                try {
                    CardListByGameRequest.sendByGame(new ActionRequestListener(this), 6, this.activity.gameType);
                } catch (RuntimeException e) {
                }
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> map) {
        return false;
    }

    @Override
    public final void onActionSelected(int state) {
    }
}
