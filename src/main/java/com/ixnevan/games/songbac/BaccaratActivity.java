/*
 * Runs a Baccarat table. onGameData rebuilds seats, balances, bet levels, slot totals, the user's
 * chips, cards and timer from a table snapshot. resetTimeout passes round-start and bet pushes to
 * the handler and starts a RoundEndThread for a round end. On that thread, finishRound(packet)
 * posts the end-of-round steps with waitLock pauses between them. If the current user's name
 * equals playerName, it then requests the next round. initSlotRects measures slot areas on demand,
 * and they place both the win alert and the user's chips.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.data.TableResultDataV2;
import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * Baccarat: the players bet on the player (NHACON), the banker (NHACAI), a tie (HOA) or a pair of either
 * (PNHACON, PNHACAI); two or three cards are dealt to each hand and the bets paid at the slots' rates.
 * Requests go with CommandCodes.BRT: 1 a bet [tableId, slot, amount], 2 the players, 4 become the banker,
 * 6 the banker starts a new round, 9 take the bets back.
 */
public class BaccaratActivity extends SongBacActivity {

	/**
	 * Passed to updateActionControls in bindViews, giving the history grid 11 by 6, or 66, cells.
	 */
	final int historyColumns = 11;
	final int historyRows = 6;

	TextView userMoneyText;
	ImageButton showOutPlayerButton;
	View deckView;
	View bettingPanel;

	/** the slots' areas on the screen, by slot name */
	HashMap<String, Rect> slotRects = new HashMap<String, Rect>();
	/** what a slot pays for one, by slot name */
	HashMap<String, Integer> slotAmounts = new HashMap<String, Integer>();
	/**
	 * Zeroed at round start and at round end; showRoundResult shows each one modulo 10, for
	 * example 15 as 5.
	 */
	int playerPoints = 0;
	int bankerPoints = 0;

	final void initSlotRects() {
		// These five names are the keys later looked up with the slot labels in the table
		// snapshot's records.
		GameActionControlsBaccarat controls = (GameActionControlsBaccarat) actionControls;
		putSlotRect("NHACAI", controls.bankerSlot);
		putSlotRect("NHACON", controls.playerSlot);
		putSlotRect("PNHACAI", controls.bankerPairSlot);
		putSlotRect("PNHACON", controls.playerPairSlot);
		putSlotRect("HOA", controls.tieSlot);
	}

	private void putSlotRect(String slot, View view) {
		// Uses screen coordinates: a 200 by 80 view at (40, 300) gives Rect(40, 300, 240, 380),
		// and a view not yet laid out gives an empty rect.
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		slotRects.put(slot, new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
	}

	/*
	 * The hands' points and the winner of the round (1 to 4 the player, 5 to 8 the banker, 9 to 12 a tie, as
	 * the history counts them): the win alert over the winner's slot
	 */
	final void showRoundResult(int resultCode) {
		GameCardControllerBaccarat cards = (GameCardControllerBaccarat) cardController;
		// Only the last digit of a hand's total counts in Baccarat, hence % 10.
		cards.showPoint(true, String.format(getString(R.string.baccarat_point), playerPoints % 10), isActive, 500);
		cards.showPoint(false, String.format(getString(R.string.baccarat_point), bankerPoints % 10), isActive, 500);
		// For example, resultCode 3 picks NHACON, 7 picks NHACAI and 10 picks HOA; any value above
		// 8 counts as a tie, and 0 or less as NHACON.
		String winner = resultCode <= 4 ? "NHACON" : resultCode <= 8 ? "NHACAI" : "HOA";
		// Measured again just before use, so the alert sits over the slot's current position.
		initSlotRects();
		resultAlert.showAlert(slotRects.get(winner), winner);
		resultAlert.startAlertAnimation(winner);
	}

	/*
	 * All the bets are in: the banker closes the betting
	 */
	final void finishRound() {
		// 401 is the state the round start gives the banker, who places no bets.
		stopTimer();
		((GameActionControlsBaccarat) actionControls).setState(401);
	}

	/*
	 * BRT pushes: 0 a new round [[[name, balance], ...], betSeconds, banker]; 1 a bet
	 * [[name, slot, amount, slotTotal, balance], ..., allIn]; 2 the end of the round
	 * [playerCards, bankerCards, result, winningSlots, payouts, messages, history]
	 */
	@Override
	public final void resetTimeout(JsonArrayPacket packet) throws JSONException {
		// The packet goes to the base class first; commands other than 0, 1 and 2 are then
		// ignored.
		super.resetTimeout(packet);
		switch (packet.command) {
		case 0:
			handler.post(new BaccaratRoundStartTask(this, packet));
			break;
		case 1:
			handler.post(new PushBaccaratUserBet(this, packet));
			break;
		case 2:
			// finishRound(packet) pauses in waitLock between its steps, so it runs on its own
			// thread while each step is posted to the handler.
			new RoundEndThread(this, packet).start();
			break;
		default:
			break;
		}
	}

	/*
	 * The end of the round (push 2), on a RoundEndThread: the deal, the points, the winner, the payouts and the history
	 */
	@Override
	final void finishRound(JsonArrayPacket packet) throws JSONException {
		// Cleared before any step is posted; BaccaratRoundStartTask sets it again at the next
		// round.
		gameRunning = false;
		JSONArray playerCards = packet.getJsonArray(0);
		JSONArray bankerCards = packet.getJsonArray(1);
		int result = packet.getInt(2);
		JSONArray winners = packet.getJsonArray(3);
		ArrayList<String> winningSlots = new ArrayList<String>();
		for (int i = 0; i < winners.length(); i++) {
			winningSlots.add(winners.getString(i));
		}
		JSONArray payouts = packet.getJsonArray(4);
		JSONArray messages = packet.getJsonArray(5);
		JSONArray historyArray = packet.getJsonArray(6);
		// All fields are parsed before anything is posted, so a bad entry throws before any part
		// of the round end is shown.
		int[] history = new int[historyArray.length()];
		for (int i = 0; i < history.length; i++) {
			history[i] = historyArray.getInt(i);
		}
		playerPoints = 0;
		bankerPoints = 0;
		handler.post(new HideBettingControls(this));
		handler.post(new ShowChatMessage0(this, messages));
		handler.post(new DealInitialCards(this));
		// The pauses are 500 ms here, 600 ms per card, then 1000, 1000, 2000, 2000 and 3000 ms.
		// With two cards a hand that is 500 + 4 × 600 + 9000 = 11900 ms before the last two steps.
		waitLock(500L);
		for (int i = 0; i < playerCards.length(); i++) {
			// isActive picks one of two runnable kinds for each card; both get the whole array and
			// the card's index.
			handler.post(isActive ? new BaccaratCardRunnable(this, playerCards, i) : new DealEvenHandCards(this, playerCards, i));
			waitLock(600L);
		}
		for (int i = 0; i < bankerCards.length(); i++) {
			handler.post(isActive ? new BaccaratDealTask(this, bankerCards, i) : new DealOddHandCards(this, bankerCards, i));
			waitLock(600L);
		}
		handler.post(new ShowPointsRunnable(this, result));
		waitLock(1000L);
		// One UpdateBetSlot per winning slot, posted with no pause between them.
		for (int i = 0; i < winningSlots.size(); i++) {
			handler.post(new UpdateBetSlot(this, winningSlots.get(i)));
		}
		handler.post(new ShowChatMessage1(this, messages));
		waitLock(1000L);
		handler.post(new MoveChipsToWinners(this, winningSlots));
		waitLock(2000L);
		handler.post(new AnimateWinnerChips(this, winningSlots));
		waitLock(2000L);
		handler.post(new ApplyPayoutResults(this, winningSlots, payouts, winningSlots));
		waitLock(3000L);
		handler.post(new BaccaratEndTask(this));
		handler.post(new HistoryTask(this, history));
		// The next-round request (cmd 6) goes out as soon as the last step is queued; it does not
		// wait for the steps to run.
		if (app.getCurrentUser().name.equals(playerName)) {
			TableGameRequests.sendTableGameRequest(sessionListener, gameType, 6, new Object[] { tableId });
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// BRT replies are only logged here; other payloads are ignored.
		if (StringUtils.isEqual(packet.payload, CommandCodes.BRT)) {
			Logger.debug("BaccaratActivity", packet.toString());
		}
	}

	@Override
	public final void onGameData(GameData data) {
		// A snapshot of any other GameData type throws ClassCastException here.
		TableResultDataV2 table = (TableResultDataV2) data;
		// Controls start in 401 and change to 402 below only for a user other than playerName,
		// during a running round with a positive state.
		actionControls.setState(401);
		clearSeats();
		((GameChipControllerSongBac) chipController).findViews();
		gameRunning = table.active;
		// table.roundId serves both as the base bet and as the amount in the table title below.
		actionControls.setBaseBet(table.roundId);
		for (int i = 0; i < table.players.length; i++) {
			PlayerData player = table.players[i];
			// Empty places come as null entries and are skipped.
			if (player == null) {
				continue;
			}
			// A player with a negative seatId gets no seat but still updates the balance below
			// when the player is the current user.
			if (player.seatId >= 0) {
				SongBacSeat seat = (SongBacSeat) addPlayer(player.userName, player.money, player.seatId, player.avatarUrl, player.dataJson, player.active);
				// The occupant of seat 0 becomes mainSeat and playerName; other seats leave both
				// unchanged.
				mainSeat = seat.getSeatNumber() == 0 ? seat : mainSeat;
				playerName = seat.getSeatNumber() == 0 ? seat.getPlayer().name : playerName;
			}
			if (player.userName.equals(app.getCurrentUser().name)) {
				app.getCurrentUser().money = player.money;
				userMoneyText.setText(MoneyFormatter.format(app.getCurrentUser().money));
			}
		}
		refreshSeats();
		if (table.roundIds != null) {
			actionControls.setBetLevels(table.roundIds, table.roundId);
		}
		if (table.records != null) {
			// Measured before any chips are sent, since each chip's target is slotRects.get(slot).
			initSlotRects();
			for (int i = 0; i < table.records.length; i++) {
				String slot = table.records[i].label;
				slotAmounts.put(slot, (int) table.records[i].ratio);
				((GameActionControlsBaccarat) actionControls).updateBetAmount(slot, table.records[i].ratio,
						table.records[i].total, table.records[i].userBet);
				// splitBet gives (count, chip value) pairs; for example, a pair (3, 1000) sends
				// three chips using the bet view for 1000.
				ArrayList<Pair<Long, Long>> chips = actionControls.splitBet(table.records[i].userBet);
				for (int j = 0; j < chips.size(); j++) {
					for (int k = 0; k < chips.get(j).first; k++) {
						((GameChipControllerSongBac) chipController).sendChipsFromSeat(actionControls.getBetView(chips.get(j).second),
								slotRects.get(slot), app.getCurrentUser().name, slot,
								actionControls.getLevelForBet(chips.get(j).second), null, false);
					}
				}
			}
		}
		if (table.counts != null) {
			setCards(table.counts);
		}
		// Only a running round with a positive state sets the timer; otherwise the timer and the
		// 401 state stay as they are.
		if (gameRunning && table.state > 0) {
			setTimerValue(table.state);
			if (!app.getCurrentUser().name.equals(playerName)) {
				((GameActionControlsBaccarat) actionControls).setState(402);
			}
		}
		// tableInfo may be null, and the title is then skipped.
		if (tableInfo != null) {
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(table.roundId));
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		cardController = (GameCardControllerBaccarat) findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());
		userMoneyText = (TextView) findViewById(R.id.user_money);
		DisplayUtil.scaleView(userMoneyText);
		showOutPlayerButton = (ImageButton) findViewById(R.id.show_out_player);
		deckView = findViewById(R.id.deck);
		bettingPanel = findViewById(R.id.betting_panel);
		updateActionControls(historyColumns, historyRows,
				DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_width),
				DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_height),
				DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_marginleft),
				DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_margintop),
				DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_img_size));
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		// The new ActivityOwner sends each control action's request and also receives its reply.
		actionControls.setCallback(new ActivityOwner(this));
		showOutPlayerButton.setOnClickListener(new BaccaratPlayersClickListener(this));
	}

	@Override
	protected final boolean isSeatValid(SongBacSeat seat) {
		// A human in seat 0, or cai_baccarat in another seat, fails this check.
		return seat.getSeatNumber() == 0 && seat.player.name.equals("cai_baccarat");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.game_baccarat;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
