/*
 * Applies one round's table state to a BaiCaoActivity. It resets the table and controls, moves the
 * dealer mark to the given id when it differs from currentPlayerId, and starts a countdown. Then,
 * for each id in playerList, it deals stored cards to empty seats, sets cash and, outside BACAY,
 * places a chip for the bet. cashTable, betTable and cardTable are all keyed by player id.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Hashtable;

final class TableStateRunnable implements Runnable {
	final BaiCaoActivity postAction;
	/**
	 * Countdown length, fixed at 10 by the constructor and passed to startCountDown.
	 */
	final long name;
	final boolean secondaryFlag;
	final boolean primaryFlag;
	final Hashtable cashTable;
	final String players;
	final Hashtable betTable;
	final ArrayList playerList;
	final Hashtable cardTable;

	TableStateRunnable(BaiCaoActivity activity, String dealerId, boolean firstFlag, boolean secondFlag, Hashtable cash, Hashtable bets,
					   ArrayList playerIds, Hashtable cards) {
		postAction = activity;
		players = dealerId;
		name = 10;
		primaryFlag = firstFlag;
		secondaryFlag = secondFlag;
		cashTable = cash;
		betTable = bets;
		playerList = playerIds;
		cardTable = cards;
	}

	@Override
	public void run() {
		try {
			if (false) {
				throw (GameException) null;
			}
			postAction.resetTable();
		}
		catch(GameException e) {
			Logger.error("BCActivity", "Error:" + e.getMessage(), e);
		}

		postAction.resetTimerAndButtons();
		postAction.updatePotDisplay("", (double) postAction.checkInterval);
		// 1 when the given dealer id differs from currentPlayerId. Only then is the old seat's
		// dealer mark cleared and the new seat marked.
		int dealerChanged = players.equals(postAction.currentPlayerId) ? 0 : 1;
		if(dealerChanged != 0) {
			SeatGeneral seat = postAction.seats.get(postAction.currentPlayerId);
			if(seat != null) {
				seat.setDealer(false);
			}

			// Must be assigned before the second seats lookup, which reads currentPlayerId to find
			// the new dealer's seat.
			postAction.currentPlayerId = players;
			BaiCaoActivity.isRoundEnabled();
			seat = postAction.seats.get(postAction.currentPlayerId);
			if(seat != null) {
				seat.setDealer(true);
				seat.showMessage(postAction.getString(R.string.baicao_is_dealer));
			}
		}

		postAction.startCountDown(postAction.getString(R.string.baicao_timeleft), name);
		try {
			if (false) {
				throw (GameException) null;
			}
			postAction.updateActionControls(primaryFlag, secondaryFlag, cashTable, betTable);
		}
		catch(GameException e) {
			Logger.error("BCActivity", "Error:" + e.getMessage(), e);
		}

		int index;
		for(index = 0; index < playerList.size(); ++index) {
			String playerId = (String) playerList.get(index);
			SeatGeneral seat = postAction.seats.get(playerId);
			if(seat != null) {
				// only deal the stored cards to seats that show none yet
				if(((BaiCaoSeat)seat).getCards().isEmpty()) {
					// cardTable must hold a list for every listed id whose seat has no cards yet;
					// size() is called on it directly.
					ArrayList cards = (ArrayList) cardTable.get(playerId);
					int cardIndex;
					for(cardIndex = 0; cardIndex < cards.size(); ++cardIndex) {
						((BaiCaoSeat)seat).addCard((Tile) cards.get(cardIndex), false, true);
					}
				}

				// cashTable, and outside BACAY also betTable, must map each seated id to a Long,
				// since the value is unboxed without a null check.
				seat.setCash(((Long) cashTable.get(playerId)).longValue());
				if(!postAction.gameType.equals("BACAY")) {
					postAction.chipController.placeChip(((Long) betTable.get(playerId)).longValue(), seat);
				}
			}
		}

		// onTableReady fires only when the current user is the dealer and the game type is BAICAO.
		if((postAction.currentPlayerId.equals(postAction.app.getCurrentUser().name)) && 
				(postAction.gameType.equals("BAICAO"))) {
			Logger.info("BCActivity", "ready in bai cao Activity");
			postAction.onTableReady();
		}
	}
}
