/*
 * Runs the client screen for one card-game table, turning table snapshots and numbered server
 * pushes into seats, dealt cards and action-button states. Every snapshot, whether from the launch
 * intent, onGameUpdate, onGameData or onGamePacket, goes through applyTableData, which clears and
 * rebuilds all seats. Push handlers post view work to handler as runnables, which run in the order
 * they were posted, and several of them block the calling thread on the shared lock with a timeout
 * so an animation can finish before the next step. pendingCards and pendingIndex hold card sets
 * for the local player, which showNextPendingCards steps through.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.CardGameTableData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.data.UserTableData;
import com.ixnevan.games.songbai.tienlen.customviews.GameCardControllerTienLen;
import com.ixnevan.games.songbai.tienlen.customviews.GameChipControllerTienlen;
import com.ixnevan.games.songbai.xam.customviews.GameActionControlsXam;
import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.http.CardListByGameRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class XamActivity extends BaiVietActivity {
	private com.ixnevan.games.data.CardGameTableData tableData;
	GameActionControlsXam actionControls;
	GameChipControllerTienlen chipController;
	GameCardControllerTienLen cardController;
	protected CountDownTimer countDownTimer;
	UserTableData selfPlayer = null;
	

	/**
	 * Rebuilds the table from scratch: the old state, seats, controls and selfPlayer are reset
	 * first, so nothing from an earlier snapshot survives into the new one.
	 */
	private void applyTableData(com.ixnevan.games.data.CardGameTableData dataTable) {
		clearTableState();
		clearSeats();
		
		actionControls.setState(-1);
		selfPlayer = null;
		

		//player info
		gameRunning = dataTable.active;
		signalLevel.setLatency(0L);
		
		// A non-null userData means the local user is seated; that seat is built under the current
		// user's name, and its last argument is true when no game is running or the local level is
		// 1.
		if (dataTable.userData != null) {
			selfPlayer = (com.ixnevan.games.data.UserTableData) dataTable.userData;
			PlayerSeat seat = (PlayerSeat)createSeat(app.getCurrentUser().name, 0, selfPlayer.money, selfPlayer.seatCount, selfPlayer.name, 
					selfPlayer.dataJson, !gameRunning || (gameRunning && selfPlayer.level == 1));
			seat.setDealer(selfPlayer.isOwner);
			if (selfPlayer.isOwner){
				lockButton.setVisibility(View.VISIBLE);
			}
			if (!gameRunning) {
				seat.setHighlighted(selfPlayer.level == 1);
			}
			seat.updateState(gameRunning && seat.active, true);
			if (gameRunning) {
				seat.addCards(selfPlayer.cards);
			}
		}
		
		// players may contain null slots, and these are skipped.
		for (int i = 0; i < dataTable.players.length; i++) {
			if (dataTable.players[i] != null) {
				com.ixnevan.games.data.PlayerDataItem pi = (com.ixnevan.games.data.PlayerDataItem)dataTable.players[i];
				createSeat(pi.userName, 0, pi.money, pi.seatId, pi.avatarUrl, pi.dataJson, !gameRunning || pi.chips == 1);
				XamSeat seat = (XamSeat) seats.get(pi.userName);
				if (gameRunning) {
					// While a game runs, the opponent's level value is used as its hidden card
					// count.
					seat.setHiddenCount(pi.level);
				}
				Logger.log("XamActivity", "addPlayer: "+ pi.userName+ " " + gameRunning + ", " + (pi.chips == 1));
				seat.setDealer(pi.ready);
				if (!gameRunning) {
					seat.setHighlighted(!gameRunning && pi.chips == 1);
				}
				// The second argument is true only for the seat belonging to the local user.
				seat.updateState(gameRunning && seat.active, seat.player.name.equals(app.getCurrentUser().name));
			}
		}
		
		if (gameRunning && dataTable.cardItems != null) {
			this.cardController.replaceCenterCards(dataTable.cardItems);
		}
		// A non-empty note restores a pending seat selection and confirms it with turn, and
		// updateActionControls is skipped; otherwise the controls come from the local level, and
		// spectators get state 5.
		if ( dataTable.note != null &&  dataTable.note.length() > 0) {
			setSelectedSeatId(dataTable.note);
			confirmSeatSelection( dataTable.turn);
		} else {
			if (selfPlayer != null) {
				updateActionControls(selfPlayer.level, selfPlayer.isOwner);
			} else {
				actionControls.setState(5);
			}
		}
		
		refreshSeats();

		if (tableInfo != null)
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(dataTable.tableMoney));
		if (seatOrderButton != null)
			seatOrderButton.setVisibility(dataTable.userData == null ? View.VISIBLE : View.GONE);
		
	}

	/**
	 * Every entry in seats is cast to XamSeat here, so all seat kinds created by createSeat must
	 * be XamSeat instances.
	 */
	static void markActiveSeats(XamActivity activity) {
		Enumeration<SeatGeneral> seatEnum = activity.seats.elements();
		while (seatEnum.hasMoreElements()) {
			XamSeat seat = (XamSeat) seatEnum.nextElement();
			if (seat.active) {
				seat.setAlert(-2);
			}
		}
	}

	/**
	 * Layout of "ok": index 0 is the state for the timer and index 2 is the seat data. After
	 * posting the dealer, this waits up to 5 seconds on lock, then continues whether or not it was
	 * notified.
	 */
	static void handleGameResult(XamActivity activity, JsonObjectPacket json) throws JSONException {
		JSONArray res = json.getJsonArray("ok");
		activity.syncSeats(res.getJSONArray(2));
		activity.markReady();
		activity.handler.post(new CardsDealer(activity, res));
		// give the result animation time to finish before continuing
		synchronized (activity.lock) {
			try {
				activity.lock.wait(5000L);
			} catch (InterruptedException e) {
			}
		}
		int state = res.getInt(0);
		activity.handler.post(new TurnTimerRestarter(activity, state));
	}

	static void postSeatUpdate(XamActivity activity, JSONArray res) {
		activity.handler.post(new SeatStatusHandler(activity, res));
	}

	/**
	 * Layout: index 0 says whether cards were played, index 1 holds the dealt tiles and index 2
	 * the selected seat id. The played-cards update is posted only when index 0 is true, and it
	 * lands between the deal and the turn runnable.
	 */
	static void handleOwnCardPlay(XamActivity activity, JSONArray res) throws JSONException {
		((PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name)).resetCards();
		boolean hasCard = res.getBoolean(0);
		activity.setSelectedSeatId(res.getString(2));
		Tile[] tiles = Tile.parseAll(res.getJSONArray(1));
		PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
		activity.handler.post(new DealCardsTask(activity, seat, tiles, res));
		if (hasCard) {
			activity.handler.post(new XamPlayedCardsUpdater(activity, res, seat));
		}
		activity.handler.post(new XamTurnRunnable(activity));
	}

	final void handlePlayerResult(String userId, String note, boolean resultFlag) {
		setSelectedSeatId(note);
		XamSeat seat = (XamSeat) seats.get(userId);
		handler.post(new SeatClearHandler(this, seat, resultFlag));
	}

	/**
	 * Each element of res is one card set. The index is reset to 0 but the list is not cleared, so
	 * the sets are appended to any already pending; for example, three arrays add three sets and
	 * the first is shown. Nothing is posted when there are no sets or the local user has no seat.
	 */
	static void loadPendingCards(XamActivity activity, JSONArray res) throws JSONException {
		activity.pendingIndex = 0;
		for (int i = 0; i < res.length(); i++) {
			Tile[] tiles = Tile.parseAll(res.getJSONArray(i));
			activity.pendingCards.add(tiles);
		}
		if (activity.pendingCards.size() > 0 && activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
			activity.handler.post(new SeatCardsUpdater(activity, seat));
		}
	}

	/**
	 * The pending sets are discarded once the local result has been handled.
	 */
	static void handleOwnPlayerResult(XamActivity activity, JSONArray res) throws JSONException {
		activity.handlePlayerResult(activity.app.getCurrentUser().name, res.getString(0), res.getBoolean(1));
		activity.pendingCards.clear();
	}

	/**
	 * gameRunning turns false at once, before the posted loader runs.
	 */
	static void handleGameEnd(XamActivity activity, JSONArray res) {
		activity.gameRunning = false;
		activity.handler.post(new PlayerListLoader(activity, res));
	}

	// cycles to the next pending card set, wrapping around at the end
	static boolean showNextPendingCards(XamActivity activity) {
		boolean shown = false;
		if (activity.pendingCards.size() > 0 && activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			// Example: with three sets and pendingIndex at 2, it becomes 3 and wraps to 0. The
			// method returns false when nothing can be shown.
			activity.pendingIndex++;
			if (activity.pendingIndex >= activity.pendingCards.size()) {
				activity.pendingIndex = 0;
			}
			PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
			activity.handler.post(new XamSeatCardRunnable(activity, seat));
			shown = true;
		}
		return shown;
	}
	
	/**
	 * Level 1 gives state 4 while running and 0 otherwise; level 0 gives -1 while running, 2 for
	 * the owner and 1 for others. Any other level leaves the state unchanged.
	 */
	public final void updateActionControls(int level, boolean isOwner) {
		if (level == 1) {
			if (gameRunning) {
				actionControls.setState(4);
			} else {
				actionControls.setState(0);
			}
		} else if (level == 0) {
			if (gameRunning) {
				actionControls.setState(-1);
			} else {
				if (isOwner)
					actionControls.setState(2);
				else
					actionControls.setState(1);
			}
		}
	}
	
	@Override
	public final void onGameData(com.ixnevan.games.data.GameData dataTable) {
		if (dataTable instanceof com.ixnevan.games.data.CardGameTableData) {
			CardGameTableData table = (com.ixnevan.games.data.CardGameTableData)dataTable;
			applyTableData(table);
		}
	}
	
	@Override
	public final void onArrayResponse(JSONArray res) {
	}
	
	@Override
	protected final void onItemsUpdated(Tile[] tiles) {
		// tiles must be non-empty, because firstElement throws on an empty Vector. The first tile
		// is animated to the local seat, and the full list travels in the callback.
		Vector<Tile> tiles2 = new Vector<Tile>();
		for (int i = 0; i < tiles.length; i++) {
			tiles2.add(tiles[i]);
		}

		PlayerSeat seat = (PlayerSeat) seats.get(app.getCurrentUser().name);
		CardQueueCallback queueCallback = new CardQueueCallback(this, seat, tiles2);
		cardController.sendShowCardTo(tiles2.firstElement(), seats.get(app.getCurrentUser().name), queueCallback, false, isActive);
		this.cardController.setCenterCardVisible(false);
	}
	
	@Override
	public final void onResponse(JsonObjectPacket json) {
	}

	@Override
	protected final void onGamePacket(JsonObjectPacket json) throws JSONException {
		JSONArray res = json.getJsonArray("ok");
		// The parsed snapshot replaces tableData only when it carries userData, and it keeps the
		// old id and name; otherwise the existing tableData is applied again.
		com.ixnevan.games.data.GameData dataTable = TableDataFactory.create(res, true, gameType);
		if (dataTable.userData != null) {
			dataTable.tableId = tableData.tableId;
			dataTable.tableName = tableData.tableName;
			tableData = (com.ixnevan.games.data.CardGameTableData) dataTable;
		}
		applyTableData(tableData);
	}
	
	@Override
	protected final void onGameUpdate(com.ixnevan.games.data.GameData dataTable) {
		tableData = (com.ixnevan.games.data.CardGameTableData) dataTable;
		setTableInfo(tableData.tableName, tableData.gameType, tableData.tableId);
		applyTableData(tableData);
	}
	
	@Override
	protected final void handleExitState(JSONArray res) {
		super.handleExitState(res);
		actionControls.setState(-1);
	}
	
	@Override
	protected final BaiVietSeat createSeat(String userId, int index) {
		BaiVietSeat newSeat;
		// The local user's seat is always seat number 2 and is the only one given the action
		// controls; other seats use index.
		if (userId.equals(app.getCurrentUser().name)) {
			newSeat =  new PlayerSeat(getApplicationContext());
			newSeat.setSeatNumber(2);
			((PlayerSeat)newSeat).setActionControls(actionControls);
		} else {
			newSeat = new XamSeat(getApplicationContext());
			newSeat.setSeatNumber(index);
		}
		return newSeat;
	}
	
	@Override
	public final void onLocalSeatSelected(SeatGeneral seat) {
		actionControls.setState(4);
	}
	
	@Override
	public final void onCashUpdate(JSONArray res) throws JSONException {
		super.onCashUpdate(res);
		
		// Element 4 of the cash update is passed on to the seat name and state updater.
		final String buy = res.getString(4);
		handler.post(new SeatNameStateUpdater(this, buy));
	}
	
	@Override
	protected final void executeUserAutoMove() {
		CardListByGameRequest.sendByGame(new ResultCallback(this), 1, gameType);
	}
	
	@Override
	public final void onGameCreated(JSONArray res) throws JSONException {
		// Layout: index 0 is the state, 1 the remaining turn time, 3 the seat data. In state 1 the
		// deal is posted and, only when isActive, this waits up to 20 seconds so the timer starts
		// after the deal animation.
		JSONArray data = res.getJSONArray(3);
		syncSeats(data);
		int state = res.getInt(0);
		
		markReady();
		if (state == 1)
		{
			handler.post(new CardDealHandler(this, res));
			if (isActive) {
				synchronized (lock) {
					try {
						lock.wait(20000);
					} catch (InterruptedException e) {
					}
				}
			}
		} 

		final int remainTime = res.getInt(1);
		handler.post(new TurnTimerStarter(this, remainTime));
	}
	
	// The pushes of this game come through onResponse(int, JsonArrayPacket)
	public final void onRawMessage(JsonArrayPacket json) {
	}

	@Override
	protected final void initActionControls(GameActionControls actionControls) {
	}

	@Override
	protected final void bindViews() {
		// These views must be bound before applyTableData runs in onCreate, since it uses
		// actionControls.
		super.bindViews();
		seatHolderView.setGameType("XAM");
		
		cardController = (GameCardControllerTienLen) findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());

		chipController = (GameChipControllerTienlen) findViewById(R.id.gamegatherchip);

		actionControls = (GameActionControlsXam) findViewById(R.id.gameControlsView);
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		actionControls.setCallback(new ActionListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.game_xam);
		bindViews();
		// The order here is layout, views, snapshot, then listeners, so the callbacks attach only
		// after the first snapshot has been applied.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tableData = (com.ixnevan.games.data.CardGameTableData) bundle.getSerializable("com.iwin.games.data.tabledata.id");
			setTableInfo(tableData.tableName, tableData.gameType, tableData.tableId);
			applyTableData(tableData);
		}
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer may still be null if no countdown has started yet.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private final int idleState = 0;
	private final int activeState = 1;
	/**
	 * pendingIndex is a position in pendingCards, kept in range by showNextPendingCards.
	 */
	int pendingIndex = 0;
	ArrayList<Tile[]> pendingCards = new ArrayList<Tile[]>();
	
	@Override
	public final void onOtherSeatSelected() {
		// State 3 is used only when the local user is seated and that seat is enabled; otherwise
		// the state is 5.
		if (seats.containsKey(app.getCurrentUser().name) && ((PlayerSeat)seats.get(app.getCurrentUser().name)).isSeatEnabled())
			actionControls.setState(3);
		else
			actionControls.setState(5);
	}
	
	@Override
	public final void onResponse(int cmd, JsonArrayPacket response) {
		// Each cmd value selects a push; values with no case are ignored.
		switch (cmd) {
		case 10:
			try {
				showResultList(response);
			} catch (JSONException e1) {
				Logger.error("XamActivity", "Error:" + e1.getMessage(), e1);
			}
			break;
		case 3:
			runOnUiThread(new RoundStartHandler(this, response));
			break;
		case 0: {
			try {
				// Layout: index 0 is the user, 1 says whether cards were played, 2 holds the tiles
				// and 3 the selected seat id.
				String uid = response.getString(0);
				if (uid.equals(app.getCurrentUser().name))
					handler.post(new PlayerSeatResetter(this));
				XamSeat pSeat = (XamSeat) seats.get(uid);
				if (pSeat != null) {
					boolean hasCard = response.getBoolean(1);
					Tile[] tiles = Tile.parseAll(response.getJsonArray(2));
					setSelectedSeatId(response.getString(3));
					
					pendingCards.clear();
					handler.post(new CardMoveAnimator(this, pSeat, tiles, response));

					// The 2-second wait for the move animation happens only while isActive, unlike
					// the unconditional 1-second wait in case 5.
					if (isActive) {
						synchronized (lock) {
							try {
								lock.wait(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					
					if(hasCard) {
						handler.post(new CardPlayHandler(this, response, pSeat));
					}
					
					handler.post(new RoundEndHandler(this));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		case 1: {
			try {
				handlePlayerResult(response.getString(0), response.getString(1), response.getBoolean(2));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		case 12: {
			try {
				String tid = response.getString(0);
				// dealerIndex changes only when the first element matches this table's name.
				if (tableData.tableName.equals(tid))
					dealerIndex = response.getInt(1);
			} catch (JSONException e) {
				Logger.error("XamActivity", "Error:" + e.getMessage(), e);
			}
			break;
		}
		case 2: {
			runOnUiThread(new SeatMessageSetter(this, response));
			break;
		}
		case 5: {
			clearTableState();
			setSelectedSeatId("");
			// Spectators stop the game locally; a seated player keeps gameRunning unchanged.
			if (!seats.containsKey(app.getCurrentUser().name))
				gameRunning = false;
			handler.post(new GameStateRefresher(this, response));
			synchronized (lock) {
				try {
					lock.wait(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			handler.post(new SeatsResetter(this));
			break;
		}
		};
	}
	
	@Override
	protected final void onGameStart() {
		ServerRequests.sendEmptyRequest(new MessageCallback(this));
	}
	
	@Override
	protected final void markReady() {
		// The base reset runs first, then the seat reset is posted.
		super.markReady();
		handler.post(new XamResetRunnable(this));
	}

}
