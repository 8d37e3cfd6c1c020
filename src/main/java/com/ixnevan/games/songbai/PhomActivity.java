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
	private PhomTableData tableData;
	GameChipControllerPhom chipController;
	GameActionControlsPhom actionControls;
	GameCardControllerPhom cardController;
	PhomPlayerData playerData = null;
	private Tile lastTile;

	private void loadTable(PhomTableData phomTableData) {
		clearTableState();
		clearSeats();
		actionControls.setState(-1);
		playerData = null;

		gameRunning = phomTableData.running;
		cardController.setCenterCardVisible(gameRunning);
		signalLevel.reset();

		PhomSeat player;
		if (phomTableData.baseData != null) {
			playerData = (PhomPlayerData) phomTableData.baseData;
			player = (PhomSeat) addSeat(session.getCurrentUser().userId, 0L, playerData.cash, playerData.avatar, playerData.level, playerData.cardLayout, (!gameRunning) || (gameRunning && playerData.turnFlag == 1));
			player.reveal(playerData.revealed);
			if (playerData.revealed) backMenu.setVisibility(View.VISIBLE);

			try {
				player.addCardsToRow(playerData.firstRowCards, 1);
				player.addCardsToRow(playerData.discardCards, -1);
				player.addCardGroups(playerData.cardGroups);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!gameRunning) player.setHighlighted(playerData.turnFlag == 1);
		}

		for (int i = 0; i < phomTableData.seatData.length; i++) {
			if (phomTableData.seatData[i] != null) {
				PhomSeatData playerData = (PhomSeatData) phomTableData.seatData[i];
				addSeat(playerData.seatId, 0L, playerData.cash, playerData.avatar, playerData.level, playerData.layoutId, (!gameRunning) || (gameRunning && playerData.turnFlag == 1));

				player = (PhomSeat)seats.get(playerData.seatId);
				try {
					player.addCardsToRow(playerData.thirdRowCards, 3);
					player.addCardsToRow(playerData.firstRowCards, 1);
					player.addCardGroups(playerData.cardGroups);
				} catch (GameException e) {
				}

				if (!gameRunning) player.setHighlighted(playerData.turnFlag == 1);
				player.reveal(playerData.revealed);
			}
		}

		if (phomTableData.resultText != null && phomTableData.resultText.length() > 0) {
			setActivePlayer(phomTableData.resultText);
			showResultDetail(phomTableData.resultDetail);
		} else {
			if (playerData != null) {
				updateActions(playerData.turnFlag, playerData.actionState, playerData.revealed);
			} else {
				actionControls.setState(14);
			}
		}

		refreshSeats();

		if (tableInfo != null) {
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext())+": "+MoneyFormatter.format(phomTableData.money));
		}

		if (seatOrderButton != null) seatOrderButton.setVisibility(phomTableData.baseData != null ? View.GONE : View.VISIBLE);
	}

	static void handleTableUpdate(PhomActivity activity, JSONArray data) throws JSONException {
		activity.handler.post(new BeginTableUpdateTask(activity));
		String ownerId = activity.session.getCurrentUser().userId;
		String tableId = data.getString(0);
		long money = data.getLong(1);
		Tile table = new Tile(data.getJSONArray(2));
		int phase = data.getInt(3);
		JSONArray playerInfoData = data.getJSONArray(4);
		activity.handler.post(new EndTableUpdateTask(activity));
		activity.onTableUpdate(ownerId, tableId, money, table, phase, playerInfoData);
	}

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

	private void dealSeatCards(String ownerId, JSONArray cards) {
		PhomSeat player = (PhomSeat)seats.get(ownerId);
		if (player != null) {
			handler.post(new ShowPlayerMoveTask(this, cards, ownerId, player));
		}
	}

	static void handlePlayedCard(PhomActivity activity, JSONArray data) throws JSONException {
		activity.handler.post(new BeginCardPlayTask(activity));
		boolean finished = data.getBoolean(0);
		activity.setActivePlayer(data.getString(1));
		Tile cards = new Tile(data.getJSONArray(2));
		activity.handler.post(new PlayCardTask(activity, cards, finished));
		synchronized (activity.lock) {
			try {
				activity.lock.wait(activity.getResources().getInteger(R.integer.phom_thoi_gian_danh_bai) + 10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	static void postCardUpdate(PhomActivity activity, JSONArray data) {
		activity.handler.post(new CardUpdateTask(activity, data));
	}

	static void handleGameEnd(PhomActivity activity, JSONArray data) {
		activity.gameRunning = false;
		activity.handler.post(new GameEndTask(activity, data));
	}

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
	public final void onPacket(int cmdId, JsonArrayPacket packet) {
		checkServerTimer.cancel();
		switch (cmdId) {
		case 0:
			try {
				String seatId = packet.getString(1);
				if (seatId.equals(session.getCurrentUser().userId)) {
					handler.post(new EnablePlayerTurnTask(this));
				}

				Tile cards = new Tile(packet.getJsonArray(2));
				PhomSeat seat = (PhomSeat)seats.get(seatId);
				if (seat != null) {
					lastTile = cards;
					if (!packet.getBoolean(0)) {
						String active = packet.getString(3);
						setActivePlayer(active);

						if (active.equals(session.getCurrentUser().userId)) {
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
						handler.post(new ShowTimeoutTask(this));
					} else if (seatId.equals(session.getCurrentUser().userId)) {
						handler.post(new ShowLeaveTask(this));
					}
				}
			} catch (JSONException e) {
			}
			break;
		case 10:
			try {
				onGameStart(packet);
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 1:
			handler.post(new ShowPacketTask(this, packet));
			break;
		case 2:
			try {
				onTableUpdate(packet.getString(0), packet.getString(1), packet.getLong(2), new Tile(packet.getJsonArray(3)), packet.getInt(4), packet.getJsonArray(5));
			} catch (JSONException e) {
			}
			break;
		case 12:
			try {
				String tableId = packet.getString(0);
				if (tableData.tableId.equals(tableId)) {
					chipButtonLayout = packet.getInt(1);
				}
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		case 4:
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
				String firstPlayer = packet.getString(0);
				if (firstPlayer.equals(session.getCurrentUser().userId)) {
					handler.post(new ShowDealingTask(this));
				}
				JSONArray cards = packet.getJsonArray(1);
				JSONArray seatOrder = packet.getJsonArray(2);
				String activePlayer = packet.getString(3);
				dealSeatCards(firstPlayer, cards);
				postSeatCards(firstPlayer, seatOrder);
				setActivePlayer(activePlayer);
				activePlayer = packet.getString(3);
				setActivePlayer(activePlayer);
				if (activePlayer.equals(session.getCurrentUser().userId)) {
					// Your TURN
					CardRequest.sendNestedCard(new ShowTurnCallback(this), lastTile);
				}
				handler.post(new FinishDealTask(this));
			} catch (JSONException e) {
				Logger.error("PhomActivity", "Error:"+e.getMessage(), e);
			}
			break;
		default:
			break;
		}
		checkServerTimer.start();
	}

	@Override
	public final void onEmptyPacket(JsonArrayPacket packet) {
	}

	@Override
	protected final void setActionControls(GameActionControls gameActionsControl) {
		actionControls = (GameActionControlsPhom) gameActionsControl;
	}

	@Override
	public final void setGameData(GameData gameData) {
		if (gameData instanceof PhomTableData) {
			loadTable((PhomTableData) gameData);
		}
	}

	@Override
	public final void onInitialData(JSONArray data) {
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

		SeatCardQueueCallback callback = new SeatCardQueueCallback(this, (PlayerSeat)seats.get(session.getCurrentUser().userId), cards);
		try {
			cardController.sendShowCardTo(cards.firstElement(), seats.get(session.getCurrentUser().userId), callback, true, isActive);
		} catch (GameException e) {
			;
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		if (StringUtils.isEqual(packet.payload, CommandCodes.PHM)) {
			switch (packet.command) {
			case 3:
				JSONArray arr = packet.getJsonArray("ok");
				String seatId = session.getCurrentUser().userId;
				handler.post(new ClearSeatTask(this));
				JSONArray firstRowCards = arr.getJSONArray(0);
				JSONArray seatOrder = arr.getJSONArray(1);
				String activePlayer = arr.getString(2);
				dealSeatCards(seatId, firstRowCards);
				postSeatCards(seatId, seatOrder);
				setActivePlayer(activePlayer);
				handler.post(new ShowPlayRoundTask(this));
				checkServerTimer.start();
				break;

			default:
				break;
			}
		} else if (StringUtils.isEqual(packet.payload, CommandCodes.TABLE_ACTION)) {
			switch (packet.command) {
			case 3:
				handler.post(new PhomMoveResultTask(this, packet));
				break;
			case 4:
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
				setActivePlayer(dealData.getString(0));
				handler.post(new PhomStartRetryTask(this));
				if (session.getCurrentUser().userId.equals(dealData.getString(0))) {
					handler.post(new PhomResetTask(this));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected final void onAckResponse(JsonObjectPacket packet) throws JSONException {
		GameData tmp = TableDataFactory.create(packet.getJsonArray("ok"), true, gameType);
		if (tmp.baseData != null) {
			tmp.tableId = tableData.tableId;
			tmp.tableName = tableData.tableName;
			tableData = (PhomTableData) tmp;
		}
		loadTable(tableData);
	}

	@Override
	protected final void onGameData(GameData gameData)  {
		tableData = (PhomTableData) gameData;
		String tableId = tableData.tableId;
		int gameType = tableData.gameType;
		String tableName = tableData.tableName;
		BaseGameData baseData = tableData.baseData;
		setTableInfo(tableId, gameType, tableName);
		loadTable(tableData);
	}

	@Override
	protected final void onRoundClear(JSONArray resultData) {
		super.onRoundClear(resultData);
		actionControls.setState(-1);
	}

	@Override
	protected final BaiVietSeat createSeat(String seatId, int position) {
		PhomSeat seat;
		if (seatId.equals(session.getCurrentUser().userId)) {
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
	public final void onSeatClick(SeatGeneral v) {
		checkServerTimer.cancel();
		actionControls.setState(playerData.actionState == 0 ? 10 : playerData.actionState == 1 ? 11 : 12);
		cardController.showSelectIndicator(true);
		playerData.actionState = 0;
	}

	@Override
	public final void onPlayerJoin(JSONArray arg) throws JSONException {
		super.onPlayerJoin(arg);
		String head = arg.getString(4);
		handler.post(new PlayerJoinTask(this, head));
	}

	@Override
	protected final void clearPlayerCards() {
		if (seats.containsKey(session.getCurrentUser().userId)) {
			((PlayerSeat)seats.get(session.getCurrentUser().userId)).resetCards();
		}
	}

	@Override
	public final void onPlayerStatus(JSONArray playerInfo) throws JSONException {
		super.onPlayerStatus(playerInfo);
		if (session.getCurrentUser().userId.equals(playerInfo.getString(1))) {
			handler.post(new OwnStatusTask(this));
		}
	}

	@Override
	protected final void initGame() {
		super.initGame();
		seatHolderView.setGameName("PHOM");
		cardController = (GameCardControllerPhom)findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());
		chipController = (GameChipControllerPhom) findViewById(R.id.gamechipcontroller);
		actionControls.setCallback(new PhomActionListener(this));
		cardController.setCallback(new RoundStartCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_phom);
		try {
			initGame();
			Bundle data = getIntent().getExtras();
			if (data != null) {
				tableData = (PhomTableData) data.getSerializable("com.iwin.games.data.tabledata.id");
				String tableId = tableData.tableId;
				int gameType = tableData.gameType;
				String tableName = tableData.tableName;
				BaseGameData baseData = tableData.baseData;
				setTableInfo(tableId, gameType, tableName);
				loadTable(tableData);
				Logger.info("PhomActivity", "TIME WAIT PUSH: "+(ProgressView.timeout+20000));
				checkServerTimer = new PhomCountdownTimer(this, ProgressView.timeout+20000);
			}
			finishInit();
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@onCreate:"+e.getMessage(), e);
		}
	}

	@Override
	public final void onTurnTimeout() {
		cardController.showSelectIndicator(false);
		if (seats.containsKey(session.getCurrentUser().userId) && ((PlayerSeat)seats.get(session.getCurrentUser().userId)).revealed) {
			actionControls.setState(7);
		} else {
			actionControls.setState(-1);
		}
	}

	@Override
	protected final void requestTable() {
		try {
			ServerRequests.sendEmptyListRequest(new StartGameCallback(this));
		} catch (JSONException e) {
		}
	}

	@Override
	protected final void markReady() {
		super.markReady();
		lastTile = null;
		handler.post(new ShowRoundStartTask(this));
	}
}
