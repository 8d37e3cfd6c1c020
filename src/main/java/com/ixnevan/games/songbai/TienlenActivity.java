/*
 * Runs a card table on top of BaiVietActivity by rebuilding seats, center cards and action-control
 * states from table snapshots. Numbered server responses are turned into tasks posted to the UI
 * handler. Responses are handled off the UI thread, and in several paths the calling thread then
 * waits a bounded time on lock so posted work can run first. onResponse cancels checkServerTimer
 * on entry and starts it again at the end. pendingDeals and dealIndex hold the card groups loaded
 * by loadPendingDeals, which the seat tasks display and showNextDeal cycles through.
 */
package com.ixnevan.games.songbai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.BaseGameData;
import com.ixnevan.games.data.CardGameTableData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerDataItem;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.data.UserTableData;
import com.ixnevan.games.songbai.tienlen.customviews.GameActionControlsTienLen;
import com.ixnevan.games.songbai.tienlen.customviews.GameCardControllerTienLen;
import com.ixnevan.games.songbai.tienlen.customviews.GameChipControllerTienlen;
import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.http.CardListByGameRequest;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TienlenActivity extends BaiVietActivity {

	/**
	 * The latest table snapshot, replaced in onGameUpdate and, in onGamePacket, only by data that
	 * carries user data.
	 */
	private CardGameTableData tableData;
	GameCardControllerTienLen cardController;
	GameChipControllerTienlen chipController;
	GameActionControlsTienLen actionControls;
	/**
	 * Default shared preferences, loaded in bindViews.
	 */
	SharedPreferences prefs;

	/**
	 * Sets alert -2 on each seat marked active and leaves inactive seats as they are.
	 */
	static void resetActiveSeats(TienlenActivity activity) {
		Enumeration<SeatGeneral> enumeration = activity.seats.elements();
		while (enumeration.hasMoreElements()) {
			TienlenSeat seat = (TienlenSeat) enumeration.nextElement();
			if (seat.active) {
				seat.setAlert(-2);
			}
		}
	}

	/**
	 * Reads the ok array: index 2 syncs the seats and index 0 becomes the selected seat id. The
	 * seat reset and refresh are posted only after the timed wait, so the deal task is queued, and
	 * possibly finished, ahead of them.
	 */
	static void onDealResponse(TienlenActivity activity, JsonObjectPacket packet) throws JSONException {
		JSONArray array = packet.getJsonArray("ok");
		activity.syncSeats(array.getJSONArray(2));
		activity.markReady();
		activity.handler.post(new DealHandRunnable(activity, array));
		// Wait up to 5 s for the UI thread to signal the lock
		synchronized (activity.lock) {
			try {
				activity.lock.wait(5000L);
			} catch (InterruptedException e) {
			}
		}
		activity.handler.post(new ResetSeatsRunnable(activity));
		activity.setSelectedSeatId(array.getString(0));
		activity.handler.post(new ActivityUpdateRunnable(activity));
	}

	static void postSeatUpdate(TienlenActivity activity, JSONArray array) {
		activity.handler.post(new PlayerScoreUpdater(activity, array));
	}

	/**
	 * Index 0 says whether cards were played, 1 holds the cards and 2 the next selected seat. The
	 * handler runs the tasks in posting order: clear, play, played cards (only when index 0 is
	 * true), then the turn update.
	 */
	static void onCardsPlayed(TienlenActivity activity, JSONArray array) throws JSONException {
		activity.handler.post(new ClearSeatRunnable(activity));
		boolean hasCard = array.getBoolean(0);
		activity.setSelectedSeatId(array.getString(2));
		Tile[] cards = Tile.parseAll(array.getJSONArray(1));
		PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
		activity.handler.post(new TienlenPlayTask(activity, seat, cards, array));
		if (hasCard) {
			activity.handler.post(new TienlenPlayedCardsTask(activity, array, seat));
		}
		activity.handler.post(new TienlenTurnTask(activity));
	}

	static void loadPendingDeals(TienlenActivity activity, JSONArray array) throws JSONException {
		// Loading restarts at group 0; groups are appended to whatever the list already holds.
		activity.dealIndex = 0;
		for (int i = 0; i < array.length(); i++) {
			Tile[] cards = Tile.parseAll(array.getJSONArray(i));
			activity.pendingDeals.add(cards);
		}
		// A hand task is posted only when groups exist and the current user has a seat.
		if (activity.pendingDeals.size() > 0 && activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
			activity.handler.post(new TienlenHandTask(activity, seat));
		}
	}

	static void onOwnSeatDealt(TienlenActivity activity, JSONArray array) throws JSONException {
		// Applies the deal to the current user's seat, then clears the pending groups.
		activity.onSeatDealt(activity.app.getCurrentUser().name, array.getString(0), array.getBoolean(1));
		activity.pendingDeals.clear();
	}

	static void onGameStopped(TienlenActivity activity, JSONArray array) {
		// The flag changes at once, before the posted round task runs on the UI thread.
		activity.gameRunning = false;
		activity.handler.post(new TienlenRoundTask(activity, array));
	}

	// Moves to the next pending deal, wrapping around to the first one
	static boolean showNextDeal(TienlenActivity activity) {
		boolean shown = false;
		if (activity.pendingDeals.size() > 0 && activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			// For example, with 3 groups, index 2 steps to 3 and wraps back to 0. The method
			// returns false when there are no groups or the user has no seat.
			activity.dealIndex++;
			if (activity.dealIndex >= activity.pendingDeals.size()) {
				activity.dealIndex = 0;
			}
			PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
			activity.handler.post(new TienlenSeatCardsTask(activity, seat));
			shown = true;
		}
		return shown;
	}

	@Override
	final public void onResponse(int method, JsonArrayPacket packet) {
		checkServerTimer.cancel();
		
		switch (method) {
	        case 0:
	            try {
	                String seatId = packet.getString(0);
	                handler.post(new TienlenTurnEndTask(this, seatId));
	                TienlenSeat seat = (TienlenSeat) seats.get(seatId);
	                // An unknown seat id still ends the turn but skips the card handling.
	                if (seat != null) {
	                    boolean hasCard = packet.getBoolean(1);
	                    Tile[] cards = Tile.parseAll(packet.getJsonArray(2));
		                setSelectedSeatId(packet.getString(3));
	                    
	                    // A play discards any pending card groups before the played cards are
	                    // dealt to the seat.
	                    pendingDeals.clear();
	                    handler.post(new SeatCardDealer(this, seat, cards, packet));
	                    
	                    
	                    // Wait up to 2 s for the UI thread to signal the lock
						if (isActive) {
				    		synchronized (lock) {
				    			try {
									lock.wait(2000l);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
				    		}
						}
	                    
	                    // The played-cards update is posted after the wait, so it queues behind
	                    // the card dealing.
	                    if (hasCard) {
	                    	handler.post(new PlayedCardsUpdater(this, packet, seat));
	                    }
	                    
	                    handler.post(new ActivityRefreshRunnable(this));
	                }
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	            
	            break;
	        case 1:
	            try {
	                onSeatDealt(packet.getString(0), packet.getString(1), packet.getBoolean(2));
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	            
	            break;
	        case 5:
	        	try {
	        		// Ends the round: clears state, posts the round-end tasks, waits up to 1 s on
	        		// lock, then hides seats. A runtime error is printed and ends the case.
	        		clearTableState();
	        		
	        		// A user who is not seated is marked as not in a running game.
	        		if (!seats.containsKey(app.getCurrentUser().name)) {
	        			gameRunning = false;
	        		}
	        		
		        	handler.post(new TienlenSeatActionTask(this));

		        	handler.post(new TienlenEndRoundTask(this, packet));
		    		
		    		synchronized (lock) {
		    			try {
							lock.wait(1000l);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
		    		}
		    		
		    		handler.post(new TienlenSeatHideTask(this));
	        	} catch (RuntimeException e) {
	        		e.printStackTrace();
	        	}
	            
	            break;
	        case 10:
	            try {
	                showResultList(packet);
	            } catch (JSONException e) {
	                Logger.error("BaiVietActivity", "Error:" + e.getMessage(), e);
	            }
	            
	            break;
	        case 12:
	            try {
	            	String tableId = packet.getString(0);
	            	// The dealer index changes only when the packet names this table.
	            	if (this.tableData.tableName.equals(tableId)) {
		                dealerIndex = packet.getInt(1);
	            	}
	            } catch (JSONException e) {
	                Logger.error("BaiVietActivity", "Error:" + e.getMessage(), e);
	            }
	            
	            break;
		}
		checkServerTimer.start();  
	}

    // The pushes of this game come through onResponse(int, JsonArrayPacket)
    final public void onServerPush(JsonArrayPacket packet) {
    }

    /**
     * Left empty; the controls are found in bindViews and given their callback in bindListeners.
     */
    @Override
    protected final void initActionControls(GameActionControls actionControls) {
    }

    @Override
    final public void onGameData(GameData data) {
        // Other kinds of GameData are ignored.
        if (data instanceof CardGameTableData) {
        	applyTableData((CardGameTableData) data);
        }
    }

    @Override
    final public void onArrayResponse(JSONArray array) {
    }

    @Override
    final public void onResponse(JsonObjectPacket packet) {
    }

    /**
     * The current user's data from the last applied snapshot; null when the user has no seat.
     */
    UserTableData playerData = null;
    /**
     * Card groups from loadPendingDeals; dealIndex picks the one shown and is kept in range by
     * showNextDeal.
     */
    ArrayList<Tile[]> pendingDeals = new ArrayList<Tile[]>();
    int dealIndex = 0;
    
    
	/**
	 * Rebuilds the table from a snapshot. It clears state and seats, creates the user's seat from
	 * userData and a seat for each non-null player, and restores center cards while a game runs.
	 * It then either applies the note and turn, or sets the controls from the user's level, with
	 * state 5 for spectators. Last, it refreshes seats, table info and the seat-order button.
	 */
	private void applyTableData(CardGameTableData tableData) {
        clearTableState();

        this.clearSeats();
        actionControls.setState(-1);
        playerData = null;
        gameRunning = tableData.active;
        
        signalLevel.setLatency(0L);

        if (tableData.userData != null) {
	        playerData = (UserTableData) tableData.userData;
	        // The last argument is true when no game runs or the user's level is 1.
	        PlayerSeat seat = (PlayerSeat) createSeat(app.getCurrentUser().name, 0l, playerData.money,
	        		playerData.seatCount, playerData.name, playerData.dataJson, 
	        		(!gameRunning || (gameRunning && playerData.level == 1)));


	        seat.setDealer(playerData.isOwner);
	        // Only the owner sees the lock button.
	        if (playerData.isOwner) {
	        	lockButton.setVisibility(View.VISIBLE);
	        }
	        
	        if (!gameRunning) {
	            seat.setHighlighted(playerData.level == 1);
	        }
	        
	        seat.updateState(gameRunning && seat.active, true);
	        
	        if (gameRunning) {
	        	// Own cards are restored only during a running game.
	        	seat.addCards(playerData.cards);
	        }
        }
        
        for (int i = 0; i < tableData.players.length; i++) {
            if (tableData.players[i] != null) {
                PlayerDataItem pdi = (PlayerDataItem) tableData.players[i];
                // Other players count as in play before a game, or when their chips value is 1.
                createSeat(pdi.userName, 0l, pdi.money, pdi.seatId, pdi.avatarUrl, pdi.dataJson, (!gameRunning || pdi.chips == 1));
                TienlenSeat seat = (TienlenSeat) seats.get(pdi.userName);
                seat.setHiddenCount(pdi.level);
                
                seat.setDealer(pdi.ready);
                if (!gameRunning) {
                    seat.setHighlighted((!gameRunning && pdi.chips == 1));
                }
                
                // The second argument is true only for the current user's seat.
                seat.updateState(gameRunning && seat.active, seat.player.name.equals(app.getCurrentUser().name));
            }
        }

        if (gameRunning && tableData.cardItems != null) {
        	cardController.replaceCenterCards(tableData.cardItems);
        }
        
        // A non-empty note becomes the selected seat id and the turn value is confirmed; otherwise
        // the controls follow the user's level.
        if (tableData.note != null && tableData.note.length() > 0) {
        	setSelectedSeatId(tableData.note);
        	confirmSeatSelection(tableData.turn);
        }
        else {
        	if (playerData != null) {
        		int level = playerData.level;
        		int type = playerData.avatarId;
        		
        		updateControlsForTurn(level, playerData.isOwner);
        	}
        	else {
        		actionControls.setState(5);
        	}
        }
        
        refreshSeats();

        if (tableInfo != null) {
            tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(tableData.tableMoney));
        }
        
        if (seatOrderButton != null) {
            // The seat-order button is shown only to users without user data, that is, users
            // without a seat.
            seatOrderButton.setVisibility((tableData.userData != null?View.GONE:View.VISIBLE));
        }
    }
	
	/**
	 * Level 1 gives state 4 while a game runs and 0 otherwise. Level 0 gives -1 while running,
	 * else 2 when pass is true and 1 when it is false. Any other level leaves the controls
	 * unchanged.
	 */
	public final void updateControlsForTurn(int level, boolean pass) {
		if (level == 1) {
			if (gameRunning) {
				actionControls.setState(4);
			}
			else {
				actionControls.setState(0);
			}
		}
		else if (level == 0) {
			if (gameRunning) {
				actionControls.setState(-1);
			}
			else {
				if (pass) {
					actionControls.setState(2);
				}
				else {
					actionControls.setState(1);
				}
			}
		}
	}
	
    @Override
    protected final void onGamePacket(JsonObjectPacket packet) throws JSONException {
    	// Builds table data from the ok array. Only data with user data replaces the snapshot, and
    	// it keeps the old snapshot's table id and game type. Otherwise the old snapshot is
    	// applied again.
    	JSONArray jsonArr = packet.getJsonArray("ok");
    	GameData data = TableDataFactory.create(jsonArr, true, gameType);
    	
    	if (data.userData != null) {
	    	data.tableId = this.tableData.tableId;    	
	    	data.gameType = this.tableData.gameType;
	    	this.tableData = (CardGameTableData) data;
    	}
    	
    	applyTableData(this.tableData);
    }

    @Override
    protected final void onGameUpdate(GameData data) {
        // The update becomes the new snapshot before the header is set and the table rebuilt.
        this.tableData = (CardGameTableData) data;
        String tableId = this.tableData.tableName;
        int seatCount = this.tableData.gameType;
        String gameType = this.tableData.tableId;
        BaseGameData userData = this.tableData.userData;
		setTableInfo(tableId, seatCount, gameType);
		applyTableData(this.tableData);
    }

    @Override
    final protected void handleExitState(JSONArray jsonArray) {
        super.handleExitState(jsonArray);
        // After the base exit handling, the controls are set to state -1.
        actionControls.setState(-1);
    }

    @Override
    final protected BaiVietSeat createSeat(String playerId, int type) {
        BaiVietSeat seat;
        if (playerId.equals(app.getCurrentUser().name)) {
        	seat = new PlayerSeat(getApplicationContext());
            seat.setSeatNumber(2);
            ((PlayerSeat) seat).setActionControls(actionControls);
            
    		int position = 1;
    		if (gameType.equals("BIG2")) {
    			position = 0;
    		}
            ((PlayerSeat) seat).setMode(position);
        }
        else {
        	seat = new TienlenSeat(getApplicationContext());
            seat.setSeatNumber(type);
        }
        
        return seat;
    }

    @Override
    final public void onLocalSeatSelected(SeatGeneral seat) {
    	// The timer is stopped when the local seat is selected, and the controls switch to state
    	// 4.
    	checkServerTimer.cancel();
    	actionControls.setState(4);
    }

    @Override
    final public void onCashUpdate(JSONArray jsonArray) throws JSONException {
        super.onCashUpdate(jsonArray);
        String seatId = jsonArray.getString(4);
        // After the base cash update, a show task is posted for the seat id at index 4.
        handler.post(new TienlenSeatShowTask(this, seatId));
    }

    @Override
    protected final void executeUserAutoMove() {
    	try {
    		// Requests a card list for this game type with value 1; runtime errors are ignored.
    		CardListByGameRequest.sendByGame(new TienlenListener(this), 1, gameType);
    	}
    	catch (RuntimeException e) {
    		// Do nothing
    	}
    }

    @Override
    final public void onGameCreated(JSONArray jsonArray) throws JSONException {
    	super.onGameCreated(jsonArray);
    	// A seat tick task is posted after the base handling of game creation.
    	handler.post(new TienlenSeatTickTask(this));
    }

	@Override
    protected final void bindViews() {
		super.bindViews();
		seatHolderView.setGameType("TIENLEN_NAM");
		
		cardController = (GameCardControllerTienLen) findViewById(R.id.gamesendcard);
		// The card controller gets the window manager right after it is found.
		cardController.setupWindow(getWindowManager());

        chipController = (GameChipControllerTienlen) findViewById(R.id.gamegatherchip);
        actionControls = (GameActionControlsTienLen) findViewById(R.id.gameControlsView);
        
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	}
	
	@Override
	final protected void bindListeners() {
		super.bindListeners();

    	// The action controls report through a TienlenActionHandler bound to this activity.
    	actionControls.setCallback(new TienlenActionHandler(this));
	}

	@Override
    final protected void onItemsUpdated(Tile[] cards) {
		Vector<Tile> selectedCards = new Vector<Tile>();
		for (int i = 0; i < cards.length; i++) {
			selectedCards.add(cards[i]);
		}
		
		PlayerSeat seat = (PlayerSeat) seats.get(app.getCurrentUser().name);
		CardMoveCallback callback = new CardMoveCallback(this, seat, selectedCards);
		
		try {
			cardController.sendShowCardTo(selectedCards.firstElement(), seats.get(app.getCurrentUser().name), callback, false, isActive); 
		} catch (RuntimeException e) {
		}
		cardController.setCenterCardVisible(false);
	}

    
	/**
	 * The second argument becomes the selected seat id, and a reset for the seat named by seatId
	 * is posted with the first flag.
	 */
	final void onSeatDealt(String seatId, String cards, boolean first) {
		setSelectedSeatId(cards);
    	TienlenSeat seat = (TienlenSeat) seats.get(seatId);
		handler.post(new SeatResetRunnable2(this, seat, first));
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        try {
        	setContentView(R.layout.game_tienlen);

            bindViews();

            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
            	this.tableData = (CardGameTableData) bundle.getSerializable("com.iwin.games.data.tabledata.id");
            	actionControls.gameType = this.tableData.tableId;
				// before the table is shown: a join on the user's turn stops this timer
				Logger.debug("BaiVietActivity", "TIME WAIT PUSH: " + (ProgressView.totalTime + 20000));
				checkServerTimer = new TienlenCountdownTimer(this, (ProgressView.totalTime + 20000));
            	
                String tableId = this.tableData.tableName;
                int seatCount = this.tableData.gameType;
                String gameType = this.tableData.tableId;
                BaseGameData userData = this.tableData.userData;
				setTableInfo(tableId, seatCount, gameType);
				applyTableData(this.tableData);
            }

            bindListeners();
        } catch (RuntimeException e) {
            Logger.error(getClass().getName(), "Error@onCreate:" + e.getMessage(), e);
        }
    }
	
	@Override
	public final void onOtherSeatSelected() {
		// State 3 is used when the user is seated and the seat is enabled, and state 5 otherwise.
		if (seats.containsKey(app.getCurrentUser().name) && ((PlayerSeat) seats.get(app.getCurrentUser().name)).isSeatEnabled()) {
    		actionControls.setState(3);
    	}
		else {
			actionControls.setState(5);
		}
	}

	@Override
    protected final void onGameStart() {
    	try {
    		// Sends an empty list request when the game starts; runtime errors are ignored.
    		ServerRequests.sendEmptyListRequest(new TienlenEventListener(this));
    	}
    	catch (RuntimeException e) {
    		// Do nothing
    	}
    }
	
	@Override
	protected final void markReady(){
		super.markReady();
		// After the base ready handling, a reset task is posted to the UI thread.
		handler.post(new TienlenResetTask(this));
	}
    
}
