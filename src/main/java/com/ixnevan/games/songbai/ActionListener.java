/*
 * Turns numeric action codes from the game controls into work. onAction switches on the code and
 * either changes the activity's control state, sends a server request whose callback object
 * receives this listener, or acts on the local player's seat directly. The activity is the shared
 * state: its countdown timer, action controls, seat map keyed by user name, handler and game type
 * are all read through the activity field. Codes -2 through 7 report true, except when the local
 * seat is missing or has no selected cards; any other code reports false.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.net.http.CardListByGameRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

final class ActionListener implements GameActionCallback {

    final XamActivity activity;

    ActionListener(XamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(int state) {
    }

    /**
     * Extra data is never consumed here; returning false reports it as not handled.
     */
    @Override
    public boolean onActionData(HashMap<String, Object> extras) {
        return false;
    }

    @Override
    public boolean onAction(int type, long value) {
        boolean handled;
        switch (type) {
            // The countdown is cancelled first because each tick of the turn timer calls
            // inflateLayout with a remaining count, which would redraw over the -1 set next.
            case -2:
                if (this.activity.countDownTimer != null) {
                    this.activity.countDownTimer.cancel();
                }

                this.activity.actionControls.inflateLayout(-1);

                try {
                    // A RuntimeException from the request is printed and swallowed, and the code
                    // is still reported as handled.
                    CardListByGameRequest.sendIndexOnly(new ChipActionCallback(this), 1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                handled = true;
                break;
            case -1:
                if (this.activity.countDownTimer != null) {
                    this.activity.countDownTimer.cancel();
                }

                this.activity.actionControls.setState(-1);

                try {
                    CardListByGameRequest.sendIndexOnly(new NoopCallback(this), 0);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                handled = true;
                break;
            // Codes 0 and 1 send the same boolean request with opposite values and different
            // callbacks; any RuntimeException is dropped silently.
            case 0:
                try {
                    ServerRequests.sendBoolRequest(new RefreshCallback(this), true);
                } catch (RuntimeException ignored) {
                }
                handled = true;
                break;
            case 1:
                try {
                    ServerRequests.sendBoolRequest(new ErrorMessageCallback(this), false);
                } catch (RuntimeException ignored) {
                }
                handled = true;
                break;
            // When some seat is not ready, the state change is queued on the handler through
            // TurnPostRunnable instead of starting the game.
            case 2:
                if (this.activity.areAllSeatsReady()) {
                    this.activity.onGameStart();
                } else {
                    this.activity.handler.post(new TurnPostRunnable(this));
                }
                handled = true;
                break;
            case 3:
                try {
                    // The seat map is keyed by user name, so the local seat is looked up by the
                    // current user's name.
                    PlayerSeat seat = (PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
                    if (seat == null) {
                        handled = false;
                        break;
                    }

                    ArrayList<Tile> selected = seat.getCards();
                    // A null or empty selection sets state 4, shows the no-card-selected message
                    // and returns false without any request.
                    if (selected == null || selected.size() == 0) {
                        this.activity.actionControls.setState(4);
                        this.activity.showErrorMessage(this.activity.getString(R.string.game_phom_havent_select_card_yet), -1);
                        handled = false;
                        break;
                    }

                    // Any exception in this block is swallowed, and the code is then still
                    // reported as handled.
                    CardListByGameRequest.sendCardListByGame(new TurnCallback(this), selected, this.activity.gameType);
                } catch (Exception ignored) {
                }
                handled = true;
                break;
            case 4:
                try {
                    CardListByGameRequest.sendByGame(new EnableButtonCallback(this), 7, this.activity.gameType);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                handled = true;
                break;
            case 5:
                // Assumes the local player's seat exists and is a PlayerSeat; this unlocks cards
                // locked by CardMoveAnimator without a server call.
                PlayerSeat playerSeat = (PlayerSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
                playerSeat.unlockCards();
                handled = true;
                break;
            case 6:
                try {
                    CardListByGameRequest.sendByGame(new ResultCallbackWithMessage(this), 1, this.activity.gameType);
                } catch (RuntimeException ignored) {
                }
                handled = true;
                break;
            case 7:
                // While pending cards remain to be shown, an EndTurnActionTask is queued and no
                // request is sent.
                if (XamActivity.showNextPendingCards(this.activity)) {
                    this.activity.handler.post(new EndTurnActionTask(this));
                    handled = true;
                    break;
                }
                try {
                    CardListByGameRequest.sendByGame(new ResultCallbackWithNext(this), 6, this.activity.gameType);
                } catch (RuntimeException ignored) {
                }
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
