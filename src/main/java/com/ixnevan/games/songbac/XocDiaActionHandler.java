/*
 * Maps action codes from the game controls to server requests and chooses a response callback for
 * each action. Bet lists are sent as one request per nonzero entry, EVEN/ODD commits and slot
 * resets go through TableGameRequests, and unknown codes send the tag returned by inflateLayout
 * with the given total. Every path returns true, and a JSONException is only printed.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net.http.UserRequest;
import com.ixnevan.ui.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

final class XocDiaActionHandler implements GameActionCallback {
	final XocDiaActivity activity;

	XocDiaActionHandler(XocDiaActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onActionSelected(int action) {
	}

	@Override
	public final boolean onAction(int num, long total) {
		try {
			switch (num) {
			// Action 0 sends each banker bet whose userBet is nonzero. Zero entries send nothing,
			// so an empty map sends no request.
			case 0:
				Iterator<Map.Entry<String, BetRecord>> playerIterator = ((GameActionControlsXocDia) activity.actionControls)
						.getBankerBets().entrySet().iterator();
				while (playerIterator.hasNext()) {
					BetRecord bet = playerIterator.next().getValue();
					if (bet.userBet != 0) {
                        UserRequest.sendUserValues(activity.tableId,
								bet.label, bet.userBet,
								new RoundNoticeCallback(this));
					}
				}
				break;

			// Action 1 does the same for the player bets, using RoundNoticeCallbackAlt.
			case 1:
				Iterator<Map.Entry<String, BetRecord>> bankerIterator = ((GameActionControlsXocDia) activity.actionControls)
						.getPlayerBets().entrySet().iterator();
						
				while (bankerIterator.hasNext()) {
					BetRecord bet = bankerIterator.next().getValue();
					if (bet.userBet != 0) {
                        UserRequest
								.sendUserValues(activity.tableId,
										bet.label,
										bet.userBet,
										new RoundNoticeCallbackAlt(this));
					}
				}
				break;
				
			case 12:
			case 13:
				activity.showAlertText("", false);
				activity.resultPending = true;
				// Action 12 commits "EVEN" and action 13 commits "ODD" as request type 3, after
				// the result is marked pending.
				String commitTag = "EVEN";
				if (num == 13) {
					commitTag = "ODD";
				}
			    TableGameRequests.sendTableGameRequest(
                        new BetCallback(this), 
                        activity.gameType,		
                        3, 
                        activity.tableId,
						commitTag);
				break;

			case 14:
				activity.resultPending = true;
				activity.showAlertText("", false);
				break;
				
			// A reset is refused with five or fewer seconds left. At 5 seconds the notice shows
			// and reset is disabled; at 6 seconds request type 9 is sent.
			case 15:
				// Too little time left to reset the bets
				if (activity.timer.getSecondsLeft() <= 5) {
                    activity.showNotice(activity
							.getString(R.string.xocdia_time_reset_bet_out));
					((GameActionControlsXocDia) activity.actionControls).setResetEnabled(false);
				} else {					
				    TableGameRequests.sendTableGameRequest(
                            new BetOddEvenCallback(this), 
                            activity.gameType, 
                            9, 
                            new Object[] { activity.tableId });
				}
				break;
				
			case 105:
				// BetRequestCallback re-enables the dealer button on success and on error.
				UserRequest.sendNameOnly(new BetRequestCallback(this), activity.tableId);
				break;

			default:
				// The tag comes from inflateLayout(num) and is sent with the total.
				String actionTag = activity.actionControls
						.inflateLayout(num);
				UserRequest.sendUserValues(activity.tableId, actionTag, total, new BetResponseCallback(this));
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public final boolean onActionData(HashMap<String, Object> map2) {
		return false;
	}
}
