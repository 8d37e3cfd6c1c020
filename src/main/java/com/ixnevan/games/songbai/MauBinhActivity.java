/*
 * Runs the Android table screen for a thirteen-card game: it builds seats from a table snapshot,
 * animates dealing, shows or hides an arrangement overlay for the current user, and plays back
 * round results stage by stage. Server pushes arrive through the two onResponse overloads,
 * onGameCreated and onGamePacket. Methods that pace a sequence wait on lock with a timeout between
 * steps and post each visible step to handler. Seats live in the inherited seats map, with the
 * current user's seat moved into userSeatWrapper. gameRunning, pendingDeal/dealIndex and
 * pendingCode are shared between these paths, and onGameData resets them before rebuilding the
 * table.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.BaseGameData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerDataItem;
import com.ixnevan.games.data.MauBinhTableData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.data.UserTableData;
import com.ixnevan.games.songbai.baicao.customviews.TimeCounterMessage;
import com.ixnevan.games.songbai.maubinh.customviews.CardGroup;
import com.ixnevan.games.songbai.maubinh.customviews.GameActionControlsMauBinh;
import com.ixnevan.games.songbai.maubinh.customviews.GameCardControllerMauBinh;
import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MauBinhActivity extends BaiVietActivity {
	/**
	 * Snapshot of the table; onCreate fills it from the intent, and onGamePacket replaces it only
	 * when a new snapshot carries user data.
	 */
	protected MauBinhTableData tableData;

	protected GameActionControlsMauBinh actionControls;
	protected GameCardControllerMauBinh cardController;

	private RelativeLayout userSeatWrapper;
	private RelativeLayout userSeat;
	TimeCounterMessage timer;
	private View markWrapper;

	protected Vector<Tile> cardHands = new Vector<Tile>(3);

	/**
	 * Monitor used only for timed waits that pace the result and deal sequences; a notify on it
	 * from elsewhere would end a pause early.
	 */
	protected Object lock = new Object();

	UserTableData playerInfo = null;

	final String tag = "MauBinhActivity";

	/**
	 * Seat number always given to the current user's own seat, whatever position the server
	 * reports.
	 */
	public int playerPosition = 2;

	/**
	 * Cleared when a result packet (code 5) arrives; executeUserAutoMove only logs it.
	 */
	boolean userAutoMove = false;

	boolean cardsDealt = false;

	int dealIndex = 0;

	/**
	 * List of arrangement results from command 4; cleared together with dealIndex when a result
	 * sequence starts and again after it ends.
	 */
	JSONArray pendingDeal;

	/** Handles the server's answer to the card deal request. */
	static void handleDealResponse(MauBinhActivity activity, JsonObjectPacket response) throws JSONException {
		// The "ok" array holds the evaluation at index 0, its text at 1 and the seat list at 3;
		// seats are synced and the round marked ready before the half-second pause.
		JSONArray deal = response.getJsonArray("ok");
		activity.syncSeats(deal.getJSONArray(3));
		activity.markReady();

		synchronized (activity.lock) {
			try {
				activity.lock.wait(500L);
			} catch (InterruptedException e1) {
			}
		}

		int eval = deal.getInt(0);
		String info = deal.getString(1);
		// The deal result is posted to the UI thread, then opponents' card animations are queued
		// behind it on the same handler.
		activity.handler.post(new DealResultRunnable(activity, deal, eval, info));

		try {
			Enumeration<SeatGeneral> it = activity.seats.elements();
			while (it.hasMoreElements()) {
				MauBinhSeat seat = (MauBinhSeat) it.nextElement();
				Logger.debug("MauBinhActivity", "Deal: " + seat.getPlayer().name + ", " + seat.active);
				if (seat.active && !seat.player.name.equals(activity.app.getCurrentUser().name)) {
					// Each active seat other than the current user gets 13 card steps, delayed by
					// i times the resource delay; with a delay of d they fire at 0, d, ..., 12d.
					for (int i = 0; i < 13; i++) {
						activity.handler.postDelayed(new MauBinhSeatRunnable(activity, seat), activity.getResources().getInteger(com.ixnevan.ui.R.integer.MaubinhSendingPlayingCardDurationDelay) * i);
					}
				}
			}
		} catch (Exception e) {
			Logger.error(activity.getClass().getName(), "Error:" + e.getMessage(), e);
		}

		// The wait of up to five seconds lets the queued deal animations play before the round
		// start is posted.
		synchronized (activity.lock) {
			try {
				activity.lock.wait(5000L);
			} catch (InterruptedException e1) {
			}
		}

		activity.gameRunning = true;
		activity.handler.post(new MauBinhStartRound(activity, eval));
	}

	static void postArrayUpdate(MauBinhActivity activity, JSONArray array) {
		activity.handler.post(new ArrayUpdateRunnable(activity, array));
	}

	static void setArrangeMode(MauBinhActivity activity, boolean masterTurn) {
		activity.updateActionPanel(masterTurn);
	}

	static void showManualResult(MauBinhActivity activity, JSONArray response) throws JSONException {
		activity.handleManualResult(response);
	}

	/**
	 * The current user's seat is a PlayerSeat at playerPosition with a decision callback; any
	 * other player gets a plain seat at the given index.
	 */
	private MauBinhSeat createSeat2(String player, int index) {
		MauBinhSeat seat;
		if (player.equals(app.getCurrentUser().name)) {
			seat = new PlayerSeat(getApplicationContext());
			seat.setSeatNumber(playerPosition);
			((PlayerSeat) seat).setDecisionCallback(new PlayerSeatCallback(this));
		} else {
			seat = new MauBinhSeat(getApplicationContext());
			seat.setSeatNumber(index);
		}
		return seat;
	}

	/** Convenience method to handle result returned from manual arrangement. */
	private void handleManualResult(JSONArray response) throws JSONException {
		// Layout: index 0 evaluation, 1 its text, 2 an array of groups, each group being [cards,
		// name]; groups keep the server's order.
		int eval = response.getInt(0);
		String info = response.getString(1);

		JSONArray cards = response.getJSONArray(2);
		CardGroup[] groups = new CardGroup[cards.length()];
		for (int i = 0; i < cards.length(); i++) {
			groups[i] = new CardGroup();
			JSONArray group = cards.getJSONArray(i);
			JSONArray playCards = group.getJSONArray(0);
			groups[i].name = group.getString(1);
			groups[i].cards = Tile.parseAll(playCards);
		}
		handler.post(new MauBinhShowGroupsRunnable(this, eval, info, groups));
	}

	/** Shows or hides the arrangement overlay over the user's seat. */
	private void updateActionPanel(boolean masterTurn) {
		// The master turn hides the timer, shows the mark overlay and dims the user seat with
		// semi-transparent black; otherwise the background is cleared to transparent.
		timer.setVisibility(masterTurn ? View.GONE : View.VISIBLE);
		markWrapper.setVisibility(masterTurn ? View.VISIBLE : View.GONE);
		userSeat.setBackgroundColor(masterTurn ? 0xa0000000 : 0);
		PlayerSeat user = (PlayerSeat) seats.get(app.getCurrentUser().name);

		// Only the non-master branch checks that the user seat exists and is active before
		// disabling its cards.
		if (masterTurn) {
			user.setCardsEnabled(true);
		} else {
			if (user != null && user.active) {
				user.setCardsEnabled(false);
			}
		}

		// The same flag picks action-panel state 4 or 8.
		if (masterTurn)
			actionControls.setState(4);
		else

			actionControls.setState(8);

	}

	@Override
	protected final BaiVietSeat createSeat(final String player, final int position) {
		return createSeat2(player, position);
	}

	/**
	 * Action state: masterA 1 gives 4 while a round runs, else 0; masterA 0 gives -1 while
	 * running, else 2 if active and 1 if not; any other masterA leaves the state unchanged, and
	 * gameStart is only logged.
	 */
	public final void updateActionButtons(int masterA, int gameStart, boolean active) {
		Logger.debug(tag, "Check: " + masterA + ", " + gameStart + ", " + active);
		if (masterA == 1) {
			if (gameRunning) {
				actionControls.setState(4);
			} else {
				actionControls.setState(0);
			}
		} else if (masterA == 0) {
			if (gameRunning) {
				actionControls.setState(-1);
			} else {
				if (active) {
					actionControls.setState(2);
				} else {
					actionControls.setState(1);
				}
			}
		}
	}

	// The current user's seat is placed in its own wrapper view.
	@SuppressWarnings("unused")
	@Override
	protected final SeatGeneral createSeat(final String player, long cash, final long avatar, final int position, final String avatarUrl, final String item, final boolean showInfo) {
		Logger.debug(tag, "addplayer: " + player + ", " + showInfo);

		// add player
		int nextIndex = 0;
		// The first seat gets index 0; later seats are placed relative to the current user's seat,
		// or to whichever seat the enumeration yields first when the user is not seated.
		if (seats.isEmpty())
			nextIndex = 0;
		else {
			if (seats.containsKey(app.getCurrentUser().name)) {
				nextIndex = relativeSeatIndex(seats.get(app.getCurrentUser().name), position);
			} else {
				SeatGeneral master = seats.elements().nextElement();
				nextIndex = relativeSeatIndex(master, position);
			}
		}

		MauBinhSeat seat = createSeat2(player, nextIndex);
		if (seat == null)
			return null;
		seat.setAvatarListener(seatListener);
		seat.setGiftClickListener(new BaiVietSeatClickListener(this, seat));
		// The server position is kept here because the seat number set in createSeat2 may be the
		// relative index.
		seat.initialSeatNumber = position;

		seat.setPlayer(new ExpiringItem(player, avatar, avatarUrl), player.equals(app.getCurrentUser().name));

		// A gift item that fails to parse is only printed; the seat is still added.
		try {
			seat.setGiftItem(new ShopItem(new JSONObject(item)), getWindowManager());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		seat.setActive(showInfo);
		seat.addObserver(seatObserver);
		seats.put(player, seat);

		seatHolderView.removeSeatHolder(nextIndex);
		// When the layout cannot place the seat the table is rejoined; otherwise the current
		// user's seat is moved from the shared layout into its own wrapper.
		if (!seatLayout.addSeat(seat)) {
			// The seat could not be placed, so the table is joined again.
			processReconnect(gameType, tableId, (seats.containsKey(app.getCurrentUser().name)));

		} else {
			if (seat.getPlayer().name.equals(app.getCurrentUser().name)) {
				seatLayout.detachSeatView(seat);
				userSeatWrapper.addView(seat);
			}
		}
		seat.updateState(gameRunning && seat.active, seat.player.name.equals(app.getCurrentUser().name));
		// Every added seat re-runs the master check, which is armed only after onGameData
		// finishes.
		ensureSingleMaster();
		return seat;
	}

	// Master check is waiting for the first seat after the table state was loaded
	private final static int UNKNOWN_MASTER = Integer.MAX_VALUE;
	// Master check is switched off
	private final static int NO_ALIGNMENT = Integer.MIN_VALUE;

	/** Rejoins the table (up to three times) while the table does not have exactly one master. */
	private void ensureSingleMaster() {
		// pendingCode moves UNKNOWN_MASTER → 0 on the first mismatch, then rejoins and counts up;
		// with three mismatches in a row it goes 0, 1, 2, 3 (three rejoins), and a fourth switches
		// the check off.
		if (pendingCode == NO_ALIGNMENT)
			return;

		// Counts seats whose isOccupied() is true; exactly one passes and also switches the check
		// off.
		int count = 0;
		Enumeration<SeatGeneral> it = seats.elements();
		while (it.hasMoreElements()) {
			MauBinhSeat seat = (MauBinhSeat) it.nextElement();
			count += seat.isOccupied() ? 1 : 0;
		}

		if (count != 1) {
			Logger.error(tag, "Table has more one master..............................................");
			if (pendingCode == UNKNOWN_MASTER)
				pendingCode = 0;

			if (pendingCode < 3) {
				processReconnect(gameType, tableId, (seats.containsKey(app.getCurrentUser().name)));
				pendingCode++;
			} else {
				pendingCode = NO_ALIGNMENT;
			}
		} else {

			pendingCode = NO_ALIGNMENT;
		}
	}

	/**
	 * Cards are posted one per delay step; for 13 cards, indices 0 to 11 get a per-card callback
	 * and index 12 gets the sort callback with the evaluation and descriptor.
	 */
	protected final void animateCardDeal(final int eval, final String descriptor, final Tile[] cards) {
		Vector<Tile> dealt = new Vector<Tile>();
		for (int i = 0; i < cards.length; i++) {
			final int atIndex = i;
			dealt.add(cards[i]);
			MessageListener l = null;
			if (i < cards.length - 1) {
				l = new MauBinhCardCallback(this, cards, atIndex);
			} else {
				l = new MauBinhSortCallback(this, cards, atIndex, eval, descriptor);
			}
			handler.postDelayed(new MauBinhDealRunnable(this, cards, atIndex, l), (getResources().getInteger(com.ixnevan.ui.R.integer.MaubinhSendingPlayingCardDurationDelay) * i));
		}

	}

	@Override
	public final void onResponse(int code, final JsonArrayPacket data) {
		// Code 0 and code 3 each post a seat message built from the first string; code 5 plays
		// back the round result.
		switch (code) {
		case 0:
			try {
				String msg = data.getString(0);
				handler.post(new MauBinhSeatReadyRunnable(this, msg));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				String msg = data.getString(0);
				handler.post(new MauBinhSeatWaitRunnable(this, msg));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			try {
				synchronized (tag) {
					// Auto-move and any stored arrangement list are cleared before the result
					// playback starts.
					userAutoMove = false;
					pendingDeal = null;
					dealIndex = 0;
				}

				final long showChiDuration = getResources().getInteger(com.ixnevan.ui.R.integer.MaubinhShowChiDuration);
				final long showChiFinalDuration = getResources().getInteger(com.ixnevan.ui.R.integer.MaubinhShowChiFinalDuration);

				handler.post(new PrepareResultRunnable(this));
				// Layout: index 0 the player's cards, 1 to 5 the five result stages, 6 the cost
				// rows, each row being [name, long, long].
				Tile[] playerCards = Tile.parseAll(data.getJsonArray(0));

				// chi 1
				JSONArray chi = data.getJsonArray(1);
				final ChiResult[] chi1 = new ChiResult[chi.length()];
				for (int i = 0; i < chi1.length; i++) {
					chi1[i] = new ChiResult(chi.getJSONArray(i));
				}
				// chi 2
				chi = data.getJsonArray(2);
				final ChiResult[] chi2 = new ChiResult[chi.length()];
				for (int i = 0; i < chi2.length; i++) {
					// Stages 2 to 4 use the two-argument constructor with 0, 1 and 2; stages 1 and
					// 5 use the one-argument form.
					chi2[i] = new ChiResult(chi.getJSONArray(i), 0);
				}
				// chi 3
				chi = data.getJsonArray(3);
				final ChiResult[] chi3 = new ChiResult[chi.length()];
				for (int i = 0; i < chi3.length; i++) {
					chi3[i] = new ChiResult(chi.getJSONArray(i), 1);
				}
				// chi 4
				chi = data.getJsonArray(4);
				final ChiResult[] chi4 = new ChiResult[chi.length()];
				for (int i = 0; i < chi4.length; i++) {
					chi4[i] = new ChiResult(chi.getJSONArray(i), 2);
				}

				chi = data.getJsonArray(5);
				final ChiResult[] chi5 = new ChiResult[chi.length()];
				for (int i = 0; i < chi5.length; i++) {
					chi5[i] = new ChiResult(chi.getJSONArray(i));
				}

				JSONArray cost = data.getJsonArray(6);
				final ChiResult[] costs = new ChiResult[cost.length()];
				for (int i = 0; i < costs.length; i++) {
					JSONArray item = cost.getJSONArray(i);
					costs[i] = new ChiResult(item.getString(0), item.getLong(1), item.getLong(2));
				}

				// Show all the cards together
				handler.post(new ShowCardsRunnable(this, playerCards));
				synchronized (lock) {
					try {
						lock.wait(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (chi1.length > 0) {
					handler.post(new ShowFirstChiRunnable(this, chi1));
					synchronized (lock) {
						try {
							lock.wait(showChiDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				if (chi2.length > 0) {
					handler.post(new ShowSecondChiRunnable(this, chi2));
					synchronized (lock) {
						try {
							lock.wait(showChiDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				if (chi3.length > 0) {
					handler.post(new ShowThirdChiRunnable(this, chi3));
					synchronized (lock) {
						try {
							lock.wait(showChiDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				if (chi4.length > 0) {
					handler.post(new ShowFourthChiRunnable(this, chi4));
					synchronized (lock) {
						try {
							lock.wait(showChiDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				if (chi5.length > 0) {
					handler.post(new ShowFifthChiRunnable(this, chi5));
					synchronized (lock) {
						try {
							lock.wait(showChiDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				// final result
				if (costs.length > 0) {
					handler.post(new ShowFinalResultRunnable(this, costs, playerCards, chi1, chi2, chi3, chi4, chi5));
					synchronized (lock) {
						try {
							lock.wait(showChiFinalDuration);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
				// Reset flags for starting a new session
				gameRunning = false;
				pendingDeal = null;
				dealIndex = 0;

				handler.post(new CompareFinishedRunnable(this));
			} catch (JSONException e) {
				Logger.error(tag, "Error:" + e.getMessage(), e);
			}
			break;
		}
	}

	// The pushes of this game come through onResponse(int, JsonArrayPacket)
	public final void onPacketReceived(JsonArrayPacket j) {
	}

	@Override
	protected final void initActionControls(GameActionControls actionControls) {

	}

	@Override
	public final void onGameData(final GameData mTable) {
		// The master check is switched off during the rebuild so the seats created here never
		// trigger a rejoin; it is armed again at the end.
		clearTableState();
		pendingCode = NO_ALIGNMENT;
		clearSeats();
		actionControls.setState(-1);
		playerInfo = null;
		gameRunning = mTable.active;

		if (mTable.userData != null) {
			playerInfo = (UserTableData) mTable.userData;
			// The user's seat is active when no round runs, or when its level is 1.
			PlayerSeat seat = (PlayerSeat) createSeat(app.getCurrentUser().name, 0, playerInfo.money, playerInfo.seatCount, playerInfo.name, playerInfo.dataJson, !gameRunning || gameRunning && (playerInfo.level == 1));
			seat.setDealer(playerInfo.isOwner);
			if (playerInfo.isOwner) {
				lockButton.setVisibility(View.VISIBLE);
				// dealerIndex 0 shows the unlock icon and any other value shows the lock icon.
				lockButton.setImageResource(dealerIndex == 0 ? com.ixnevan.ui.R.drawable.gameiconunlock : com.ixnevan.ui.R.drawable.gameiconlock);
			}
			if (!gameRunning)
				seat.setHighlighted(playerInfo.level == 1);

			seat.updateState(gameRunning && seat.active, true);
			if (gameRunning && seat.active) {
				seat.onSeatIndexChanged((int) mTable.timeLeft);
				seat.setCards2(playerInfo.cards);
			}

		}

		// Null slots are skipped; an opponent is active when no round runs or chips is 1, and
		// shows p.level hidden cards only when active in a running round.
		for (int i = 0; i < mTable.players.length; i++) {
			if (mTable.players[i] != null) {
				PlayerDataItem p = (PlayerDataItem) mTable.players[i];
				createSeat(p.userName, 0, p.money, p.seatId, p.avatarUrl, p.dataJson, !gameRunning || p.chips == 1);
				MauBinhSeat seat = (MauBinhSeat) seats.get(p.userName);
				if (!gameRunning)
					seat.setHighlighted(!gameRunning && p.chips == 1);

				seat.setDealer(p.ready);
				seat.updateState(gameRunning && seat.active, seat.player.name.equals(app.getCurrentUser().name));
				seat.setHiddenCount((gameRunning && seat.active) ? p.level : 0);
				if (gameRunning && seat.active) {
					seat.showStatus(201);
					seat.setCardsVisible(true);
					seat.isArranged = false;
				}
			}

		}

		// the user takes part in the running round
		PlayerSeat user = (PlayerSeat) seats.get(app.getCurrentUser().name);
		// The timer runs for anyone watching a round, but the arrangement panel opens only for an
		// active user seat.
		if (gameRunning && (user != null && user.active)) {
			timer.setVisibility(View.VISIBLE);
			timer.show("", mTable.timeLeft);
			updateActionPanel(true);
			user.onSeatIndexChanged((int) mTable.timeLeft);
		} else if (gameRunning) {
			timer.setVisibility(View.VISIBLE);
			timer.show("", mTable.timeLeft);
		}

		if (playerInfo != null) {
			updateActionButtons(playerInfo.level, playerInfo.rank, playerInfo.isOwner);
		} else {
			// Without user data the viewer is not seated and the panel gets state 5.
			actionControls.setState(5);
		}
		refreshSeats();
		if (tableInfo != null)
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(mTable.tableMoney));

		if (seatOrderButton != null) {
			seatOrderButton.setVisibility(mTable.userData != null ? View.GONE : View.VISIBLE);
		}

		// Armed only now, so the first seat that joins after this snapshot triggers the master
		// check.
		pendingCode = UNKNOWN_MASTER;
	}

	@Override
	public final void onArrayResponse(JSONArray data) {
	}

	@Override
	protected final void onItemsUpdated(Tile[] items) {

	}

	@Override
	public final void onResponse(JsonObjectPacket resp) throws JSONException {
		switch (resp.command) {
		case 0:

			// A negative evaluation carries a plain card array at index 2; otherwise index 2 holds
			// [cards, name] groups, parsed as in handleManualResult.
			JSONArray optimum = resp.getJsonArray("ok");
			int eval = optimum.getInt(0);
			final String info = optimum.getString(1);
			if (eval < 0) {
				final Tile[] unusedCards = Tile.parseAll(optimum.getJSONArray(2));
				handler.post(new MauBinhShowCardsRunnable(this, eval, info, unusedCards));
				break;
			}

			JSONArray costs = optimum.getJSONArray(2);
			final CardGroup[] cost = new CardGroup[costs.length()];
			for (int i = 0; i < costs.length(); i++) {
				cost[i] = new CardGroup();
				JSONArray chiResult = costs.getJSONArray(i);
				// Get group of cards
				JSONArray chi = chiResult.getJSONArray(0);
				cost[i].name = chiResult.getString(1);
				cost[i].cards = Tile.parseAll(chi);
			}
			handler.post(new MauBinhArrangeRunnable(this, eval, info, cost));

			break;
		case 2:
			handleManualResult(resp.getJsonArray("ok"));
			break;
		case 4:
			// The whole list is stored, but only its first entry is shown here; an empty list
			// shows nothing.
			pendingDeal = resp.getJsonArray("ok");
			dealIndex = 0;
			if (dealIndex < pendingDeal.length()) {
				handleManualResult(pendingDeal.getJSONArray(dealIndex));
			}
			break;
		}
	}

	@Override
	public final int removeSeat(final String player) {
		if (player.equals(app.getCurrentUser().name)) {
			// The user's seat view lives in the wrapper, not the shared layout, so it is removed
			// here before the base removal.
			userSeatWrapper.removeAllViews();
		}

		return super.removeSeat(player);
	}

	@Override
	protected final void onGamePacket(JsonObjectPacket resp) throws JSONException {
		// Without user data the new snapshot is dropped and the stored tableData is rendered
		// again; with it the old table id and name are carried over.
		GameData updated = TableDataFactory.create(resp.getJsonArray("ok"), true, gameType);
		if (updated.userData != null) {
			updated.tableId = tableData.tableId;
			updated.tableName = tableData.tableName;
			tableData = (MauBinhTableData) updated;
		}
		onGameData(tableData);
	}

	@Override
	protected final void onGameUpdate(GameData updated) {

	}

	@Override
	protected final void handleExitState(JSONArray json) {
		super.handleExitState(json);

		PlayerSeat user = (PlayerSeat) seats.get(app.getCurrentUser().name);
		// An active user leaving mid-round has the arrangement panel closed and the action panel
		// set to state 5.
		if (user != null && gameRunning && user.active) {
			updateActionPanel(false);
			actionControls.setState(5);
		}
		// The timer stays visible only while a round is running and the timer is still counting.
		if (!gameRunning || !timer.isRunning())
			timer.hide();
	}

	@Override
	protected final void onGameStart() {
		try {
			// A RuntimeException from sending the start request is swallowed, so the screen stays
			// as it was.
			ServerRequests.sendEmptyRequest(new GameStartCallback(this));
		} catch (RuntimeException e) {

		}
	}

	@Override
	protected final void markReady() {
		// gameRunning is set before the start is posted, so checks made before the post runs
		// already see a running round.
		gameRunning = true;
		handler.post(new MauBinhInitStartGame(this));
	}

	@Override
	public final void onLocalSeatSelected(SeatGeneral seat) {
	}

	@Override
	public final void onCashUpdate(JSONArray blockInfo) throws JSONException {

		// The round check is posted before the base cash update runs; the username at index 5 then
		// unlocks its seat.
		handler.post(new MauBinhCheckRoundRunnable(this, blockInfo));

		super.onCashUpdate(blockInfo);
		final String username = blockInfo.getString(5);

		handler.post(new MauBinhUnlockRunnable(this, username));
	}

	@Override
	public final void confirmSeatSelection(int timeout) {

	}

	@Override
	protected final void executeUserAutoMove() {
		Logger.debug(tag, "executeUserAutoMovement: " + userAutoMove);
		handler.post(new AutoMoveRunnable(this));
	}

	@SuppressWarnings("unused")
	@Override
	public final void onGameCreated(final JSONArray roundResults) throws JSONException {

		// Index 0 selects the layout: 0 takes seats from index 1; otherwise seats come from index
		// 4, with money at 1 and the username at 2.
		int master = roundResults.getInt(0);

		if (master == 0) {
			syncSeats(roundResults.getJSONArray(1));
		} else {
			syncSeats(roundResults.getJSONArray(4));
		}

		markReady();

		synchronized (lock) {
			try {
				lock.wait(500L);
			} catch (InterruptedException e1) {
			}
		}

		if (master == 1) {
			final int assumedMoney = roundResults.getInt(1);
			final String username = roundResults.getString(2);

			handler.post(new MauBinhCardsRunnable(this, roundResults, assumedMoney, username));

		}

		try {
			Enumeration<SeatGeneral> it = seats.elements();
			while (it.hasMoreElements()) {
				final MauBinhSeat seat = (MauBinhSeat) it.nextElement();
				if (seat.active && !seat.player.name.equals(app.getCurrentUser().name)) {
					for (int i = 0; i < 13; i++) {
						handler.postDelayed(new MauBinhSeatRunnable(this, seat), getResources().getInteger(com.ixnevan.ui.R.integer.MaubinhSendingPlayingCardDurationDelay) * i);
					}

				}
			}

		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}

		// Only while the screen is active and master is 1, the thread waits up to 20 seconds for
		// the deal animations before starting the round.
		if (isActive && master == 1) {
			synchronized (lock) {
				try {
					lock.wait(20000L);
				} catch (InterruptedException e1) {
				}
			}
		}

		gameRunning = true;

		handler.post(new MauBinhRoundRunnable(this, master, roundResults));

	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		// The seat holder must know the game type before any seat is created.
		seatHolderView.setGameType("MAUBINH");
		cardController = (GameCardControllerMauBinh) findViewById(com.ixnevan.ui.R.id.gamesendcard);
		actionControls = (GameActionControlsMauBinh) findViewById(com.ixnevan.ui.R.id.gameControlsView);
		markWrapper = (View) findViewById(com.ixnevan.ui.R.id.mark_wrapper);
		markWrapper.setOnClickListener(new MauBinhNoOpClickListener(this));
		timer = (TimeCounterMessage) findViewById(com.ixnevan.ui.R.id.timer);
		userSeat = (RelativeLayout) findViewById(com.ixnevan.ui.R.id.user_seat);
		// The wrapper is looked up inside the user seat view; bindViews must run before onGameData
		// because createSeat adds the user's seat to it.
		userSeatWrapper = (RelativeLayout) userSeat.findViewById(com.ixnevan.ui.R.id.user_seat_wrapper);
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		actionControls.setCallback(new ActionControlsListener(this));
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		// The observer is set before any seat exists, because createSeat attaches it to each new
		// seat.
		seatObserver = new MauBinhDialogObserver(this);

		try {
			setContentView(com.ixnevan.ui.R.layout.game_maubinh);
			bindViews();
			// get the bundle from the intent call
			Bundle extras = this.getIntent().getExtras();
			// Without extras tableData stays null and nothing is rendered; listeners are still
			// bound afterwards.
			if (extras != null) {
				// fetch the table data
				tableData = (MauBinhTableData) extras.getSerializable("com.iwin.games.data.tabledata.id");
				String tableId = tableData.tableId;
				int gameType = tableData.gameType;
				String room = tableData.tableName;
				BaseGameData gameData = tableData.userData;
				setTableInfo(room, gameType, tableId);
				onGameData(tableData);
			}
			bindListeners();
		} catch (RuntimeException ex) {
			Logger.error(this.getClass().getName(), "Error@onCreate:" + ex.getMessage(), ex);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.hide();
		Logger.debug("MauBinhActivity", " MAUBINH ONDESTROY-------------------------");
	}

	@Override
	public final void onOtherSeatSelected() {
	}

	@Override
	public final void clearSeats() {
		super.clearSeats();
		// The user's seat view is also dropped from its wrapper, since the base clear does not
		// reach that view.
		userSeatWrapper.removeAllViews();
	}

}
