/*
 * Drives a card-game table screen on top of BaiVietActivity. loadTable rebuilds seats, cards and
 * action buttons from a PhomTableData snapshot. Server pushes arrive in the onResponse overloads
 * and static helpers; they are parsed on the calling thread and turned into UI tasks posted to
 * handler, which runs them in posting order. Many handlers then block on the shared lock until it
 * is notified or a timeout passes (1 to 5 seconds, or a resource-defined time), which paces later
 * packets behind the posted animations. tableData, playerData, lastTile and gameRunning are shared
 * across these paths.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.View;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.BaseGameData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PhomPlayerData;
import com.ixnevan.games.data.PhomSeatData;
import com.ixnevan.games.data.PhomTableData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.songbai.phom.customviews.GameActionControlsPhom;
import com.ixnevan.games.songbai.phom.customviews.GameCardControllerPhom;
import com.ixnevan.games.songbai.phom.customviews.GameChipControllerPhom;
import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.net.http.CardRequest;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class PhomActivity extends BaiVietActivity {
	/**
	 * Current snapshot. It is replaced by onCreate and onGameUpdate, and by onGamePacket only when
	 * the new snapshot has userData; case 12 of onResponse compares its tableName.
	 */
	private PhomTableData tableData;
	GameChipControllerPhom chipController;
	GameActionControlsPhom actionControls;
	GameCardControllerPhom cardController;
	/**
	 * Set from the snapshot's userData in loadTable and null when the user has no seat;
	 * onLocalSeatSelected dereferences it without a check.
	 */
	PhomPlayerData playerData = null;
	/**
	 * Cards of the most recent case-0 move; cleared by markReady and sent back in case 3 when it
	 * is the user's turn, so it can be null there.
	 */
	private Tile lastTile;

	private void loadTable(PhomTableData phomTableData) {
		// Everything from the previous snapshot is cleared first, so a snapshot without userData
		// leaves playerData null and the user unseated.
		clearTableState();
		clearSeats();
		actionControls.setState(-1);
		playerData = null;

		gameRunning = phomTableData.active;
		cardController.setCenterCardVisible(gameRunning);
		signalLevel.setLatency(0L);

		PhomSeat player;
		if (phomTableData.userData != null) {
			playerData = (PhomPlayerData) phomTableData.userData;
			// The last argument reduces to !gameRunning || turnFlag == 1; for example a running
			// game with turnFlag 0 gives false.
			player = (PhomSeat) createSeat(app.getCurrentUser().name, 0L, playerData.money, playerData.seatCount, playerData.name, playerData.dataJson, (!gameRunning) || (gameRunning && playerData.turnFlag == 1));
			player.setDealer(playerData.revealed);
			if (playerData.revealed) lockButton.setVisibility(View.VISIBLE);

			// Row 1 holds first-row cards and row -1 the discards. Any exception is printed and
			// swallowed, so a bad card list leaves this seat partly filled while the rest of the
			// table still loads.
			try {
				player.addCardsToRow(playerData.firstRowCards, 1);
				player.addCardsToRow(playerData.discardCards, -1);
				player.addCardGroups(playerData.cardGroups);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Turn highlighting is applied only when no game is running.
			if (!gameRunning) player.setHighlighted(playerData.turnFlag == 1);
		}

		// Null entries are empty positions and are skipped.
		for (int i = 0; i < phomTableData.players.length; i++) {
			if (phomTableData.players[i] != null) {
				// This local hides the playerData field inside the loop; the field keeps the
				// user's data set above.
				PhomSeatData playerData = (PhomSeatData) phomTableData.players[i];
				createSeat(playerData.userName, 0L, playerData.money, playerData.seatId, playerData.avatarUrl, playerData.dataJson, (!gameRunning) || (gameRunning && playerData.turnFlag == 1));

				// The seat is read back from seats by user name after createSeat; card and dealer
				// updates below go to that entry.
				player = (PhomSeat)seats.get(playerData.userName);
				try {
					player.addCardsToRow(playerData.thirdRowCards, 3);
					player.addCardsToRow(playerData.firstRowCards, 1);
					player.addCardGroups(playerData.cardGroups);
				} catch (GameException e) {
				}

				// As for the user's seat, highlighting is applied only outside a running game.
				if (!gameRunning) player.setHighlighted(playerData.turnFlag == 1);
				player.setDealer(playerData.revealed);
			}
		}

		// A non-empty note names the seat to select and confirms it with the snapshot's turn;
		// otherwise buttons follow the user's flags, or state 14 when the user has no seat.
		if (phomTableData.note != null && phomTableData.note.length() > 0) {
			setSelectedSeatId(phomTableData.note);
			confirmSeatSelection(phomTableData.turn);
		} else {
			if (playerData != null) {
				updateActions(playerData.turnFlag, playerData.actionState, playerData.revealed);
			} else {
				actionControls.setState(14);
			}
		}

		refreshSeats();

		if (tableInfo != null) {
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext())+": "+MoneyFormatter.format(phomTableData.tableMoney));
		}

		// The seat order button shows only when the user has no seat.
		if (seatOrderButton != null) seatOrderButton.setVisibility(phomTableData.userData != null ? View.GONE : View.VISIBLE);
	}

	/**
	 * data is [tableId, money, cards, phase, playerInfo]. ClearSeatCardsTask and PhomDealTask are
	 * queued before the tasks that onTableUpdate posts, so they run first. Blocks the caller for
	 * up to 7 seconds through onTableUpdate.
	 */
	static void handleTableUpdate(PhomActivity activity, JSONArray data) throws JSONException {
		activity.handler.post(new ClearSeatCardsTask(activity));
		String ownerId = activity.app.getCurrentUser().name;
		String tableId = data.getString(0);
		long money = data.getLong(1);
		Tile table = new Tile(data.getJSONArray(2));
		int phase = data.getInt(3);
		JSONArray playerInfoData = data.getJSONArray(4);
		activity.handler.post(new PhomDealTask(activity));
		activity.onTableUpdate(ownerId, tableId, money, table, phase, playerInfoData);
	}

	/**
	 * Posts the seat start, waits up to 5 seconds when active, queues one ShowSeatCardsTask per
	 * player entry, then the round total, and waits up to 2 more seconds. Each entry is
	 * [playerName, ownerName, cards]; a name with no seat yields null for that seat.
	 */
	final void onTableUpdate(String ownerId, String tableId, long money, Tile table, int phase, JSONArray playerInfoData) throws JSONException {
		handler.post(new SeatStartTask(this, tableId, ownerId, table, phase));
		if (isActive) {
			synchronized(lock) {
				try {
					lock.wait(5000);
				} catch (InterruptedException e) {
				}
			}
		}

		PhomSeat player;
		for (int i = 0; i < playerInfoData.length(); i++) {
			JSONArray playerInfo = playerInfoData.getJSONArray(i);
			Tile cards = new Tile(playerInfo.getJSONArray(2));
			player = (PhomSeat)seats.get(playerInfo.getString(0));
			PhomSeat owner = (PhomSeat)seats.get(playerInfo.getString(1));
			handler.post(new ShowSeatCardsTask(this, owner, cards, player));
		}

		handler.post(new ShowRoundTotalTask(this, tableId, ownerId, money));
		if (isActive) {
			synchronized(lock) {
				try {
					lock.wait(2000);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	private void postSeatCards(String ownerId, JSONArray cards) {
		handler.post(new ShowSeatMoveTask(this, ownerId, cards));
	}

	/**
	 * Posts the deal animation and, when active, waits up to 4 seconds.
	 */
	static void dealCardsToPlayer(PhomActivity activity, JSONArray cards) {
		Tile tile = new Tile(cards);
		activity.handler.post(new DealCardTask(activity, tile));
		if (activity.isActive) {
			synchronized (activity.lock) {
				try {
					activity.lock.wait(4000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Moves for an owner without a seat are dropped.
	 */
	private void dealSeatCards(String ownerId, JSONArray cards) {
		PhomSeat player = (PhomSeat)seats.get(ownerId);
		if (player != null) {
			handler.post(new ShowPlayerMoveTask(this, cards, ownerId, player));
		}
	}

	/**
	 * data is [finished, seatId, cards]. Unlike the other helpers, the wait here happens even when
	 * the activity is not active. It lasts the phom_thoi_gian_danh_bai resource value plus 10 ms.
	 */
	static void handlePlayedCard(PhomActivity activity, JSONArray data) throws JSONException {
		activity.handler.post(new ResetSeatCardsTask(activity));
		boolean finished = data.getBoolean(0);
		activity.setSelectedSeatId(data.getString(1));
		Tile cards = new Tile(data.getJSONArray(2));
		activity.handler.post(new ShowCardTask(activity, cards, finished));
		synchronized (activity.lock) {
			try {
				activity.lock.wait(activity.getResources().getInteger(R.integer.phom_thoi_gian_danh_bai) + 10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	static void postCardUpdate(PhomActivity activity, JSONArray data) {
		activity.handler.post(new ApplyDealtCardsTask(activity, data));
	}

	static void handleGameEnd(PhomActivity activity, JSONArray data) {
		// Cleared before the result task is queued, so later updateActions calls see a finished
		// game.
		activity.gameRunning = false;
		activity.handler.post(new DealResultTask(activity, data));
	}

	/**
	 * turnFlag 1 in a running game gives state 10 with the select indicator for phase 0, 11 for
	 * phase 1 and 12 for phase 2. turnFlag 1 outside a game gives 8. turnFlag 0 gives -1 while
	 * running, otherwise 13 if revealed or 9. Other flag or phase values leave the state
	 * unchanged; for example turnFlag 0, not running, revealed true gives 13.
	 */
	public final void updateActions(int turnFlag, int phaseFlag, boolean revealed) {
		if (turnFlag == 1) {
			if (gameRunning) {
				if (phaseFlag == 0) {
					actionControls.setState(10);
					cardController.showSelectIndicator(true);
				} else if (phaseFlag == 1) {
					actionControls.setState(11);
				} else if (phaseFlag == 2) {
					actionControls.setState(12);
				}
			} else {
				actionControls.setState(8);
			}
		} else if (turnFlag == 0) {
			if (gameRunning) {
				actionControls.setState(-1);
			} else {
				if (revealed) {
					actionControls.setState(13);
				} else {
					actionControls.setState(9);
				}
			}
		}
	}

	@Override
	public final void onResponse(int cmdId, JsonArrayPacket packet) {
		// The server timer is paused while a packet is handled and restarted after the switch.
		checkServerTimer.cancel();
		switch (cmdId) {
		// Packet is [finished, seatId, cards, nextActive]. Only seats present in seats are
		// processed. When not finished, the next active seat is selected, and if it is the user
		// the cards are sent back. After the move animation (up to 5 seconds), an unfinished round
		// posts PhomStartTask, while a finished one shows the turn view only if the user made the
		// move.
		case 0:
			try {
				String seatId = packet.getString(1);
				if (seatId.equals(app.getCurrentUser().name)) {
					handler.post(new ClearSeatTask(this));
				}

				Tile cards = new Tile(packet.getJsonArray(2));
				PhomSeat seat = (PhomSeat)seats.get(seatId);
				if (seat != null) {
					lastTile = cards;
					if (!packet.getBoolean(0)) {
						String active = packet.getString(3);
						setSelectedSeatId(active);

						if (active.equals(app.getCurrentUser().name)) {
							CardRequest.sendNestedCard(new CardSendCallback(this), cards);
						}
					}
					handler.post(new ApplyMoveTask(this, seat, cards));
					if (isActive) {
						synchronized (lock) {
							try {
								lock.wait(5000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					if (!packet.getBoolean(0)) {
						handler.post(new PhomStartTask(this));
					} else if (seatId.equals(app.getCurrentUser().name)) {
						handler.post(new ShowPlayerTurnTask(this));
					}
				}
			} catch (JSONException e) {
			}
			break;
		case 10:
			try {
				showResultList(packet);
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 1:
			handler.post(new ShowPacketTask(this, packet));
			break;
		case 2:
			// Same content as handleTableUpdate with the owner first: [ownerId, tableId, money,
			// cards, phase, playerInfo].
			try {
				onTableUpdate(packet.getString(0), packet.getString(1), packet.getLong(2), new Tile(packet.getJsonArray(3)), packet.getInt(4), packet.getJsonArray(5));
			} catch (JSONException e) {
			}
			break;
		case 12:
			try {
				String tableId = packet.getString(0);
				// Dealer updates for other tables are ignored.
				if (tableData.tableName.equals(tableId)) {
					dealerIndex = packet.getInt(1);
				}
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 4:
			// Packet is [seatId, cards, seatOrder, tableCards].
			try {
				clearTableState();
				String seatId = packet.getString(0);
				JSONArray cards = packet.getJsonArray(1);
				JSONArray seatOrder = packet.getJsonArray(2);
				Tile table = new Tile(packet.getJsonArray(3));
				dealSeatCards(seatId, cards);
				postSeatCards(seatId, seatOrder);
				handler.post(new ShowPhaseTask(this, seatId, table));
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 7:
			try {
				clearTableState();
				JSONArray winnersData;
				// With four or more elements, winners sit at index 3 and gameRunning is untouched;
				// shorter packets carry winners at index 1 and end the game. The 1-second wait
				// between the show and finish tasks runs even when inactive.
				if (packet.jsonArray.length() >= 4) {
					winnersData = packet.getJsonArray(3);
				} else {
					winnersData = packet.getJsonArray(1);
					gameRunning = false;
				}
				handler.post(new ShowPhaseEndTask(this, packet, winnersData));
				synchronized(lock) {
					try {
						lock.wait(1000);
					} catch (InterruptedException e) {
						Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
					}
				}
				handler.post(new FinishPhaseEndTask(this, packet, winnersData));
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 3:
			try {
				// Packet is [firstPlayer, cards, seatOrder, activePlayer]; the deal task runs only
				// when the user plays first.
				String firstPlayer = packet.getString(0);
				if (firstPlayer.equals(app.getCurrentUser().name)) {
					handler.post(new PhomDealTask(this));
				}
				JSONArray cards = packet.getJsonArray(1);
				JSONArray seatOrder = packet.getJsonArray(2);
				String activePlayer = packet.getString(3);
				dealSeatCards(firstPlayer, cards);
				postSeatCards(firstPlayer, seatOrder);
				setSelectedSeatId(activePlayer);
				activePlayer = packet.getString(3);
				setSelectedSeatId(activePlayer);
				// lastTile here is the last case-0 move, or null if markReady ran since then.
				if (activePlayer.equals(app.getCurrentUser().name)) {
					// Your TURN
					CardRequest.sendNestedCard(new ShowTurnCallback(this), lastTile);
				}
				handler.post(new PhomStartRetryTask(this));
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		default:
			break;
		}
		checkServerTimer.start();
	}

	// The pushes of this game come through onResponse(int, JsonArrayPacket)
	public final void onEmptyPacket(JsonArrayPacket packet) {
	}

	/**
	 * Must run before bindViews uses actionControls.
	 */
	@Override
	protected final void initActionControls(GameActionControls gameActionsControl) {
		actionControls = (GameActionControlsPhom) gameActionsControl;
	}

	@Override
	public final void onGameData(GameData gameData) {
		if (gameData instanceof PhomTableData) {
			loadTable((PhomTableData) gameData);
		}
	}

	@Override
	public final void onArrayResponse(JSONArray data) {
	}

	@Override
	protected final void onItemsUpdated(Tile[] resources) {
		int value = 0;
		Vector<Tile> cards;
		cards = new Vector<Tile>();
		while (value < resources.length) {
			cards.add(resources[value]);
			value++;
		}

		SeatCardQueueCallback callback = new SeatCardQueueCallback(this, (PlayerSeat)seats.get(app.getCurrentUser().name), cards);
		try {
			cardController.sendShowCardTo(cards.firstElement(), seats.get(app.getCurrentUser().name), callback, true, isActive);
		} catch (RuntimeException e) {
			;
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Packets are routed first on payload code, then on command.
		if (StringUtils.isEqual(packet.payload, CommandCodes.PHM)) {
			switch (packet.command) {
			case 3:
				// "ok" is [firstRowCards, seatOrder, activePlayer] and is applied to the user's
				// own seat; unlike the other overload, only this branch restarts the timer.
				JSONArray arr = packet.getJsonArray("ok");
				String seatId = app.getCurrentUser().name;
				handler.post(new ClearSeatTask(this));
				JSONArray firstRowCards = arr.getJSONArray(0);
				JSONArray seatOrder = arr.getJSONArray(1);
				String activePlayer = arr.getString(2);
				dealSeatCards(seatId, firstRowCards);
				postSeatCards(seatId, seatOrder);
				setSelectedSeatId(activePlayer);
				handler.post(new ShowPlayRoundTask(this));
				checkServerTimer.start();
				break;

			default:
				break;
			}
		} else if (StringUtils.isEqual(packet.payload, CommandCodes.SBI)) {
			switch (packet.command) {
			case 3:
				handler.post(new PhomMoveResultTask(this, packet));
				break;
			case 4:
				// "ok" is [firstPlayer, ..., seatList]. Seats are synced and markReady queues the
				// round start before the deal task. After up to 5 seconds the first player is
				// selected, and PhomResetTask is queued if that player is the user.
				JSONArray dealData = packet.getJsonArray("ok");
				syncSeats(dealData.getJSONArray(2));
				markReady();
				handler.post(new PhomDealCardsTask(this, dealData));
				if (isActive) {
					synchronized (lock) {
						try {
							lock.wait(5000);
						} catch (InterruptedException e) {
						}
					}
				}
				setSelectedSeatId(dealData.getString(0));
				handler.post(new PhomStartRetryTask(this));
				if (app.getCurrentUser().name.equals(dealData.getString(0))) {
					handler.post(new PhomResetTask(this));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected final void onGamePacket(JsonObjectPacket packet) throws JSONException {
		// A snapshot without userData is discarded and the current tableData is reloaded;
		// otherwise the new one keeps the current table id and name.
		GameData tmp = TableDataFactory.create(packet.getJsonArray("ok"), true, gameType);
		if (tmp.userData != null) {
			tmp.tableId = tableData.tableId;
			tmp.tableName = tableData.tableName;
			tableData = (PhomTableData) tmp;
		}
		loadTable(tableData);
	}

	@Override
	protected final void onGameUpdate(GameData gameData)  {
		// A GameData that is not PhomTableData throws ClassCastException here.
		tableData = (PhomTableData) gameData;
		String tableId = tableData.tableId;
		int gameType = tableData.gameType;
		String tableName = tableData.tableName;
		BaseGameData baseData = tableData.userData;
		setTableInfo(tableName, gameType, tableId);
		loadTable(tableData);
	}

	@Override
	protected final void handleExitState(JSONArray resultData) {
		super.handleExitState(resultData);
		actionControls.setState(-1);
	}

	@Override
	protected final BaiVietSeat createSeat(String seatId, int position) {
		PhomSeat seat;
		if (seatId.equals(app.getCurrentUser().name)) {
			seat = new PlayerSeat(getApplicationContext());
			seat.setSeatNumber(2);
			((PlayerSeat)seat).setSendCardListener(new SendCardListener(this));
			((PlayerSeat)seat).setActionControls(actionControls);
		} else {
			seat = new PhomSeat(getApplicationContext());
			seat.setSeatNumber(position);
		}
		return seat;
	}

	@Override
	public final void onLocalSeatSelected(SeatGeneral v) {
		checkServerTimer.cancel();
		// actionState 0 gives 10, 1 gives 11 and any other value 12; it is then reset to 0, so a
		// second selection always gives 10.
		actionControls.setState(playerData.actionState == 0 ? 10 : playerData.actionState == 1 ? 11 : 12);
		cardController.showSelectIndicator(true);
		playerData.actionState = 0;
	}

	@Override
	public final void onCashUpdate(JSONArray arg) throws JSONException {
		super.onCashUpdate(arg);
		// Index 4 of the update is passed to PlayerJoinTask after the base class has handled it.
		String head = arg.getString(4);
		handler.post(new PlayerJoinTask(this, head));
	}

	@Override
	protected final void executeUserAutoMove() {
		if (seats.containsKey(app.getCurrentUser().name)) {
			((PlayerSeat)seats.get(app.getCurrentUser().name)).resetCards();
		}
	}

	@Override
	public final void onGameCreated(JSONArray playerInfo) throws JSONException {
		super.onGameCreated(playerInfo);
		// The deal task runs only when index 1 of playerInfo is the current user.
		if (app.getCurrentUser().name.equals(playerInfo.getString(1))) {
			handler.post(new PhomDealTask(this));
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		seatHolderView.setGameType("PHOM");
		cardController = (GameCardControllerPhom)findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());
		chipController = (GameChipControllerPhom) findViewById(R.id.gamechipcontroller);
		// actionControls must already be set through initActionControls, or this throws
		// NullPointerException.
		actionControls.setCallback(new PhomActionListener(this));
		cardController.setCallback(new RoundStartCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_phom);
		try {
			bindViews();
			Bundle data = getIntent().getExtras();
			// Without extras, no timer is created and no table is loaded; a missing or wrong-typed
			// extra throws inside the try and is only logged.
			if (data != null) {
				tableData = (PhomTableData) data.getSerializable("com.iwin.games.data.tabledata.id");
				String tableId = tableData.tableId;
				int gameType = tableData.gameType;
				String tableName = tableData.tableName;
				BaseGameData baseData = tableData.userData;
				setTableInfo(tableName, gameType, tableId);
				// before the table is shown: a join on the user's turn stops this timer
				Logger.info("PhomActivity", "TIME WAIT PUSH: "+(ProgressView.totalTime+20000));
				// Timeout is ProgressView.totalTime plus 20000 ms; for example a totalTime of
				// 30000 gives 50000 ms.
				checkServerTimer = new PhomCountdownTimer(this, ProgressView.totalTime+20000);
				loadTable(tableData);
			}
			initGame();
		} catch (RuntimeException e) {
			Logger.error("PhomActivity", "Error@onCreate:"+e.getMessage(), e);
		}
	}

	@Override
	public final void onOtherSeatSelected() {
		cardController.showSelectIndicator(false);
		// State 7 only if the user has a seat and it is revealed; otherwise buttons are hidden
		// with -1.
		if (seats.containsKey(app.getCurrentUser().name) && ((PlayerSeat)seats.get(app.getCurrentUser().name)).revealed) {
			actionControls.setState(7);
		} else {
			actionControls.setState(-1);
		}
	}

	@Override
	protected final void onGameStart() {
		try {
			// Runtime exceptions from the start request are swallowed.
			ServerRequests.sendEmptyListRequest(new StartGameCallback(this));
		} catch (RuntimeException e) {
		}
	}

	@Override
	protected final void markReady() {
		super.markReady();
		// Clearing lastTile means a later case-3 turn sends null until a new case-0 move arrives.
		lastTile = null;
		handler.post(new PhomRoundStartTask(this));
	}
}
