/*
 * Runs the screen for a dealer-based card game on top of BaiCaoActivity. Server pushes arrive in
 * onServerPush, which routes them by command number to handlers. The handlers read positional JSON
 * arrays and hand view work to task objects through runOnUiThread or the handler. Seats are keyed
 * by user id in seats. The seat at index 0 is kept in dealerSeat and lives in seatWrapper instead
 * of the seat layout. Several handlers sleep or wait on lock for up to a few seconds to pace
 * animations, which blocks whichever thread called them.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.ChuongPlayerDetail;
import com.ixnevan.games.data.ChuongPlayerInfo;
import com.ixnevan.games.data.ChuongTableData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.chuong.customviews.GameActionControlsChuong;
import com.ixnevan.games.songbai.chuong.customviews.GameResultAlertControllerChuong;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net.http.CardGameRequests;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net.http.VoteRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChuongActivity extends BaiCaoActivity {
	@Override
	protected final String getGameCode() {
		return "CHUONG";
	}

	GameResultAlertControllerChuong resultAlertController;
	private RelativeLayout seatWrapper;
	private RelativeLayout seatWrapperAnchor;
	/**
	 * Seat at index 0. It is set by createSeat and again by onRoundStart, and clearSeats removes
	 * it from seatWrapper.
	 */
	ChuongSeat dealerSeat;
	ButtonProgress requestChuongButton;
	long lastBet;
	/**
	 * Copied into lastBet and reset to zero when a round finishes; lastBet is the last argument
	 * each updateButtonStates call receives.
	 */
	long pendingBet;
	/**
	 * Current user's hand in server order. A card's index here decides which slot sendCardData
	 * fills.
	 */
	ArrayList<Tile> playerCards = new ArrayList<>();
	/**
	 * Three slots, one per card of the current user's hand; a slot stays null until that card is
	 * shown. onGameData replaces the array with an empty one.
	 */
	Tile[] playerCardSlots = new Tile[3];

	/**
	 * Does nothing when userId has no seat. For the current user it moves the first queued card
	 * from pendingCards onto the seat, returning early if the queue is empty. Other users' seats
	 * only get their pending counter raised. The callback fires only on the final deal (hasNext
	 * false) and is skipped by that early return.
	 */
	static void dealCardToSeat(ChuongActivity activity, String userId, ActionCallback2 dealerCallback, boolean hasNext) {
		if (activity.seats.containsKey(userId)) {
			ChuongSeat seat = (ChuongSeat) activity.seats.get(userId);
			if (userId.equals(activity.app.getCurrentUser().name)) {
				if (activity.pendingCards.isEmpty() || seat == null) {
					return;
				}
				seat.addCard(activity.pendingCards.firstElement(), true, true);
				activity.pendingCards.remove(0);
			} else {
				seat.incrementPending();
			}
			if (!hasNext && dealerCallback != null) {
				dealerCallback.execute();
			}
		}
	}

	static void showMessage(ChuongActivity activity, JSONArray data) throws JSONException {
		// Element 3 of the pushed array is the message text.
		String message = data.getString(3);
		activity.runOnUiThread(new ChuongPotTask(activity, message));
	}

	static boolean markGameRunning(ChuongActivity activity) {
		// Always returns true; the only effect is setting gameRunning.
		activity.gameRunning = true;
		return true;
	}

	@Override
	public final void onResponse(JsonObjectPacket data) {
	}

	@Override
	public final void onServerPush(JsonArrayPacket data) throws JSONException {
		checkServerTimer.cancel();
		// Unlisted command numbers, such as 6 or 8 to 12, are only logged.
		switch (data.command) {
		case -1:
			onPlayerUpdate(data);
			break;
		case 0:
			onNewRound(data);
			break;
		case 1:
			onPlayerJoin(data);
			break;
		case 2:
			onRoundStart(data);
			break;
		case 3:
			onShowCards(data);
			break;
		case 4:
			handler.post(new ChuongSeatsUpdateTask(this, data));
			break;
		case 5:
			onRoundFinish(data);
			break;
		case 7:
			onResultPush(data);
			break;
		case 13:
			onTimerPush(data);
			break;
		default:
			Logger.error("ChuongActivity",
					"processBaiToServerPush: type:" + data.command);
			break;
		}
		checkServerTimer.start();
	}

	/**
	 * Builds a seat, registers it in seats and adds it to the layout. Only the current user's seat
	 * gets a BetListener for its cards. Index 0 becomes dealerSeat, and its server mark shows only
	 * for the user id "cai_chuong". The seat value is handed to ChipRefundTask 320 ms later.
	 */
	@Override
	protected final SeatGeneral createSeat(String userID, long seatValue, long ticket,
			int seatIndex, String avatarID, String itemID, boolean playing) {
		Logger.info("ChuongActivity", "addPlayer: " + userID + ", " + seatIndex);

		SeatGeneral seat = SeatGeneral.createSeat(gameType, getApplicationContext());
		seat.setAvatarListener(seatListener);
		seat.setGiftClickListener(new SeatClickListener2(this, seat));
		if (userID.equals(app.getCurrentUser().name)) {
			((ChuongSeat) seat).setCardListener(new BetListener(this));
		}
		seat.setSeatNumber(seatIndex);
		seat.initialSeatNumber = seatIndex;
		// Only index 0 replaces dealerSeat; any other index leaves the previous dealer seat in
		// place.
		dealerSeat = seatIndex == 0 ? (ChuongSeat) seat : dealerSeat;
		((ChuongSeat) seat).showServerChuong(seatIndex == 0 && userID.equals("cai_chuong"));
		seat.setPlayer(
				new ExpiringItem(
						userID,
						ticket,
						avatarID),
				userID.equals(app.getCurrentUser().name));
		try {
			// itemID is parsed as JSON text.
			seat.setGiftItem(new ShopItem(new JSONObject(itemID)), getWindowManager());
		} catch (JSONException e1) {
			// a seat without a valid gift item is shown without one
		}
		seat.setActive(playing);
		if (userID.equals(app.getCurrentUser().name))
			seat.showWinner(true);
		seat.addObserver(seatObserver);
		seats.put(userID, seat);
		// Frees the placeholder at this index before the seat takes it.
		seatHolderView.removeSeatHolder(seatIndex);
		if (!seatLayout.addSeat(seat)) {
			Logger.error(
					"ChuongActivity",
					"check player in players: " + app.getCurrentUser().name + ", "
							+ seats.containsKey(app.getCurrentUser().name));
			// If the layout refuses the seat, the table is reloaded through processReconnect,
			// passing whether the current user is already seated.
			processReconnect(gameType, tableId,
					seats.containsKey(app.getCurrentUser().name));
		} else {
			if (seatIndex == 0) {
				// The dealer seat is taken out of the seat layout and shown inside seatWrapper
				// under the anchor view instead.
				seatLayout.detachSeatView(seat);
				((ChuongSeat) seat).alignBelow(seatWrapperAnchor, userID.equals("cai_chuong"));
				seatWrapper.addView(seat);
			}
		}

		handler.postDelayed(new ChipRefundTask(this, seatValue, userID), 320L);
		return seat;
	}

	@Override
	protected final void doRaise(long money) {
		try {
			// A JSONException while building the request is only logged, so nothing is sent.
			VoteRequests.sendLongRequest(new RequestResponseListener(this), money);
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	protected final void requestPlayerCards() {
		try {
			// Request type 3, with the table name as the only argument.
			CardGameRequests.sendCardGameRequest(new ChuongCallback(this), gameType, 3, new Object[] { tableName });
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	protected final void requestGameValues() throws JSONException {
		GameValueRequest.sendValueByGame(new LoggingResponseListener(this), gameType, 0, 0L);
	}

	protected final long getMaxBet() {
		// No upper bound: this value is passed as the maximum to every updateButtonStates call.
		return Long.MAX_VALUE;
	}

	protected final boolean hasDealer() {
		return true;
	}

	@Override
	protected final void updateActionControls(boolean playing, boolean isFirstBet,
			Hashtable<String, Long> userBets,
			Hashtable<String, Long> userTickets) {
		// State 104 when the user is not playing, 1 on the first bet, otherwise 0.
		if (!playing) {
			actionControls.setState(104);
		} else {
			if (isFirstBet) {
				actionControls.setState(1);
			} else {
				// Uses the bet and ticket tables passed in. The later call at the seat check runs
				// after this one, so when the user has a seat its values, seat cash and chip bet,
				// are the ones left on the controls.
				if (userBets.containsKey(app.getCurrentUser().name)
						&& userTickets.containsKey(app.getCurrentUser().name)) {
					((GameActionControlsChuong) actionControls)
							.updateButtonStates(
									true,
									userBets.get(app.getCurrentUser().name),
									userTickets
											.get(app.getCurrentUser().name),
											getMaxBet(), lastBet);
				}
				actionControls.setState(0);
				if (seats.containsKey(app.getCurrentUser().name)) {
					((GameActionControlsChuong) actionControls)
							.updateButtonStates(true, seats
									.get(app.getCurrentUser().name).getCash(),
									chipController
											.getBetAmount(app.getCurrentUser().name),
											getMaxBet(), lastBet);
				}
			}
		}
	}

	@Override
	public final void onGameData(GameData data) {
		// The whole table is cleared before the snapshot is rebuilt, so repeated snapshots never
		// stack seats or cards.
		clearBetState();
		clearSeats();
		cardController.clearCards();
		playerCards.clear();
		playerCardSlots = new Tile[3];
		biggestRaiseCash = 0L;
		isFoldBlocked = false;
		actionControls.setState(104);
		gameRunning = data.active;
		ChuongTableData tableData = (ChuongTableData) data;
		ChuongPlayerDetail dealerDetail = (ChuongPlayerDetail) data.userData;
		if (data.userData != null) {
			// The user's own detail fills createSeat's parameters in order: timestamp as seat
			// value, money as ticket, seatCount as seat index, name as avatar id. When no game is
			// running every seat is shown active.
			SeatGeneral dealerSeat = createSeat(
					app.getCurrentUser().name, dealerDetail.timestamp,
					data.userData.money,
					data.userData.seatCount,
					data.userData.name,
					data.userData.dataJson, !gameRunning
							|| data.userData.active);
			// A chip amount is shown only while a game runs; otherwise 0 is placed.
			chipController
					.placeColoredChip(gameRunning ? dealerDetail.timestamp
							: 0L, dealerDetail.seat,
							dealerSeat);
			// Each card is added to playerCards in order. A non-empty cards3 entry at the same
			// index marks it as already open, so it fills the slot and is drawn face up.
			if (data.userData.active && data.userData.cards != null) {
				ChuongPlayerDetail dealerCards = (ChuongPlayerDetail) data.userData;
				for (int i = 0; i < dealerCards.cards.length; i++) {
					playerCards.add(dealerCards.cards[i]);
					// cards that are already open take their place in the shown slots
					if (!dealerCards.cards3[i].isEmpty())
						playerCardSlots[i] = dealerCards.cards[i];
					((LiengSeat) dealerSeat).addCard(data.userData.cards[i], !dealerCards.cards3[i].isEmpty(), true);
				}
			}
		}
		// Active players get one pending count per card first; then their seat is cleared and each
		// card is added, drawn open when non-empty.
		for (int i = 0; i < data.players.length; i++) {
			if (data.players[i] != null) {
				ChuongPlayerInfo player = (ChuongPlayerInfo) data.players[i];
				LiengSeat seat = (LiengSeat) createSeat(
						player.userName, player.ticket,
						player.money,
						player.seatId,
						player.avatarUrl,
						player.dataJson,
						!gameRunning || player.active);
				chipController
						.placeColoredChip(gameRunning ? player.ticket
								: 0L, player.seat, seat);
				if (player.active) {
					for (int j = 0; j < player.cards.length; j++)
						seat.incrementPending();
					seat.clearCards();
					for (int j = 0; j < player.cards.length; j++)
						seat.addCardToSeat(
								player.cards[j],
								!player.cards[j].isEmpty(),
								true);
				}
			}
		}
		// data.message holds the id of the player flagged with setDealer.
		currentPlayerId = data.message;
		LiengSeat currentTurnPlayer = (LiengSeat) seats
				.get(data.message);
		if (currentTurnPlayer != null)
			currentTurnPlayer.setDealer(true);
		resetTable();
		if (tableInfo != null) {
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(
					data.tableMoney));
		}
		if (seatOrderButton != null) {
			// The seat order button is shown only when the snapshot has no detail for the current
			// user.
			seatOrderButton.setVisibility(data.userData == null ? View.VISIBLE
					: View.GONE);
		}

		((GameActionControlsChuong) actionControls)
				.setBetAmount(data.tableMoney);
		ChuongSeat mine = (ChuongSeat) seats.get(app.getCurrentUser().name);
		// A positive minBet means the betting phase, and it is also the countdown length. A seated
		// user who is neither at index 0 nor the dealer seat gets state 0 with live buttons; the
		// dealer gets state 1. Otherwise a positive maxBet starts the show-card countdown.
		if (tableData.minBet > 0) {
			startCountDown(getString(R.string.baicao_timeleft), tableData.minBet);

			if (mine != null) {
				mine.setActive(true);
				if (mine.getSeatNumber() != 0 && mine != dealerSeat) {
					actionControls.setState(0);
					((GameActionControlsChuong) actionControls)
							.updateButtonStates(true, mine.getCash(),
									dealerDetail.timestamp,
									getMaxBet(), lastBet);
				} else {
					actionControls.setState(1);
				}
			}
		} else if (tableData.maxBet > 0) {
			startCountDown(getString(R.string.baicao_time_show_card), tableData.maxBet);
			if (mine != null && mine.active
					&& data.userData.cards != null) {
				// State 2 is set only for an active user whose snapshot includes cards.
				actionControls.setState(2);
			}
		}
	}

	@Override
	protected final void initTimer() {
		super.initTimer();

		// bindListeners dereferences requestChuongButton, so it relies on this lookup having run
		// first.
		actionControls.setCallback(new ChuongEventListener(this));
		seatWrapper = (RelativeLayout) findViewById(R.id.user_seat_wrapper);
		seatWrapperAnchor = (RelativeLayout) findViewById(R.id.user_seat_wrapper_anchor);
		requestChuongButton = (ButtonProgress) findViewById(R.id.request_chuong);
		requestChuongButton.setEnabledState(true, false);
		resultAlertController = (GameResultAlertControllerChuong) findViewById(R.id.gameResultAlertController);
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		helpButton.setOnClickListener(new GuideClickListener(this));
		requestChuongButton.setOnClickListener(new RequestClickListener(this));
	}

	@Override
	public final void clearSeats() {
		super.clearSeats();
		// createSeat moved the dealer seat into seatWrapper, so it is removed from there here.
		if (dealerSeat != null)
			seatWrapper.removeView(dealerSeat);
	}

	@Override
	protected final void dealCards(ArrayList<String> userIds, String dealerUserId,
			ArrayList<Tile> mainCards, ActionCallback2 dealerCallback) {
		// Indexes into mainCards; one card is used each time the current user's seat comes up in
		// the deal list.
		int cardCount = 0;
		// Stays 0 when dealerUserId is absent, which leaves the original order unchanged.
		int firstPlayerIndex = 0;
		for (int i = 0, len = userIds.size(); i < len; i++) {
			if (userIds.get(i).equals(dealerUserId)) {
				firstPlayerIndex = i;
				break;
			}
		}
		// deal in turn order, starting at the given user
		List<String> p2 = userIds.subList(firstPlayerIndex, userIds.size());
		List<String> p1 = userIds.subList(0, firstPlayerIndex);

		ArrayList<String> order = new ArrayList<String>();
		order.addAll(p2);
		order.addAll(p1);
		ArrayList<SeatGeneral> list = new ArrayList<SeatGeneral>();
		for (int i = 0; i < cardRounds; i++) {
			int size2 = order.size();
			for (int j = 0; j < size2; j++) {
				try {
					list.add(seats.get(order.get(j)));
				} catch (Exception e) {
					Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
				}
			}
		}
		for (Iterator<SeatGeneral> iterator = list.iterator(); iterator.hasNext();) {
			SeatGeneral tSeat = iterator.next();
			// Only the last entry gets hasNext false, so the dealer callback fires once, after the
			// whole deal. This holds unless that entry is the current user's seat, which takes the
			// other branch.
			boolean hasNext = iterator.hasNext();
			if (tSeat.getPlayer().name.equals(app.getCurrentUser().name)) {
				Tile card = mainCards.get(cardCount);
				cardCount++;
				runOnUiThread(new SendCardTask(this, card, tSeat, userIds));
				try {
					// Sleeps 300 ms after each of the current user's cards to space them out,
					// blocking the calling thread. mainCards must hold at least one card per
					// appearance of the user.
					Thread.sleep(300L);
				} catch (InterruptedException e) {
					Logger.error(this.getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
				}
			} else
				runOnUiThread(new SendCardToSeatTask(this, tSeat, dealerCallback, hasNext));
		}
	}

	protected final void sendChuongState() {
		// Only posts ChuongSendStateTask to the UI thread.
		runOnUiThread(new ChuongSendStateTask(this));
	}

	@Override
	protected final void sendCardData(Tile card) {
		// The card must be in playerCards; indexOf returns -1 otherwise, which indexes outside the
		// slot array.
		int pos = playerCards.indexOf(card);
		playerCardSlots[pos] = card;
		try {
			JSONArray holders = new JSONArray();
			// All three slots are sent each time. Example: showing only the second card sends [[],
			// card, []], with the card written as its JSON array.
			for (int i = 0; i < playerCardSlots.length; i++) {
				// Relies on Tile.toString producing JSON array text.
				holders.put(playerCardSlots[i] == null ? new JSONArray() : new JSONArray(playerCardSlots[i].toString()));
			}
			VoteRequests.sendArrayRequest(new ChuongResultListener(this), holders);
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final void onShowCards(JsonArrayPacket data) {
		try {
			// Element 0 is the user id, 1 an array of card strings, and 3 a message; any parse
			// error is logged and nothing is shown.
			String userId = data.getString(0);
			JSONArray cardArray = data.getJsonArray(1);
			ArrayList<Tile> cards = new ArrayList<>();
			for (int i = 0; i < cardArray.length(); i++) {
				cards.add(new Tile(new JSONArray(cardArray.getString(i))));
			}
			String message = data.getString(3);
			runOnUiThread(new SeatUpdateTask(this, userId, message, cards));
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	protected final void onUserMessage(String message) {
	}

	@Override
	public final void onCashUpdate(JSONArray data) throws JSONException {
		// Result 1 only sets the app cash from element 4. Result 0 carries the paying user's [id,
		// old cash, new cash] at element 2 and per-player cash rows at element 3. Any other result
		// is ignored.
		int result = data.getInt(0);
		if (result == 1) {
			app.setCash(data.getLong(4));
		} else if (result == 0) {
			JSONArray dealerData = data.getJSONArray(2);
			String userId = dealerData.getString(0);
			long oldCash = dealerData.getLong(1);
			long newCash = dealerData.getLong(2);
			ChuongSeat seat = (ChuongSeat) seats.get(userId);
			JSONArray cashArray = data.getJSONArray(3);
			for (int i = 0; i < cashArray.length(); i++) {
				JSONArray cashData = cashArray.getJSONArray(i);
				String playerId = cashData.getString(0);
				// Read and discarded; a missing or non-numeric entry still throws JSONException.
				cashData.getLong(1);
				long cash = cashData.getLong(2);
				// Of the rows, only the dealer's updates a seat.
				if (playerId.equals(dealerSeat.getPlayer().name)) {
					dealerSeat.setCash(cash);
				}
			}
			if (userId.equals(app.getCurrentUser().name)) {
				// Notice type and text are read only when the update concerns the current user.
				int noticeType = data.getInt(5);
				String notice = data.getString(6);
				app.setCash(newCash);
				showBuyChipPrompt(notice, noticeType);
			}
			handler.post(new ChipPayTask(this, seat, userId, oldCash, newCash));
			synchronized (lock) {
				try {
					// Waits up to GatherChipDuration ms so the pay animation plays before the turn
					// moves on.
					lock.wait(getResources().getInteger(R.integer.GatherChipDuration));
				} catch (Exception e) {
					// waiting only paces the chip animation
				}
			}
			handler.post(new SeatTurnTask(this, userId));
		}
	}

	@Override
	public final void showErrorMessage(String message, int closeGame) {
		// Controls are reset on the UI thread before the message is shown.
		runOnUiThread(new ResetActionControlsTask(this));
		super.notifyMessage(message);
	}

	protected final void onNewRound(JsonArrayPacket data) {
		runOnUiThread(new ParseTableStateTask(this, data));
	}

	@Override
	public final void applyPlayerCards(JSONArray data) throws JSONException {
		// Two passes: every hand is parsed and every status text set first; then hands are drawn
		// for everyone except the current user. Users without a seat are logged and skipped.
		// Drawing follows Hashtable key order, not packet order.
		Hashtable<String, ArrayList<Tile>> hands = new Hashtable<>();
		for (int i = 0; i < data.length(); i++) {
			String userId = data.getJSONArray(i).getString(0);
			JSONArray cardArray = data.getJSONArray(i).getJSONArray(1);
			LiengSeat seat = (LiengSeat) seats.get(userId);
			if (seat == null) {
				Logger.error("ChuongActivity", "Seat is null:" + userId);
			} else {
				// The status is set only when element 3 is a string.
				if (data.getJSONArray(i).get(3) instanceof String) {
					seat.setStatusText(data.getJSONArray(i).getString(3));
				}
				ArrayList<Tile> cards = new ArrayList<>();
				for (int j = 0; j < cardArray.length(); j++) {
					cards.add(new Tile(cardArray.getJSONArray(j)));
				}
				hands.put(userId, cards);
			}
		}
		Enumeration<String> userIds = hands.keys();
		while (userIds.hasMoreElements()) {
			String userId = userIds.nextElement();
			LiengSeat seat = (LiengSeat) seats.get(userId);
			if (seat != null && !seat.getPlayer().name.equals(app.getCurrentUser().name)) {
				ArrayList<Tile> cards = hands.get(userId);
				seat.clearCards();
				for (int i = 0; i < cards.size(); i++) {
					seat.addCard(cards.get(i), true, true);
				}
			}
		}
	}

	protected final void onPlayerJoin(JsonArrayPacket data) throws JSONException {
		// Fields by position: 0 user id, 2 seat value, 3 seat index, 4 cash, 5 playing flag, 6
		// avatar.
		String userId = data.getString(0);
		// Read and discarded, but still must parse as a number.
		data.getLong(1);
		long seatValue = data.getLong(2);
		int seatIndex = data.getInt(3);
		long cash = data.getLong(4);
		boolean playing = data.getBoolean(5);
		String avatar = data.getString(6);
		runOnUiThread(new ApplyBetTask(this, userId, cash, seatValue, seatIndex, playing, avatar));
	}

	protected final void onPlayerResults(JSONArray data) {
		runOnUiThread(new GameStateUpdateTask(this, data));
	}

	protected final void onPlayerUpdate(JsonArrayPacket data) throws JSONException {
		// Element 0 is the user id, 1 a value and 3 a message.
		String userId = data.getString(0);
		long value = data.getLong(1);
		String message = data.getString(3);
		runOnUiThread(new SeatWinTask(this, userId, value, message));
	}

	@Override
	protected final void onRoundStart(JsonArrayPacket data) throws JSONException {
		// Each entry is [userId, coin value, cube value, count, cards].
		JSONArray clientCards = data.getJsonArray(0);
		ArrayList<String> userIds = new ArrayList<String>();
		Hashtable<String, ArrayList<Tile>> allPlayerHands = new Hashtable<>();
		Hashtable<String, Long> playerCoinValues = new Hashtable<>();
		Hashtable<String, Integer> playerCubeValues = new Hashtable<>();
		Hashtable<String, Long> playerCoinCounts = new Hashtable<>();
		long timeStamp = data.getLong(1);
		// Kept in a local and written back only after parsing, so it is the dealer found in this
		// packet or the previous one.
		ChuongSeat dealerSeat = this.dealerSeat;
		try {
			for (int i = 0; i < clientCards.length(); i++) {
				JSONArray playerHandData = clientCards.getJSONArray(i);
				String userId = playerHandData.getString(0);
				// the player sitting at seat 0 holds the dealer role
				dealerSeat = (ChuongSeat) (seats.get(userId).getSeatNumber() == 0 ? seats.get(userId) : this.dealerSeat);
				ArrayList<Tile> handCards = new ArrayList<Tile>();
				JSONArray cardArray = playerHandData.getJSONArray(4);
				for (int j = 0; j < cardArray.length(); j++) {
					handCards.add(new Tile(cardArray
							.getJSONArray(j)));
				}
				long coinCount = playerHandData.getLong(1);
				long dealerCount = playerHandData.getLong(3);
				int cubeValue = playerHandData.getInt(2);
				userIds.add(userId);
				allPlayerHands.put(userId, handCards);
				playerCoinValues.put(userId, coinCount);
				playerCubeValues.put(userId, cubeValue);
				playerCoinCounts.put(userId, dealerCount);
			}
		} catch (Exception e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
		ChuongSeat seat = (ChuongSeat) seats.get(app.getCurrentUser().name);
		// The hand is replaced only for an active seat that the packet dealt to.
		if (seat != null && seat.active && allPlayerHands.containsKey(app.getCurrentUser().name)) {
			playerCards.clear();
			playerCards.addAll(allPlayerHands.get(app.getCurrentUser().name));
		}
		this.dealerSeat = dealerSeat;
		if (this.dealerSeat == null) {
			Logger.error("ChuongActivity", "Error: Dealer is null ----------------------------");
			// The round cannot proceed without a dealer, so this throws back to onServerPush.
			throw new NullPointerException("Dealer is null");
		}
		runOnUiThread(new RevealCardsTask(this, userIds, playerCoinValues, playerCubeValues, timeStamp));
		// Dealing starts with the first listed user; userIds must not be empty.
		dealCards(userIds, userIds.get(0), allPlayerHands.get(app.getCurrentUser().name),
				new NotifyWaiterCallback(this));
	}

	@Override
	protected final void onRoundFinish(JsonArrayPacket data) {
		gameRunning = false;
		// The bet of the round just ended becomes the reference for the next round's buttons.
		lastBet = pendingBet;
		pendingBet = 0L;
		// The waits happen only while isActive. When it is not, the tasks are queued back to back
		// with no pacing; when it is, the method blocks for about nine seconds in all (1 + 2 + 2 +
		// 2 + 2).
		if (isActive)
			synchronized (lock) {
				try {
					lock.wait(1000L);
				} catch (InterruptedException e) {
					Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
				}
			}
		runOnUiThread(new ProcessTurnTask(this, data));
		if (isActive)
			synchronized (lock) {
				try {
					lock.wait(2000L);
				} catch (InterruptedException e) {
					Logger.error(this.getClass().getName(),
							"Erorr@serverPushFinishRound:" + e.getMessage(), e);
				}
			}
		try {
			JSONArray ja = data.getJsonArray(1);
			// first pass settles the players who lost, second pass the winners
			for (int count = 0; count < 2; count++) {
				for (int i = 0; i < ja.length(); i++) {
					JSONArray seatData = ja.getJSONArray(i);
					String playerId = seatData.getString(0);
					if (playerId.equals(dealerSeat.getPlayer().name)) {
						continue;
					}
					long dealerPayout = seatData.getLong(4);
					long ticketPayout = seatData.getLong(5);
					ChuongSeat seat = (ChuongSeat) seats.get(playerId);
					// The listener is told which pass created it.
					ChuongDialog listener = new ChuongDialog(this, count);
					if (count == 0 && dealerPayout < 0L) {
						runOnUiThread(new ChipBetTask(this, seat, ticketPayout, dealerPayout, listener));
					} else if (count > 0 && dealerPayout > 0L) {
						runOnUiThread(new ChipDoubleBetTask(this, seat, ticketPayout, dealerPayout, listener, playerId));
					}
				}
				if (isActive)
					synchronized (lock) {
						try {
							lock.wait(2000L);
						} catch (InterruptedException e) {
							// waiting only paces the animations
						}
					}
			}

			// Every entry, the dealer included, gets a final chip task with its two payout values.
			for (int i = 0; i < ja.length(); i++) {
				JSONArray seatData = ja.getJSONArray(i);
				String playerId = seatData.getString(0);
				long dealerPayout = seatData.getLong(4);
				long ticketPayout = seatData.getLong(5);
				ChuongSeat seat = (ChuongSeat) seats.get(playerId);
				runOnUiThread(new DealChipTask(this, dealerPayout, seat, ticketPayout));
			}
			if (isActive)
				synchronized (lock) {
					try {
						lock.wait(2000L);
					} catch (InterruptedException e) {
						// waiting only paces the animations
					}
				}
			// The table is reset only after all settlement tasks are queued; a parse error skips
			// the reset.
			runOnUiThread(new ResetTableTask(this));
		} catch (Exception e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final int getLayoutId() {
		// Layout inflated for this game.
		return R.layout.game_chuong;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
