package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameNames;
import com.ixnevan.games.model.ChuongDealerState;
import com.ixnevan.games.model.ChuongPlayerState;
import com.ixnevan.games.model.ChuongTableState;
import com.ixnevan.games.model.TableState;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.chuong.customviews.GameActionControlsChuong;
import com.ixnevan.games.songbai.chuong.customviews.GameResultAlertControllerChuong;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net.http.GameActionRequest;
import com.ixnevan.net.http.GameCommandRequest;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Card;
import com.ixnevan.object.PlayerInfo;
import com.ixnevan.object.ShopItem;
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
	ChuongSeat dealerSeat;
	ButtonProgress requestChuongButton;
	long lastBet;
	long pendingBet;
	ArrayList<Card> playerCards = new ArrayList<>();
	Card[] playerCardSlots = new Card[3];

	static void dealCardToSeat(ChuongActivity activity, String userId, DealCallback dealerCallback, boolean hasNext) {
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
				dealerCallback.onLastCardSent();
			}
		}
	}

	static void showMessage(ChuongActivity activity, JSONArray data) throws JSONException {
		String message = data.getString(3);
		activity.runOnUiThread(new MessageRunnable(activity, message));
	}

	static boolean markGameRunning(ChuongActivity activity) {
		activity.gameRunning = true;
		return true;
	}

	@Override
	public final void onObjectPush(JsonObjectPacket data) {
	}

	@Override
	public final void onServerPush(JsonArrayPacket data) throws JSONException {
		checkServerTimer.cancel();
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
			onCardsPush(data);
			break;
		case 4:
			handler.post(new ServerPushRunnable(this, data));
			break;
		case 5:
			onRoundFinish(data);
			break;
		case 7:
			onResultPush(data);
			break;
		case 13:
			onMessagePush(data);
			break;
		default:
			Logger.error("ChuongActivity",
					"processBaiToServerPush: type:" + data.command);
			break;
		}
		checkServerTimer.start();
	}

	@Override
	protected final SeatGeneral addPlayerSeat(String userID, long seatValue, long ticket,
			int seatIndex, String avatarID, String itemID, boolean playing) {
		Logger.info("ChuongActivity", "addPlayer: " + userID + ", " + seatIndex);

		SeatGeneral seat = SeatGeneral.createSeat(gameType, getApplicationContext());
		seat.addObserver(seatListener);
		seat.setAvatarListener(new SeatAvatarListener(this, seat));
		if (userID.equals(app.getCurrentUser().name)) {
			((ChuongSeat) seat).setAvatarListener(new OwnSeatListener(this));
		}
		seat.setSeatNumber(seatIndex);
		seat.initialSeatNumber = seatIndex;
		dealerSeat = seatIndex == 0 ? (ChuongSeat) seat : dealerSeat;
		((ChuongSeat) seat).showServerChuong(seatIndex == 0 && userID.equals("cai_chuong"));
		seat.setPlayer(
				new PlayerInfo(
						userID,
						ticket,
						avatarID),
				userID.equals(app.getCurrentUser().name));
		try {
			seat.setGiftItem(new ShopItem(new JSONObject(itemID)), getWindowManager());
		} catch (JSONException e1) {
			// a seat without a valid gift item is shown without one
		}
		seat.setActive(playing);
		if (userID.equals(app.getCurrentUser().name))
			seat.showWinner(true);
		seat.addObserver(seatObserver);
		seats.put(userID, seat);
		seatHolderView.updateSeatIndex(seatIndex);
		if (!seatLayout.contains(seat)) {
			Logger.error(
					"ChuongActivity",
					"check player in players: " + app.getCurrentUser().name + ", "
							+ seats.containsKey(app.getCurrentUser().name));
			addSeatIfAbsent(gameType, tableId,
					seats.containsKey(app.getCurrentUser().name));
		} else {
			if (seatIndex == 0) {
				seatLayout.addSeat(seat);
				((ChuongSeat) seat).alignBelow(seatWrapperAnchor, userID.equals("cai_chuong"));
				seatWrapper.addView(seat);
			}
		}

		handler.postDelayed(new SeatAddedRunnable(this, seatValue, userID), 320L);
		return seat;
	}

	@Override
	protected final void doRaise(long money) {
		try {
			GameActionRequest.send(new RaiseListener(this), money);
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final void requestPlayerCards() {
		try {
			GameCommandRequest.send(new PlayerCardsListener(this), gameType, 3, new Object[] { tableName });
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final void requestGameValues() throws JSONException {
		GameValueRequest.send(new GameValuesListener(this), gameType, 0, 0L);
	}

	@Override
	protected final long getMaxBet() {
		return Long.MAX_VALUE;
	}

	@Override
	protected final boolean hasDealer() {
		return true;
	}

	@Override
	protected final void updateActionControls(boolean playing, boolean isFirstBet,
			Hashtable<String, Long> userBets,
			Hashtable<String, Long> userTickets) {
		if (!playing) {
			actionControls.setState(104);
		} else {
			if (isFirstBet) {
				actionControls.setState(1);
			} else {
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
									seatAnimationListener
											.getSeatAnimationValue(app.getCurrentUser().name),
											getMaxBet(), lastBet);
				}
			}
		}
	}

	@Override
	public final void restoreGameState(TableState data) {
		resetBetState();
		resetTableUi();
		cardController.reset();
		playerCards.clear();
		playerCardSlots = new Card[3];
		biggestRaiseCash = 0L;
		isFoldBlocked = false;
		actionControls.setState(104);
		gameRunning = data.running;
		ChuongTableState tableData = (ChuongTableState) data;
		ChuongDealerState dealerDetail = (ChuongDealerState) data.dealer;
		if (data.dealer != null) {
			SeatGeneral dealerSeat = addPlayerSeat(
					app.getCurrentUser().name, dealerDetail.timestamp,
					data.dealer.cash,
					data.dealer.seatIndex,
					data.dealer.avatar,
					data.dealer.infoJson, !gameRunning
							|| data.dealer.isDealer);
			seatAnimationListener
					.playSeatAnimation(gameRunning ? dealerDetail.timestamp
							: 0L, dealerDetail.seat,
							dealerSeat);
			if (data.dealer.isDealer && data.dealer.cards != null) {
				ChuongDealerState dealerCards = (ChuongDealerState) data.dealer;
				for (int i = 0; i < dealerCards.cards.length; i++) {
					playerCards.add(dealerCards.cards[i]);
					// cards that are already open take their place in the shown slots
					if (!dealerCards.cards3[i].isEmpty())
						playerCardSlots[i] = dealerCards.cards[i];
					((LiengSeat) dealerSeat).addCard(data.dealer.cards[i], !dealerCards.cards3[i].isEmpty(), true);
				}
			}
		}
		for (int i = 0; i < data.players.length; i++) {
			if (data.players[i] != null) {
				ChuongPlayerState player = (ChuongPlayerState) data.players[i];
				LiengSeat seat = (LiengSeat) addPlayerSeat(
						player.ticket, player.timestamp,
						player.cash,
						player.seatIndex,
						player.avatar,
						player.infoJson,
						!gameRunning || player.playing);
				seatAnimationListener
						.playSeatAnimation(gameRunning ? player.timestamp
								: 0L, player.seat, seat);
				if (player.playing) {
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
		currentPlayerId = data.turnUserId;
		LiengSeat currentTurnPlayer = (LiengSeat) seats
				.get(data.turnUserId);
		if (currentTurnPlayer != null)
			currentTurnPlayer.setDealer(true);
		resetTable();
		if (tableInfo != null) {
			tableInfo.setText(GameNames.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(
					data.name));
		}
		if (seatOrderButton != null) {
			seatOrderButton.setVisibility(data.dealer == null ? View.VISIBLE
					: View.GONE);
		}

		((GameActionControlsChuong) actionControls)
				.setBetAmount(data.name);
		ChuongSeat mine = (ChuongSeat) seats.get(app.getCurrentUser().name);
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
					&& data.dealer.cards != null) {
				actionControls.setState(2);
			}
		}
	}

	@Override
	protected final void initTimer() {
		super.initTimer();

		actionControls.setCallback(new ChuongActionListener(this));
		seatWrapper = (RelativeLayout) findViewById(R.id.user_seat_wrapper);
		seatWrapperAnchor = (RelativeLayout) findViewById(R.id.user_seat_wrapper_anchor);
		requestChuongButton = (ButtonProgress) findViewById(R.id.request_chuong);
		requestChuongButton.setEnabledState(true, false);
		resultAlertController = (GameResultAlertControllerChuong) findViewById(R.id.gameResultAlertController);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		optionButton.setOnClickListener(new OptionClickListener(this));
		requestChuongButton.setOnClickListener(new RequestChuongClickListener(this));
	}

	@Override
	protected final void resetTableUi() {
		super.resetTableUi();
		if (dealerSeat != null)
			seatWrapper.removeView(dealerSeat);
	}

	@Override
	protected final void dealCards(ArrayList<String> userIds, String dealerUserId,
			ArrayList<Card> mainCards, DealCallback dealerCallback) {
		int cardCount = 0;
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
		for (int i = 0; i < prefs; i++) {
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
			boolean hasNext = iterator.hasNext();
			if (tSeat.getPlayer().name.equals(app.getCurrentUser().name)) {
				Card card = mainCards.get(cardCount);
				cardCount++;
				runOnUiThread(new DealOwnCardRunnable(this, card, tSeat, userIds));
				try {
					Thread.sleep(300L);
				} catch (InterruptedException e) {
					Logger.error(this.getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
				}
			} else
				runOnUiThread(new DealOtherCardRunnable(this, tSeat, dealerCallback, hasNext));
		}
	}

	protected final void sendChuongState() {
		runOnUiThread(new ResetResultAlertRunnable(this));
	}

	@Override
	protected final void sendCardData(Card card) {
		int pos = playerCards.indexOf(card);
		playerCardSlots[pos] = card;
		try {
			JSONArray holders = new JSONArray();
			for (int i = 0; i < playerCardSlots.length; i++) {
				holders.put(playerCardSlots[i] == null ? new JSONArray() : new JSONArray(playerCardSlots[i].toString()));
			}
			GameActionRequest.send(new ShowCardsListener(this), holders);
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final void onCardsPush(JsonArrayPacket data) {
		try {
			String userId = data.getString(0);
			JSONArray cardArray = data.getJsonArray(1);
			ArrayList<Card> cards = new ArrayList<>();
			for (int i = 0; i < cardArray.length(); i++) {
				cards.add(new Card(new JSONArray(cardArray.getString(i))));
			}
			String message = data.getString(3);
			runOnUiThread(new TurnCardsRunnable(this, userId, message, cards));
		} catch (JSONException e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final void onUserMessage(String message) {
	}

	@Override
	public final void onChuongResult(JSONArray data) throws JSONException {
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
				cashData.getLong(1);
				long cash = cashData.getLong(2);
				if (playerId.equals(dealerSeat.getPlayer().userId)) {
					dealerSeat.setCash(cash);
				}
			}
			if (userId.equals(app.getCurrentUser().name)) {
				int noticeType = data.getInt(5);
				String notice = data.getString(6);
				app.setCash(newCash);
				showNotice(notice, noticeType);
			}
			handler.post(new DealerChangeRunnable(this, seat, userId, oldCash, newCash));
			synchronized (lock) {
				try {
					lock.wait(getResources().getInteger(R.integer.GatherChipDuration));
				} catch (Exception e) {
					// waiting only paces the chip animation
				}
			}
			handler.post(new DealerSeatRunnable(this, userId));
		}
	}

	@Override
	public final void onGameMessage(String message, int closeGame) {
		runOnUiThread(new MessageStateRunnable(this));
		super.notifyMessage(message);
	}

	@Override
	protected final void onNewRound(JsonArrayPacket data) {
		runOnUiThread(new NewRoundRunnable(this, data));
	}

	@Override
	protected final void showPlayerCards(JSONArray data) throws JSONException {
		Hashtable<String, ArrayList<Card>> hands = new Hashtable<>();
		for (int i = 0; i < data.length(); i++) {
			String userId = data.getJSONArray(i).getString(0);
			JSONArray cardArray = data.getJSONArray(i).getJSONArray(1);
			LiengSeat seat = (LiengSeat) seats.get(userId);
			if (seat == null) {
				Logger.error("ChuongActivity", "Seat is null:" + userId);
			} else {
				if (data.getJSONArray(i).get(3) instanceof String) {
					seat.setStatusText(data.getJSONArray(i).getString(3));
				}
				ArrayList<Card> cards = new ArrayList<>();
				for (int j = 0; j < cardArray.length(); j++) {
					cards.add(new Card(cardArray.getJSONArray(j)));
				}
				hands.put(userId, cards);
			}
		}
		Enumeration<String> userIds = hands.keys();
		while (userIds.hasMoreElements()) {
			String userId = userIds.nextElement();
			LiengSeat seat = (LiengSeat) seats.get(userId);
			if (seat != null && !seat.getPlayer().userId.equals(app.getCurrentUser().name)) {
				ArrayList<Card> cards = hands.get(userId);
				seat.clearCards();
				for (int i = 0; i < cards.size(); i++) {
					seat.addCard(cards.get(i), true, true);
				}
			}
		}
	}

	@Override
	protected final void onPlayerJoin(JsonArrayPacket data) throws JSONException {
		String userId = data.getString(0);
		data.getLong(1);
		long seatValue = data.getLong(2);
		int seatIndex = data.getInt(3);
		long cash = data.getLong(4);
		boolean playing = data.getBoolean(5);
		String avatar = data.getString(6);
		runOnUiThread(new PlayerJoinRunnable(this, userId, cash, seatValue, seatIndex, playing, avatar));
	}

	@Override
	protected final void onPlayerResults(JSONArray data) {
		runOnUiThread(new PlayerResultsRunnable(this, data));
	}

	@Override
	protected final void onPlayerUpdate(JsonArrayPacket data) throws JSONException {
		String userId = data.getString(0);
		long value = data.getLong(1);
		String message = data.getString(3);
		runOnUiThread(new PlayerUpdateRunnable(this, userId, value, message));
	}

	@Override
	protected final void onRoundStart(JsonArrayPacket data) throws JSONException {
		JSONArray clientCards = data.getJsonArray(0);
		ArrayList<String> userIds = new ArrayList<String>();
		Hashtable<String, ArrayList<Card>> allPlayerHands = new Hashtable<>();
		Hashtable<String, Long> playerCoinValues = new Hashtable<>();
		Hashtable<String, Integer> playerCubeValues = new Hashtable<>();
		Hashtable<String, Long> playerCoinCounts = new Hashtable<>();
		long timeStamp = data.getLong(1);
		ChuongSeat dealerSeat = this.dealerSeat;
		try {
			for (int i = 0; i < clientCards.length(); i++) {
				JSONArray playerHandData = clientCards.getJSONArray(i);
				String userId = playerHandData.getString(0);
				// the player sitting at seat 0 holds the dealer role
				dealerSeat = (ChuongSeat) (seats.get(userId).getSeatNumber() == 0 ? seats.get(userId) : this.dealerSeat);
				ArrayList<Card> handCards = new ArrayList<Card>();
				JSONArray cardArray = playerHandData.getJSONArray(4);
				for (int j = 0; j < cardArray.length(); j++) {
					handCards.add(new Card(cardArray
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
		if (seat != null && seat.active && allPlayerHands.containsKey(app.getCurrentUser().name)) {
			playerCards.clear();
			playerCards.addAll(allPlayerHands.get(app.getCurrentUser().name));
		}
		this.dealerSeat = dealerSeat;
		if (this.dealerSeat == null) {
			Logger.error("ChuongActivity", "Error: Dealer is null ----------------------------");
			throw new NullPointerException("Dealer is null");
		}
		runOnUiThread(new RoundStartRunnable(this, userIds, playerCoinValues, playerCubeValues, timeStamp));
		dealCards(userIds, userIds.get(0), allPlayerHands.get(app.getCurrentUser().name),
				new RoundDealCallback(this));
	}

	@Override
	protected final void onRoundFinish(JsonArrayPacket data) {
		gameRunning = false;
		lastBet = pendingBet;
		pendingBet = 0L;
		if (isActive)
			synchronized (lock) {
				try {
					lock.wait(1000L);
				} catch (InterruptedException e) {
					Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
				}
			}
		runOnUiThread(new RoundResultRunnable(this, data));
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
					if (playerId.equals(dealerSeat.getPlayer().userId)) {
						continue;
					}
					long dealerPayout = seatData.getLong(4);
					long ticketPayout = seatData.getLong(5);
					ChuongSeat seat = (ChuongSeat) seats.get(playerId);
					SettleAnimationListener listener = new SettleAnimationListener(this, count);
					if (count == 0 && dealerPayout < 0L) {
						runOnUiThread(new LoseSettleRunnable(this, seat, ticketPayout, dealerPayout, listener));
					} else if (count > 0 && dealerPayout > 0L) {
						runOnUiThread(new WinSettleRunnable(this, seat, ticketPayout, dealerPayout, listener, playerId));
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

			for (int i = 0; i < ja.length(); i++) {
				JSONArray seatData = ja.getJSONArray(i);
				String playerId = seatData.getString(0);
				long dealerPayout = seatData.getLong(4);
				long ticketPayout = seatData.getLong(5);
				ChuongSeat seat = (ChuongSeat) seats.get(playerId);
				runOnUiThread(new CashUpdateRunnable(this, dealerPayout, seat, ticketPayout));
			}
			if (isActive)
				synchronized (lock) {
					try {
						lock.wait(2000L);
					} catch (InterruptedException e) {
						// waiting only paces the animations
					}
				}
			runOnUiThread(new ShowResultBoardRunnable(this));
		} catch (Exception e) {
			Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.game_chuong;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
