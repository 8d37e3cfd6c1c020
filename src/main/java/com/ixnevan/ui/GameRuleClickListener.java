/*
 * Handles clicks on one game-rule tab, bound to that rule's position in gameRules. A click on a
 * rule other than the selected one logs the choice and passes it to t.a. It then either shows a
 * coming-soon notice or opens a confirmation dialog. That dialog's accept button
 * (ConfirmGameRuleListener) switches rules, and its close button only dismisses.
 */
package com.ixnevan.ui;

import android.view.View;

import com.flurry.android.t;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.utils.Logger;

import java.util.HashMap;
import java.util.Map;

final class GameRuleClickListener implements View.OnClickListener
{
	final int index;
	final LobbyActivity_v2 activity;

	GameRuleClickListener(LobbyActivity_v2 lobbyActivity_v2, int ruleIndex)
	{
		activity = lobbyActivity_v2;
		index = ruleIndex;
	}

	@Override
	public final void onClick(View v)
	{
		// Clicking the tab that is already selected does nothing.
		if (index != activity.selectedGameIndex)
		{
			Logger.log("Lobby_v2", "--------------------Flurry Log GameRule ------------------: game: " + activity.gameItem.getSubtitle() + ", rule: " + activity.gameRules[index].getSecond());
			Map<String, String> articleParams = new HashMap<String, String>();

			articleParams.put(activity.gameItem.getSubtitle(),
					activity.gameRules[index].getSecond());

			// log the event
			t.a("game", articleParams);
			// A rule whose first field is "-1" gets the coming-soon notice and no dialog.
			if (activity.gameRules[index].getFirst().equals("-1"))
			{
				activity.notifyMessage(activity.getString(R.string.general_coming_soon));
			}
			else
			{
				final DialogBuilder builder = new DialogBuilder(activity);
				// The message is formatted from the game subtitle and the rule's second field.
				builder.setMessage(activity.getString(R.string.confirm_play_game_rule,
						activity.gameItem.getSubtitle(), activity.gameRules[index].getSecond()));
				builder.setNegativeButton(activity.getString(R.string.general_close),
						new CancelDialogListener2(this));
				builder.setPositiveButton(activity.getString(R.string.general_accept),
						new ConfirmGameRuleListener(this));
				builder.buildLinearDialog().show();
			}
		}
	}
}
