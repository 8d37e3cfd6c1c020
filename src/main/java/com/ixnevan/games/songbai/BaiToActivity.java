/*
 * Runs the table screen for a family of card games that share one betting flow. It rebuilds seats,
 * chips and cards from the table's game data, applies each player's action to the matching seat,
 * and turns the user's chosen action into value requests sent through the session listener. Server
 * pushes and responses come in through the dispatcher methods, which are registered in onStart and
 * removed in onDestroy. The handling thread posts the UI work to the handler and then blocks on
 * the shared lock for a bounded time, so one update is applied before the next is read; the static
 * apply*Response helpers are the shown code that notifies that lock. checkServerTimer is cancelled
 * while a push is handled and started again afterwards, and biggestRaiseCash, the chip
 * controller's bet amounts and pendingCards hold the state of the round between calls.
 */
package com.ixnevan.games.songbai;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.customviews.BuyChipDialogBuilder;
import com.ixnevan.customviews.ButtonCheckHybrid;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.GameActivity;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.games.songbai.lieng.customviews.GameChipControllerLieng;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.PacketDispatcher;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaiToActivity extends GameActivity implements PacketDispatcher {

	/**
	 * Besides tagging log lines, this string is the monitor that executeUserAutoMove locks when it
	 * reads isFoldBlocked.
	 */
	final String logTag = "BaiToActivity";
	/**
	 * clearRound cancels this timer and sets it to null while holding the lock, so a second
	 * clearRound skips it.
	 */
	public CountDownTimer turnTimer;
	public GameData tableData;
	public String currentPlayerId;
	/**
	 * This is the visual slot of the current user. createSeat uses it when the user is the first
	 * seat created, and onGameData forces the user's seat to it.
	 */
	public int defaultSeatIndex = 4;
	/**
	 * This is the number of passes sendCardsAround makes over the players. Each seat receives one
	 * hidden card per pass.
	 */
	protected int cardRounds = 3;

	public GameChipControllerLieng chipController;
	public GameActionControlsLieng actionControls;
	public GameCardControllerLieng cardController;

	public Dialog dialog2;

	/**
	 * These are the user's own cards, waiting to be dealt. dealCard takes them in order from the
	 * front.
	 */
	public Vector<Tile> pendingCards = new Vector<Tile>(3);

	public Object syncObject = new Object();

	/**
	 * When true, onOtherSeatSelected always sets control state 104, even if the user could
	 * otherwise act.
	 */
	public boolean isLocked = false;
	/**
	 * When true, executeUserAutoMove sends no fold. onGameData sets it back to false.
	 */
	public boolean isFoldBlocked = false;

	public boolean autoPlayEnabled = false;

	/**
	 * On an auto-play join in onGameUpdate, this amount is sent, capped at the user's money.
	 */
	public long pendingRaise = 0;
	/**
	 * This is the largest cash seen in an action 3 or 4 during this round, and onGameData resets
	 * it. It is compared with a seat's bet to choose between fold, check and call, and to set the
	 * minimum bet.
	 */
	public long biggestRaiseCash = 0;
	/**
	 * handleActionChoice case 102 refuses the call while this is below biggestRaiseCash.
	 */
	public long currentBetCash = 0;

	public TextView alertMessageView;

	/**
	 * Deals one card to playerId. The current user gets the front card of pendingCards, and any
	 * other seat only has its hidden-card count raised. The callback runs only when hasNext is
	 * false, meaning the last card of a deal. It also does not run if the player has no seat, or
	 * if the user's pendingCards is empty.
	 */
	static void dealCard(BaiToActivity activity, String playerId,
			ActionCallback2 callback, boolean hasNext) {
		if (activity.seats.containsKey(playerId)) {
			LiengSeat seat = (LiengSeat) activity.seats.get(playerId);
			if (playerId.equals(activity.app.getCurrentUser().name)) {
				// The own seat receives the real cards kept back for it
				if (activity.pendingCards.isEmpty() || seat == null)
					return;
				seat.addCard(activity.pendingCards.firstElement(), true, true);
				activity.pendingCards.remove(0);
			} else {
				seat.incrementPending();
			}
			if (!hasNext && callback != null)
				callback.execute();
		}
	}

	/**
	 * Array layout: [0] action, [1] message, [2] cash, [3] hold cash, [5] a flag, [6] the next
	 * seat id; index 4 is not read. When the flag is true, RefreshTask is posted 500 ms later.
	 * When it is false, the turn moves to the next seat and the lock is notified, which releases
	 * the thread waiting in onServerPush or onResponse.
	 */
	static void applyRaiseResponse(BaiToActivity activity, JSONArray array)
			throws JSONException {
		activity.applyPlayerAction(activity.app.getCurrentUser().name,
				array.getInt(0), array.getString(1), array.getLong(2),
				array.getLong(3), true);
		if (array.getBoolean(5)) {
			activity.handler.postDelayed(new RefreshTask(activity),
					500L);
		} else {
			activity.setSelectedSeatId(array.getString(6));
			activity.onProgressTick();
			synchronized (activity.lock) {
				activity.lock.notify();
			}
		}
	}

	/**
	 * The bundle must carry "min", "max" and "cash" longs. The dialog cannot be cancelled and is
	 * closed only through its close or buy listeners.
	 */
	Dialog buildBuyChipDialog(Bundle data) {
		BuyChipDialogBuilder dialogBuilder = new BuyChipDialogBuilder(this,
				gameType, data.getLong("min"), data.getLong("max"),
				data.getLong("cash"), tableData.tableMoney);

		dialogBuilder.disableCancel();
		dialogBuilder.setOnCloseListener(new BaiToCancelDialogListener(this));
		dialogBuilder.setSubmitParams(
				this.getString(R.string.dialogbuychip_buybutton),
				new BaiToBuyChipListener(this));

		// Any dialog already held in dialog2 is dismissed before the field is replaced, so no
		// earlier buy dialog stays open behind the new one. A failure while dismissing it is
		// ignored.
		try {
			if (dialog2 != null)
				dialog2.dismiss();

		} catch (Exception e) {
		}
		return dialog2 = dialogBuilder.create();
	}

	/**
	 * The message comes from the bundle key "message". The accept button passes the same bundle on
	 * to ReopenDialogClickListener, and the cancel button dismisses the dialog.
	 */
	static Dialog buildNoticeDialog(BaiToActivity activity, Bundle bundle) {
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.setTitle(StringUtils.getString(activity,
				R.string.general_notice));
		dialogBuilder.setMessage(bundle.getString("message"));
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton(
				StringUtils.getString(activity, R.string.general_accept),
				new ReopenDialogClickListener(activity, bundle));
		dialogBuilder.setNegativeButton(
				StringUtils.getString(activity, R.string.general_cancel),
				new BaiToDismissDialogListener(activity));
		return dialogBuilder.buildLinearDialog();
	}

	/**
	 * Same flow as applyRaiseResponse but with no chip amounts: [0] action, [1] message, [2] a
	 * flag, [3] the next seat id. When the flag is true, the bet round is finished instead and the
	 * lock is not notified here.
	 */
	static void applyActionResponse(BaiToActivity activity, JSONArray array)
			throws JSONException {
		activity.applyPlayerAction(activity.app.getCurrentUser().name,
				array.getInt(0), array.getString(1), 0L, 0L, true);
		if (array.getBoolean(2)) {
			activity.finishBetRound();
		} else {
			activity.setSelectedSeatId(array.getString(3));
			activity.onProgressTick();
			synchronized (activity.lock) {
				activity.lock.notify();
			}
		}
	}

	protected abstract void setupGame();

	@Override
	protected void onResume() {

		super.onResume();

		// The retry is posted rather than run directly, so it happens after onResume returns.
		handler.post(new SeatRetryTask(this));

	}

	/**
	 * Needs extras holding the serialized GameData. Without extras nothing is loaded and
	 * checkServerTimer stays unset.
	 */
	protected final void loadTableData() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			tableData = (GameData) extras
					.getSerializable("com.iwin.games.data.tabledata.id");

			setTableInfo(tableData.tableName, tableData.gameType,
					tableData.tableId);
			onGameData(tableData);

			actionControls.setProgressTime(tableData.tableMoney);

			// A seated user with zero table money must buy in. Without auto-play the buy dialog is
			// shown; with it, a type 1 value request for 0 is sent instead.
			if (tableData.userData != null && tableData.userData.tableMoney == 0) {
				if (shouldAutoJoin() && !isAutoPlay()) {

					requestSeat();
				} else if (shouldAutoJoin() && isAutoPlay()) {
					try {
						GameValueRequest.sendValueByGame(sessionListener,
								gameType, 1, 0L);
					} catch (JSONException e) {
						Logger.error(logTag, "Error:" + e.getMessage(), e);
					}
				}
			}
			Logger.debug(logTag, "TIME WAIT PUSH: "
					+ (ProgressView.totalTime + 20000));
			// The server watchdog gets 20 s more than the progress bar, for example 15000 ms total
			// gives a 35000 ms timer.
			checkServerTimer = new BaiToRoundTimer(this,
					(ProgressView.totalTime + 20000));

		}

	}

	protected boolean shouldAutoJoin() {
		return true;
	}

	protected boolean isAutoPlay() {
		return autoPlayEnabled;
	}

	protected void onTableReady() {

	}

	public void requestSeat() {
		handler.post(new ShowBuyDialogTask(this));
	}

	/**
	 * Carries out an action the user picked ahead of their turn. It returns false, leaving the
	 * turn to the normal bet buttons, when the control state is 105, the user has no seat, or the
	 * picked action is not valid now.
	 */
	public boolean handleActionChoice() {
		boolean wasHandled = false;
		int action = actionControls.getSelectedAction();

		if (action == 105)
			return false;

		SeatGeneral userSeat = seats.get(app.getCurrentUser().name);

		if (userSeat == null)
			return false;

		switch (action) {
		case 100:
			Logger.info(logTag,
					"biggestRaiseCash : " + String.valueOf(biggestRaiseCash));
			Logger.info(
					logTag,
					"bet on table : "
							+ String.valueOf(chipController.getBetAmount(userSeat
									.getPlayer().name)));

			// For case 100, if someone has raised above the user's bet the user folds, otherwise
			// checks. For example, a biggest raise of 500 against a bet of 300 folds.
			if (biggestRaiseCash > chipController.getBetAmount(userSeat
					.getPlayer().name)) {
				doFold();
			} else
				doCheck();
			break;

		case 101:
			doFold();
			break;

		case 102:
			if (currentBetCash < biggestRaiseCash) {
				actionControls.resetOthers((ButtonCheckHybrid) null);
				return false;
			}
			doCall();
			break;

		case 200:
			// For case 200, a check only goes through while nobody has raised above the user's
			// bet. Otherwise the choice is cleared and the turn is not taken.
			if (biggestRaiseCash > chipController.getBetAmount(userSeat
					.getPlayer().name)) {
				actionControls.resetOthers((ButtonCheckHybrid) null);
				return false;
			}
			doCheck();
			break;

		case 201:
			doCall();
			break;
		}
		actionControls.resetOthers((ButtonCheckHybrid) null);
		wasHandled = true;
		return wasHandled;
	}

	/**
	 * Call, check and raise all send value type 2 with an amount, and fold sends type 3 with 0.
	 */
	protected void doCall() {
		final SeatGeneral userSeat = seats.get(app.getCurrentUser().name);
		if (userSeat == null)
			return;

		// The call amount is the gap to the biggest raise, capped at the seat's cash. For example,
		// a raise of 1000, a bet of 400 and cash of 300 gives 600, capped to 300. With no raise
		// the amount is 0, which is the same request as a check.
		long rs = (biggestRaiseCash > 0 ? biggestRaiseCash
				- chipController.getBetAmount(userSeat.getPlayer().name)
				: 0);

		if (rs > userSeat.getCash())
			rs = userSeat.getCash();

		try {
			GameValueRequest.sendValueByGame(sessionListener, gameType, 2, rs);

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@doCall:" + e.getMessage(), e);
		}
	}

	protected void doRaise(long betCash) {

		try {
			GameValueRequest.sendValueByGame(sessionListener, gameType, 2,
					betCash);

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@doRaise:" + e.getMessage(), e);
		}
	}

	protected void doCheck() {

		try {
			GameValueRequest.sendValueByGame(sessionListener, gameType, 2, 0L);

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@doCheck:" + e.getMessage(), e);
		}
	}

	protected void doFold() {

		try {
			Logger.info(logTag, "do Fold");
			GameValueRequest.sendValueByGame(sessionListener, gameType, 3, 0L);

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@doFold:" + e.getMessage(), e);
		}
	}

	/**
	 * Ends a betting round. Chips are collected into the pot with BaiToWaitCallback, the controls
	 * go to state 104, and chip input is turned off.
	 */
	public final void finishBetRound() {
		try {
			if (false) {
				throw (GameException) null;
			}
			chipController.collectChips(new BaiToWaitCallback(this),
					isActive);
			actionControls.setState(104);
			actionControls.resetOthers((ButtonCheckHybrid) null);
			chipController.setChipsEnabled(false);
			chipController.setChipsEnabled(false);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	protected void onBetChanged(long bet) {

	}

	/**
	 * Sets the slider and bet buttons for seat's turn. The maximum is limited by what the richest
	 * other active seat holds (cash plus current bet), so no bet exceeds what someone can match.
	 */
	protected final void updateBetButtons(final SeatGeneral seat) {

		long maxBet = 0;
		long betCash, holdCash;
		Enumeration<SeatGeneral> seatEnum = seats.elements();

		while (seatEnum.hasMoreElements()) {

			SeatGeneral currentSeat = seatEnum.nextElement();
			if (!currentSeat.isActive())
				continue;
			if (currentSeat == seat)
				continue;

			holdCash = currentSeat.getCash()
					+ chipController.getBetAmount(currentSeat.getPlayer().name);

			if (maxBet < holdCash)
				maxBet = holdCash;

		}

		final long currentMaxBet = maxBet;

		// The bet is capped by what the richest opponent can still match
		if (currentMaxBet > seat.getCash()
				+ chipController.getBetAmount(seat.getPlayer().name))
			maxBet = seat.getCash();
		else
			maxBet = currentMaxBet
					- chipController.getBetAmount(seat.getPlayer().name);

		long minBet = biggestRaiseCash
				- chipController.getBetAmount(seat.getPlayer().name);

		// The minimum is what the seat still owes against the biggest raise, never negative.
		minBet = (minBet < 0) ? 0 : minBet;

		// A max of 0, such as when there is no other active seat, leaves only state 105 and no
		// slider.
		if (maxBet == 0) {
			actionControls.setState(105);

		} else {

			Enumeration<SeatGeneral> seats2 = seats.elements();
			betCash = 0;
			while (seats2.hasMoreElements()) {
				SeatGeneral currentSeat = seats2.nextElement();
				if (currentSeat.isActive()) {
					betCash += chipController.getBetAmount(currentSeat
							.getPlayer().name);
				}
			}

			// The slider's third value is the sum of the active seats' bets plus the controller's
			// total bet.
			betCash += chipController.getTotalBet();

			actionControls.setSliderValues(minBet, maxBet, betCash);

			// When something is owed, the call button shows that amount formatted with K/M/B/T
			// suffixes; otherwise state 103 is used.
			if (biggestRaiseCash != 0 && minBet != 0) {
				actionControls.setState(102);
				actionControls.setCallText(MoneyFormatter.format(minBet,
						new String[] { "K", "M", "B", "T" }));
			} else
				actionControls.setState(103);
		}

	}

	@Override
	protected SeatGeneral createSeat(String id, long cash, long timestamp,
			int seatServerNumber, String extra, String shopItemJson,
			boolean isActive) {
		// Seat numbers are screen slots. The first seat on an empty table goes to defaultSeatIndex
		// if it is the user and to 0 otherwise. Later seats are placed relative to the user's
		// seat, or to whichever seat the Hashtable enumeration yields first when the user is not
		// seated.
		int seatNumber = -1;
		if (seats.isEmpty()) {
			if (id.equals(app.getCurrentUser().name))
				seatNumber = defaultSeatIndex;
			else
				seatNumber = 0;
		} else {

			if (seats.containsKey(app.getCurrentUser().name)) {
				SeatGeneral seat = seats.get(app.getCurrentUser().name);
				seatNumber = relativeSeatIndex(seat, seatServerNumber);
			} else {
				SeatGeneral aSeat = seats.elements().nextElement();
				seatNumber = relativeSeatIndex(aSeat, seatServerNumber);
			}
		}

		SeatGeneral seat = SeatGeneral.createSeat(gameType,
				getApplicationContext());
		seat.setAvatarListener(seatListener);
		seat.setGiftClickListener(new SeatClickListener(this, seat));
		seat.setSeatNumber(seatNumber);
		seat.initialSeatNumber = seatServerNumber;
		seat.setPlayer(new ExpiringItem(id, timestamp,
				extra), id.equals(app.getCurrentUser().name));
		// If the gift JSON does not parse, the seat is kept but without a gift item.
		try {
			ShopItem shopItem = new ShopItem(new JSONObject(shopItemJson));
			seat.setGiftItem(shopItem, this.getWindowManager());

		} catch (JSONException e) {
		}
		seat.setActive(isActive);
		seat.addObserver(seatObserver);

		seats.put(id, seat);
		seatHolderView.removeSeatHolder(seatNumber);

		// If the layout refuses the seat, the table is reconnected. Whether the user is seated is
		// passed along.
		if (!seatLayout.addSeat(seat)) {
			Logger.info(logTag,
					"check player in players: "
							+ app.getCurrentUser().name + ", "
							+ seats.containsKey(app.getCurrentUser().name));
			processReconnect(gameType, tableId,
					seats.containsKey(app.getCurrentUser().name));
		}

		// The cash is applied 320 ms later by SeatValueUpdateTask, not set here.
		handler.postDelayed(new SeatValueUpdateTask(this, cash, id),
				320);

		return seat;
	}

	/**
	 * Applies an action to the seat whose turn it is. After that the turn passes either to the
	 * user's bet buttons or to the waiting state for another seat. The selected id is then moved
	 * to previousSeatId and cleared, so a second call does nothing until a new seat is selected.
	 */
	public final void applyTurnAction(int action, String message, long cash,
			long holdCash) {
		clearRound();
		if (selectedSeatId != null && selectedSeatId.length() != 0) {
			applyPlayerAction(selectedSeatId, action, message, cash, holdCash,
					true);
			if (selectedSeatId.equals(app.getCurrentUser().name)) {
				SeatGeneral seat = seats.get(selectedSeatId);
				if (seat == null)
					return;
				updateBetButtons(seat);
			} else {
				onOtherSeatSelected();
			}
			previousSeatId = selectedSeatId;
			selectedSeatId = "";
		}
	}

	/**
	 * Runs on the thread that delivers pushes. Commands 2 and 3 block here for up to 2000 ms each,
	 * until the posted UI work notifies the lock, and command 5 blocks inside onServerFinishRound.
	 */
	public void onServerPush(JsonArrayPacket response) throws JSONException {

		checkServerTimer.cancel();
		SeatGeneral seat;
		switch (response.command) {

		case 1:

			String seatId = response.getString(0);
			final long bet = response.getLong(1);
			seat = seats.get(seatId);
			if (seat != null) {
				handler.post(new BaiToSeatUpdateRunnable(this, seat, bet));
			}

			break;

		case 2:
			handler.post(new BaiToRaiseRunnable(this, response));

			try {
				// A bad or missing [5] is only logged, and the thread still waits below.
				if (response.getBoolean(5))
				{
					handler.post(new BaiToSeatResetRunnable(this, response));
					handler.postDelayed(new BaiToNextRoundRunnable(this), 500);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Wait until the UI thread has applied the update
			synchronized (lock) {
				try {
					lock.wait(2000);
				} catch (InterruptedException e) {
					Logger.error(getClass().getName(),
							"Erorr@processBaiToServerPush:" + e.getMessage(), e);
				}
			}

			break;

		case 3:
			handler.post(new BaiToFoldPushRunnable(this, response));
			synchronized (lock) {
				try {
					lock.wait(2000);
				} catch (InterruptedException e) {
					Logger.error(getClass().getName(),
							"Erorr@processBaiToServerPush:" + e.getMessage(), e);
				}
			}
			break;

		case 5:
			onServerFinishRound(response);
			break;
		case 7:
			handler.post(new BaiToShowBuyChipRunnable(this, response));
			break;

		default:
			break;
		}
		checkServerTimer.start();

	}

	@Override
	protected final void initActionControls(GameActionControls controls) {
		actionControls = (GameActionControlsLieng) controls;
	}

	@Override
	public void onGameData(GameData data) {
		// Rebuilds the whole table from a snapshot. The round, seats, cards, raise and fold block
		// are reset first, so nothing from the previous state stays on screen.
		clearRound();

		clearSeats();
		cardController.clearCards();
		biggestRaiseCash = 0;
		isFoldBlocked = false;

		actionControls.setState(-1);

		gameRunning = data.active;

		if (data.userData != null) {

			SeatGeneral seat = createSeat(app.getCurrentUser().name,
					data.bets[data.userData.seatCount], data.userData.tableMoney,
					data.userData.seatCount, data.userData.name, data.userData.dataJson,
					data.userData.active);

			// createSeat may have given the user a relative slot, so the user's seat is pinned to
			// defaultSeatIndex afterwards.
			seat.setSeatNumber(defaultSeatIndex);
			if (data.userData.cards != null) {
				for (int i = 0; i < data.userData.cards.length; i++) {
					((LiengSeat) seat).addCard(data.userData.cards[i], false, true);
				}
			}

			// A snapshot replay passes fromHistory false, so an action 5 does not restart the
			// seat.
			if (data.userData.active)
				applyPlayerAction(app.getCurrentUser().name, data.userData.status,
						data.userData.note, data.bets[data.userData.seatCount],
						data.userData.tableMoney, false);
		}
		// Seats of the other players
		int stack = gameType.equals("LIENG") ? 3
				: gameType.equals("POKER") ? 2 : -1;
		for (int i = 0; i < data.players.length; i++) {
			if (data.players[i] != null) {
				PlayerData player = data.players[i];
				LiengSeat seat = (LiengSeat) createSeat(player.userName, data.bets[player.seatId],
						player.money, player.seatId, player.avatarUrl,
						player.dataJson, player.active);
				if (player.active) {
					for (int j = 0; j < stack; j++) {
						seat.incrementPending();
					}
					applyPlayerAction(player.userName, player.level, player.title,
							data.bets[player.seatId], player.money, false);
				}

			}
		}
		actionControls.setState(104);

		// data.note names the seat whose turn it is, and data.message names the seat marked as
		// dealer.
		if (data.note != null && data.note.length() > 0) {
			setSelectedSeatId(data.note);
			updateBetButtons(seats.get(data.note));
		}

		currentPlayerId = data.message;
		LiengSeat turnSeat = (LiengSeat) seats.get(data.message);

		if (turnSeat != null)
			turnSeat.setDealer(true);

		refreshSeats();

		if (tableInfo != null) {

			tableInfo.setText(GameConfigManager.getGameName(gameType,
					getApplicationContext())
					+ ": "
					+ MoneyFormatter.format(data.tableMoney));
		}

		// The seat-order button is shown only when the user has no seat at this table.
		if (seatOrderButton != null)
			seatOrderButton.setVisibility((data.userData == null) ? View.VISIBLE
					: View.GONE);
	}

	/**
	 * Posts to the UI thread, so it can be called from the network thread. clearRound calls it
	 * with "" and 0.
	 */
	public final void updatePotDisplay(String pot, double time) {

		runOnUiThread(new BaiToShowMessageRunnable(this, pot, time));

	}

	/**
	 * Applies one player action to a seat; an unknown id is ignored. An empty message keeps the
	 * seat's current status text.
	 */
	protected void applyPlayerAction(String id, int action, String message,
			long cash, long holdCash, boolean fromHistory) {

		LiengSeat seat = (LiengSeat) seats.get(id);

		if (seat != null) {

			seat.onStop();

			if (!message.equals(""))
				seat.setStatusText(message);

			seat.setDisplayState(0);
			switch (action) {

			case 0:

				seat.setActive(false);
				SoundPlayer.getInstance(getApplicationContext()).play(7);
				break;

			case 1:
				chipController.placeChip(cash, seat);
				seat.setCash(holdCash);

				SoundPlayer.getInstance(getApplicationContext()).play(2);
				break;

			case 2:
				chipController.placeChip(cash, seat);
				seat.setCash(holdCash);
				SoundPlayer.getInstance(getApplicationContext()).play(1);
				break;

			// Actions 3 and 4 are the only ones that can raise biggestRaiseCash. Actions 1 and 2
			// only move chips and cash.
			case 3:
				chipController.placeChip(cash, seat);
				seat.setCash(holdCash);

				if (biggestRaiseCash < cash)
					biggestRaiseCash = cash;

				SoundPlayer.getInstance(getApplicationContext()).play(9);
				break;

			case 4:
				chipController.placeChip(cash, seat);
				seat.setCash(holdCash);
				if (biggestRaiseCash < cash)
					biggestRaiseCash = cash;

				SoundPlayer.getInstance(getApplicationContext()).play(9);
				break;

			case 5:
				chipController.placeChip(cash, seat);
				seat.setCash(holdCash);

				// Only live actions, where callers pass true, restart the seat for action 5.
				// Snapshot replays pass false.
				if (fromHistory)
					seat.onStart();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Deals cardRounds hidden cards to each listed seat, one pass after another, starting at
	 * firstId and wrapping around. If firstId is not in the list, dealing starts from the first
	 * entry.
	 */
	protected void sendCardsAround(ArrayList<String> highList, String firstId,
			final ActionCallback2 finishCallback) {
		int listSize = highList.size();
		int pivotIndex = 0;
		for (int i = 0; i < listSize; i++) {
			if (highList.get(i).equals(firstId)) {
				pivotIndex = i;
				break;
			}
		}
		// Start dealing from the given player and wrap around
		List<String> tailSlice = highList.subList(pivotIndex, highList.size());
		List<String> headSlice = highList.subList(0, pivotIndex);

		// For example, [A,B,C,D] with firstId C becomes [C,D,A,B]. With 3 rounds, the targets are
		// C,D,A,B repeated three times, 12 sends in all.
		ArrayList<String> sortedIds = new ArrayList<String>();
		sortedIds.addAll(tailSlice);
		sortedIds.addAll(headSlice);

		ArrayList<SeatGeneral> targetSeats = new ArrayList<SeatGeneral>();
		for (int i = 0; i < cardRounds; i++) {
			for (int j = 0, jSize = sortedIds.size(); j < jSize; j++) {
				try {
					targetSeats.add(seats.get(sortedIds.get(j)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		Iterator<SeatGeneral> piter = targetSeats.iterator();
		SeatGeneral pseat;
		while (piter.hasNext()) {
			pseat = piter.next();

			try {
				if (false) {
					throw (GameException) null;
				}
				// Each send gets a callback that is told whether more cards follow. Only the last
				// send has hasNext false, which is where finishCallback is meant to run.
				cardController.sendHideCardTo(
						pseat,
						new BaiToChatCallback(this, finishCallback,
								piter.hasNext()),
						2,
						getResources()
								.getInteger(
										R.integer.SendingPlayingCardDurationBaiTo),
						isActive);
			} catch (GameException e) {
				Logger.error(getClass().getName(),
						"Erorr@sendCard:" + e.getMessage(), e);
			}
		}

	}

	@Override
	public void onResponse(final JsonObjectPacket strJson) throws JSONException {

		// Only responses for these four game payloads are handled, and everything else is ignored.
		if (StringUtils.isEqual(strJson.payload, CommandCodes.LIE)
				|| StringUtils.isEqual(strJson.payload, CommandCodes.PKR)
				|| StringUtils.isEqual(strJson.payload, CommandCodes.XTO)
				|| StringUtils.isEqual(strJson.payload, CommandCodes.LMT)) {
			switch (strJson.command) {

			case 1:

				// The "ok" array holds [0] a long and [1] a seat id, which are applied on the UI
				// thread.
				JSONArray response = strJson.getJsonArray("ok");
				long rs1 = response.getLong(0);
				final String sid = response.getString(1);
				handler.post(new SeatStateUpdateTask(this, rs1, sid));
				break;

			case 2:
				// The watchdog is restarted before the wait, so the 2000 ms block below counts
				// toward its next period.
				checkServerTimer.cancel();
				handler.post(new BaiToResponseRunnable(this, strJson));

				checkServerTimer.start();
				synchronized (lock) {
					try {
						lock.wait(2000);
					} catch (InterruptedException e) {
						Logger.error(getClass().getName(),
								"Erorr@processServerResponse:" + e.getMessage(), e);
					}
				}
				break;

			case 3:

				checkServerTimer.cancel();
				handler.post(new BaiToPlayerInfoRunnable(this, strJson));
				checkServerTimer.start();

				synchronized (lock) {
					try {
						lock.wait(2000);
					} catch (InterruptedException e) {
						Logger.error(getClass().getName(), "Erorr:" + e.getMessage(), e);
					}
				}

				break;

			default:

				break;
			}
		}

	}

	/**
	 * Clears every seat's cards, hidden-card count and display state, sets the pot to 0 and turns
	 * chip input back on for a new hand.
	 */
	public void resetTable() {

		Enumeration<SeatGeneral> seatEnum = seats.elements();
		LiengSeat seat;
		while (seatEnum.hasMoreElements()) {

			seat = (LiengSeat) seatEnum.nextElement();

			seat.resetPending();
			seat.clearCards();
			seat.updateName();
			seat.setDisplayState(0);
		}
		chipController.setTotalBet(0L);

		chipController.setChipsEnabled(true);
	}

	protected void doRaiseInternal() {
	}

	/**
	 * Same flow as loadTableData but with pushed data. Here the auto-play buy-in sends the smaller
	 * of pendingRaise and the user's money; for example, 5000 against 3000 sends 3000.
	 */
	@Override
	protected void onGameUpdate(GameData data) {
		tableData = data;
		setTableInfo(tableData.tableName, tableData.gameType,
				tableData.tableId);
		onGameData(tableData);

		actionControls.setProgressTime(tableData.tableMoney);

		if (tableData.userData != null && tableData.userData.tableMoney == 0) {

			if (shouldAutoJoin() && !isAutoPlay()) {
				requestSeat();
			} else if (shouldAutoJoin() && isAutoPlay()) {
				try {
					GameValueRequest.sendValueByGame(sessionListener, gameType,
							1, (pendingRaise < data.userData.money ? pendingRaise
									: data.userData.money));
				} catch (JSONException e) {
					Logger.error(logTag, "Error:" + e.getMessage(), e);
				}
			}
		}
	}

	@Override
	public final void onServerMessage(String playerId, int value) {

	}

	/**
	 * A choice queued by the user is tried first. Otherwise, if the biggest raise already covers
	 * everything the seat holds, only state 105 is offered. For example, cash 300 plus bet 200
	 * against a raise of 600 gives 105.
	 */
	@Override
	public void onLocalSeatSelected(SeatGeneral turnSeat) {
		if (turnSeat != null)
			if (!handleActionChoice()) {
				long turnCash;
				turnCash = turnSeat.getCash()
						+ chipController.getBetAmount(turnSeat.getPlayer().name);
				if (biggestRaiseCash >= turnCash)
					actionControls.setState(105);
				else
					updateBetButtons(turnSeat);
			}
	}

	@Override
	protected void executeUserAutoMove() {
		// The flag is read under the logTag monitor. The fold itself is sent outside that block.
		synchronized (logTag) {
			if (isFoldBlocked) {
				return;
			}
		}
		doFold();
	}

	public final void showNotice(String message) {
		if (message != null && !message.equals(""))
			handler.post(new BaiToSeatMessageRunnable(this, message));
	}

	/**
	 * Works in two passes. First, each entry [id, cards, optional message] is parsed into a map,
	 * and the message is shown right away when the third element is a string. Second, the cards
	 * are added to every seat except the user's, in the Hashtable's key order rather than the
	 * input order.
	 */
	public void applyPlayerCards(JSONArray cardData) throws JSONException {
		String id;
		LiengSeat seatPlayer;

		Hashtable<String, ArrayList<Tile>> tilesData = new Hashtable<String, ArrayList<Tile>>();
		for (int i = 0; i < cardData.length(); i++) {

			id = cardData.getJSONArray(i).getString(0);

			JSONArray cardsJson = cardData.getJSONArray(i).getJSONArray(1);

			seatPlayer = (LiengSeat) seats.get(id);

			if (seatPlayer == null) {
				Logger.info(logTag, "Seat is null:" + id);
				continue;
			}

			if (cardData.getJSONArray(i).length() == 3) {
				if (cardData.getJSONArray(i).get(2) instanceof String)
					seatPlayer.showMessage(cardData.getJSONArray(i).getString(2));
			}

			ArrayList<Tile> cards = new ArrayList<Tile>();

			int cardSize = cardsJson.length();
			for (int k = 0; k < cardSize; k++) {
				cards.add(new Tile(cardsJson.getJSONArray(k)));
			}

			tilesData.put(id, cards);

		}

		Enumeration<String> allPlayers = tilesData.keys();
		ArrayList<Tile> tats;
		while (allPlayers.hasMoreElements()) {
			id = allPlayers.nextElement();
			seatPlayer = (LiengSeat) seats.get(id);

			// The user's own cards arrive through pendingCards and dealCard, so they are not added
			// again here.
			if (seatPlayer == null || seatPlayer.getPlayer().name.equals(app.getCurrentUser().name))
				continue;

			tats = tilesData.get(id);

			for (int i = 0; i < tats.size(); i++) {
				seatPlayer.addCard(tats.get(i), true, true);
			}
		}
	}

	public final void onStatusUpdate(JSONArray status) {

	}

	@Override
	protected void bindViews() {
		super.bindViews();
		alertMessageView = (TextView) findViewById(R.id.alertmessage);

		alertMessageView.setVisibility(View.GONE);

		// setupGame runs before the chip controller is looked up, and actionControls must be
		// non-null by the time its callback is set.
		setupGame();

		chipController = (GameChipControllerLieng) findViewById(R.id.gamegatherchip);
		chipController.initDisplay(BaiToActivity.this.getWindowManager()
				.getDefaultDisplay());
		actionControls.setCallback(new BaiToEventListener(this));
	}

	protected final void handleSeatUpdates(final JSONArray array) {

		handler.post(new BaiToDimRoundRunnable(this, array));
	}

	/**
	 * Runs on the push thread and plays the end of a round step by step. Each step is posted to
	 * the handler, and while the screen is active the thread waits on the lock between steps. When
	 * it is not active, the steps are posted back to back with no waits.
	 */
	protected void onServerFinishRound(JsonArrayPacket response) {
		clearRound();
		gameRunning = false;
		handler.post(new BaiToResetAllRunnable(this));

		if (isActive) {
			synchronized (lock) {
				try {
					lock.wait(1000);
				} catch (InterruptedException e) {
					Logger.error(getClass().getName(),
							"Erorr@serverPushFinishRound:" + e.getMessage(), e);
				}
			}

		}
		handler.post(new BaiToTableInfoRunnable(this, response));

		if (isActive) {
			synchronized (lock) {
				try {
					lock.wait(1000);
				} catch (InterruptedException e) {
					Logger.error(getClass().getName(),
							"Erorr@serverPushFinishRound:" + e.getMessage(), e);
				}
			}

		}
		try {

			// Each winner entry is [seat results, pot size, pot text], and each seat result is
			// [id, cards, bet, hold cash]. For example, two pots while active can block for
			// 1+1+2+2+3 = 9 s unless the lock is notified sooner.
			JSONArray mets = response.getJsonArray(2);

			Tile[] cards;
			final int mSize = mets.length();
			for (int i = 0; i < mSize; i++) {
				final JSONArray winnerData = mets.getJSONArray(i);
				final JSONArray seatResults = winnerData.getJSONArray(0);
				final long potSize = winnerData.getLong(1);

				updatePotDisplay(winnerData.getString(2), checkInterval);

				handler.post(new BaiToStartRoundRunnable(this));

				int eSize = seatResults.length();
				for (int j = 0; j < eSize; j++) {
					JSONArray board = seatResults.getJSONArray(j);
					final String seatId = board.getString(0);
					cards = Tile.parseAll(board.getJSONArray(1));
					final long bet = board.getLong(2);

					final long holdCash = board.getLong(3);
					final LiengSeat seatTurn = (LiengSeat) seats.get(seatId);

					if (seatTurn != null)
					{
						handler.post(new BaiToDealRunnable(this, cards,
								seatTurn, bet, potSize, holdCash));
					}
				}
				if (isActive) {
					synchronized (lock) {
						try {
							lock.wait(2000);
						} catch (InterruptedException e) {
							Logger.error(getClass().getName(),
									"Erorr@serverPushFinishRound:"
											+ e.getMessage(), e);
						}
					}
				}
			}
		} catch (JSONException e) {
			Logger.error(getClass().getName(),
					"Erorr@serverPushFinishRound:" + e.getMessage(), e);
		}

		handler.post(new BaiToRestartRunnable(this));

		if (isActive) {
			synchronized (lock) {
				try {
					lock.wait(3000);
				} catch (InterruptedException e) {
					Logger.error(getClass().getName(),
							"Erorr@serverPushFinishRound:" + e.getMessage(), e);
				}
			}

		}
		handler.post(new BaiToStartGameRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout comes from the subclass through getLayoutId.
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (checkServerTimer != null) {
			checkServerTimer.cancel();
		}
		// The timer is cancelled first so it cannot fire after the dispatcher is removed.
		ClientSession.getInstance().removeDispatcher(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ClientSession.getInstance().addDispatcher(this);
	}

	/*
	 * The pushes of the table's game (LIE, PKR, XTO, BCA, CHG, BAC)
	 */
	@Override
	public final void onResponse(int command, JsonArrayPacket packet) throws JSONException {
		// The command argument is not used; onServerPush switches on packet.command.
		onServerPush(packet);
	}

	/*
	 * Hides the table's alert message and stops its timer
	 */
	protected final void clearRound() {
		synchronized (lock) {
			if (turnTimer != null) {
				turnTimer.cancel();
				turnTimer = null;
			}
		}
		// Clearing the display goes through the UI thread, so clearRound can also be called from
		// the push thread.
		updatePotDisplay("", 0);
	}

	@Override
	protected void initGame() {
		bindListeners();
	}

	@Override
	public final void onOtherSeatSelected() {
		// The user gets control state 100 only while seated, active, not locked and holding some
		// cash; otherwise state 104.
		if (seats.containsKey(app.getCurrentUser().name)
				&& seats.get(app.getCurrentUser().name).active
				&& !isLocked
				&& seats.get(app.getCurrentUser().name).getCash() != 0) {
			actionControls.setState(100);
		} else {
			actionControls.setState(104);
		}
	}

	@Override
	public void clearSeats() {
		super.clearSeats();
		// The chip controller looks up its views again once the base class has cleared the seats.
		chipController.findViews();

	}

	protected abstract int getLayoutId();

}
