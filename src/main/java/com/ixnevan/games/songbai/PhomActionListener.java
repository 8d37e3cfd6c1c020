/*
 * Maps action codes from the Phom game controls to server requests and UI steps. onAction switches
 * on the type. Types 7 and 8 send a boolean request, and 9 either starts the game or posts a state
 * change. Types 10 through 15 send card requests whose callback classes handle the replies and
 * post UI tasks on the activity handler. It returns true for handled types, and false for unknown
 * types and for the early exits in 11 and 12.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.net.http.CardRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

final class PhomActionListener implements GameActionCallback {

	/**
	 * The activity.
	 */

	final PhomActivity activity;

	PhomActionListener(final PhomActivity phomActivity) {
		activity = phomActivity;
	}

	@Override
	public final void onActionSelected(int currentState) {

	}

	@Override
	public final boolean onAction(int type, long code) {
		switch (type) {
		case 7:
			try {
				// Exceptions thrown while sending are caught here, so the action still reports
				// true even if the request never went out.
				ServerRequests.sendBoolRequest(new SimpleForwardCallback(this),
						true);
			} catch (final RuntimeException ex) {
			}
			return true;

		case 8:
			try {
				ServerRequests.sendBoolRequest(new ForwardResultCallback(this),
						false);
			} catch (final RuntimeException ex) {
			}
			return true;

		// When areAllSeatsReady returns false, ShowRoundEndTask sets state 13 on the handler
		// instead of starting the game.
		case 9:
			if (!activity.areAllSeatsReady()) {
				activity.handler.post(new ShowRoundEndTask(this));
			} else {
				activity.onGameStart();
			}
			return true;

		case 10:
			// The selection indicator is hidden before the empty type-1 request.
			// TurnResultCallback then deals the returned cards, or shows the error and may restore
			// state 10.
			activity.handler.post(new HideButtonsTask(this));

			try {
				CardRequest.sendEmptyWithType(new TurnResultCallback(this), 1);
			} catch (final RuntimeException ex) {
			}

			return true;

		case 11:
			activity.handler.post(new DisableButtonsTask(this));

			try {
				final PlayerSeat seat = (PlayerSeat) activity.seats.get(
						activity.app.getCurrentUser().name);
				// With no seat for the current user this returns false, but the indicator hide has
				// already been posted.
				if (seat == null) {
					return false;
				}

				final ArrayList<Tile> cardList = seat.getCardList();
				// Copies the seat's card list into an array for sendCards; an empty list sends a
				// zero-length array.
				final Tile[] cards = new Tile[cardList.size()];

				for (int i = 0; i < cards.length; ++i) {
					cards[i] = cardList.get(i);
				}

				// On success SeatTurnCallback passes the ok array to PhomActivity.postCardUpdate;
				// on error it restores state 10 through a handler task.
				CardRequest.sendCards(new SeatTurnCallback(this), cards);

			} catch (final Exception ex) {
			}
			return true;

		case 12: {
			try {
				final PlayerSeat playerSeat = (PlayerSeat) activity.seats.get(
						activity.app.getCurrentUser().name);
				if (playerSeat == null) {
					return false;
				}

				final ArrayList<Tile> cardList = playerSeat.getCardList();

				// Exactly one card must be chosen. None gives one error with code -1, and two or
				// more give another with code 1. In both cases submit is re-enabled on the handler
				// and false is returned without sending.
				if (cardList == null || cardList.size() == 0) {
					activity.showErrorMessage(
							activity.getString(R.string.game_phom_havent_select_card_yet),
							-1);
					activity.handler.post(new EnableSubmitTask(this));
					return false;
				}

				if (cardList.size() > 1) {
					activity.showErrorMessage(
							activity.getString(R.string.game_phom_too_many_card),
							1);
					activity.handler
							.post(new EnableSubmitAfterWarningTask(this));
					return false;
				}

				// The server check timer is cancelled before the card goes out; PlayCardCallback
				// starts it again after a successful reply.
				activity.checkServerTimer.cancel();

				CardRequest.sendCard(new PlayCardCallback(this),
						cardList.get(0));
			} catch (final Exception e) {
			}
			return true;
		}

		case 13: {
			// The timer is cancelled before the type-3 request as well; its reply goes directly to
			// the activity's sessionListener rather than to a callback of this listener.
			activity.checkServerTimer.cancel();

			try {
				CardRequest.sendEmptyWithType(activity.sessionListener, 3);
			} catch (final RuntimeException ex) {
			}
			return true;
		}

		case 14: {
			activity.handler.post(new HideBoardTask(this));

			try {
				CardRequest.sendEmptyWithType(new DisplayErrorCallback(this), 7);

			} catch (final RuntimeException ex) {
				// Unlike the earlier cases, a failure to send here is logged with its stack trace.
				Logger.error("PhomActivity", "Error:" + ex.getMessage(), ex);
			}
			return true;
		}

		case 15: {
			try {
				CardRequest.sendEmptyWithType(new OkReplyCallback(this), 4);

			} catch (final RuntimeException ex) {
				// Logged the same way as case 14, and true is still returned.
				Logger.error("PhomActivity", "Error:" + ex.getMessage(), ex);
			}
			return true;
		}

		default:
			return false;
		}
	}

	@Override
	public final boolean onActionData(HashMap<String, Object> hashMap) {
		return false;
	}
}
