/*
 * Runs the client side of a three-card table on top of BaiCaoActivity. It builds seats from a
 * table snapshot and reacts to numbered server pushes. It deals cards with timed pauses, reports
 * which of the user's cards are flipped, and shows each round's points and results. Push handlers
 * post UI work through runOnUiThread and block between posts with lock.wait and Thread.sleep,
 * which spaces the animations apart. The handlers share the seats map, pendingCards,
 * openedCardValues, gameRunning and autoPlay. processSendCardPush clears openedCardValues and sets
 * gameRunning before dealing, and onRoundEnd clears gameRunning before showing results.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.games.songbai.bacayv2.customviews.PlayerSeat;
import com.ixnevan.games.songbai.baicao.customviews.OnFinishListener;
import com.ixnevan.games.songbai.baicao.customviews.TimeCounterMessage;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net.http.CardGameRequests;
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

public class BaCayv2Activity extends BaiCaoActivity
{
	/**
	 * Set by setAutoPlay and cleared by onReset and when the user leaves a seat. While it is true
	 * and no game runs, onGameData and onServerData request readiness automatically, unless the
	 * user's seat reports its cards as opened.
	 */
	protected boolean autoPlay = false;

    /**
     * Card keys of the user's flipped cards, aligned by position with the show group, with null at
     * each unflipped position. sendCardData rebuilds it, and processSendCardPush clears it when a
     * deal starts. onGameData reads it to decide which restored cards go face up and whether the
     * open-all control is shown.
     */
    protected ArrayList<String> openedCardValues = new ArrayList<String>();

	/** Number of dealing rounds; each player gets one card per round */
	private int dealRounds = 3;

	/**
	 * Deals the next card to the given seat: the own seat takes a pending card,
	 * other seats only count a hidden one. Calls back after the last seat.
	 */
	void dealCardToSeat(String playerId, ActionCallback2 callback, boolean moreSeats)
	{
		// An id with no seat is ignored, and the callback is not run for it.
		if (seats.containsKey(playerId))
		{
			BaCaySeat seat = (BaCaySeat) seats.get(playerId);
			if (playerId.equals(app.getCurrentUser().name))
			{
				// With no pending card the method returns early without running the callback, even
				// when this was the last seat.
				if (pendingCards.isEmpty() || seat == null)
					return;
				// Cards are taken from the front and then removed, so the user's pending cards are
				// dealt in arrival order.
				seat.addCard(pendingCards.firstElement(), true, true);
				pendingCards.remove(0);
			}
			else
			{
				seat.incrementPending();
			}
			// The callback fires only for the final seat of a deal sequence, so it runs once per
			// deal.
			if (!moreSeats && callback != null)
				callback.execute();
		}
	}

    @Override
	protected void onTableReady() {
		try {
			// A JSON failure while building the request is only logged, and no request is sent.
			CardGameRequests.sendCardGameRequest(new BaCayCallback(this), gameType, 0, 0);
		} catch (JSONException e) {
			Logger.error("BCActivity", "Error:"+e.getMessage(),e);
		}
	}

	@Override
	protected final SeatGeneral createSeat(String playerId, long playerName, long n, int s, String playerXu, String gift, boolean vip)
	{
		SeatGeneral seat;
		int seatNum = 0;

		// The first seat created gets a fixed position: defaultSeatIndex for the user and 0 for
		// anyone else. Later seats are placed relative to the user's seat, or, when the user has
		// no seat, relative to whichever seat the Hashtable enumeration returns first.
		if(seats.isEmpty())
		{
			if(playerId.equals(app.getCurrentUser().name))
				seatNum = defaultSeatIndex;
			else seatNum = 0;
		}
		else
		{
			if(seats.containsKey(app.getCurrentUser().name))
				seatNum = relativeSeatIndex(seats.get(app.getCurrentUser().name), s);
			else
			{
				SeatGeneral firstSeat = seats.elements().nextElement();
				seatNum = relativeSeatIndex(firstSeat, s);
			}
		}

		// Only the user's seat is a PlayerSeat with a card listener. Other seats come from the
		// factory for gameType.
		if (playerId.equals(app.getCurrentUser().name) )
		{
			seat = new PlayerSeat(getApplicationContext());
			((PlayerSeat) seat).setCardListener(new BaCayCardSelectListener(BaCayv2Activity.this));
		}
		else
		{
			seat = SeatGeneral.createSeat(gameType, getApplicationContext());
		}

		seat.setAvatarListener(seatListener);
		seat.setGiftClickListener(new BaCaySeatClickListener(BaCayv2Activity.this, seat));

		seat.setSeatNumber(seatNum);
		// seatNumber is the display position, while initialSeatNumber keeps the server's seat
		// index s.
		seat.initialSeatNumber = s;

		ExpiringItem player = null;
		// The user's balance comes from the current user object rather than from n.
		if(playerId.equals(app.getCurrentUser().name))
			player = new ExpiringItem(playerId, app.getCurrentUser().money, playerXu);
		else
			player = new ExpiringItem(playerId, n, playerXu);
		
		seat.setPlayer(player, playerId.equals(app.getCurrentUser().name));

	    try
	    {
	    	// A gift string that fails to parse is only printed, and the seat is still created and
	    	// added.
	    	seat.setGiftItem(new ShopItem(new JSONObject(gift)), getWindowManager());
	    }
	    catch (JSONException e)
	    {
	    	e.printStackTrace();
	    }

	    seat.setActive(vip);

		if(!gameRunning)
		{
			// Outside a running game, new seats start in display state 0.
			seat.setDisplayState(0);
		}

		// The seat observer is attached to the user's own seat only.
		if(playerId.equals(app.getCurrentUser().name))
	    	seat.addObserver(seatObserver);

	    seats.put(playerId, seat);

		// The placeholder at this slot is removed first. If the layout refuses the seat, a
		// reconnect is requested with the current table.
		seatHolderView.removeSeatHolder(seatNum);

		if(!seatLayout.addSeat(seat))
			super.processReconnect(gameType, tableId, seats.containsKey(app.getCurrentUser().name));

		Runnable l = new BaCayPlayerUpdateTask(BaCayv2Activity.this, playerName, playerId);
		// The player update runs 200 ms later, carrying the playerName value.
		handler.postDelayed(l, 200);

		if(playerId.equals(app.getCurrentUser().name) )
		{
		}

		return seat;
	}

    @Override
    public void onServerPush(JsonArrayPacket response) throws JSONException {
        int command = response.command;
        // The server check timer is stopped while a push is handled and restarted once the switch
        // completes.
        checkServerTimer.cancel();
        switch (command) {
            case 0:
                String playerId = response.getString(0);
                int state = response.getInt(1);
                // Element 2 is read and discarded. Commands other than 0, 1, 2 and 5 fall through
                // without any action.
                response.getString(2);
                onPlayerStateChanged(playerId, state);
                break;
            case 1:
                processSendCardPush(response);
                break;
            case 2:
                onShowCards(response);
                break;
            case 5:
                onRoundEnd(response);
                break;
        }
        checkServerTimer.start();
    }

    @Override
	public void onGameData(GameData g)
	{
		Logger.debug("BCActivity","initialize table");
        resetTimerAndButtons();
	    clearSeats();
	    // Controls start in state 510 until the snapshot shows whether the user is seated.
	    actionControls.setState(510);
	    gameRunning = g.active;
	    // The countdown uses the remaining time only while the game is active, and zero otherwise.
	    startCountDown("", gameRunning ? g.timeLeft : 0L);
		// Add personal seat
		if (g.userData != null)
		{
			SeatGeneral seat = createSeat(app.getCurrentUser().name, 0, g.userData.tableMoney, g.userData.seatCount, g.userData.name, g.userData.dataJson, g.userData.active);
	    	// The seat number is forced to defaultSeatIndex after createSeat, whatever position it
	    	// computed.
	    	seat.setSeatNumber(defaultSeatIndex);

    	    // present user's cards
    	    if (g.userData.active && g.userData.cards.length > 0)
    	    {
    	    	for (int c = 0; c < g.userData.cards.length; c++)
    	    	{
    	    		if(null != g.userData.cards[c])
    	    		{
    	    			Logger.debug("BCActivity", g.userData.cards[c].toKey());
    	    			// A restored card goes face up only when its key was recorded as opened
    	    			// before.
    	    			if(openedCardValues.size() > 0 && openedCardValues.contains(g.userData.cards[c].toKey()))
    	    				((LiengSeat) seat).addCard(g.userData.cards[c], true, true);
    	    			else
    	    				((LiengSeat) seat).addCard(g.userData.cards[c], false, true);
    	    		}
    	    	}
    	    	actionControls.setState(502);
    	    	Logger.info("BCActivity", "check show open all: "+ openedCardValues.size());
    	    	// Open-all is offered when nothing was recorded or when some position is still
    	    	// unflipped (null).
    	    	if(openedCardValues.size() == 0 || (openedCardValues.size() > 0 && openedCardValues.contains(null)))
    	    		((GameActionControlsBaCay)actionControls).showOpenAll();
    	    }
    	    else openedCardValues.clear();
		}

    	for (int n = 0; n < g.players.length; n++)
    	{
    		// Null player entries in the snapshot are skipped.
    		if (g.players[n] == null) continue;

    		PlayerData player = g.players[n];
    		LiengSeat seat = (LiengSeat) createSeat(player.userName, 0, player.money, player.seatId, player.avatarUrl, player.dataJson, player.active);

    		if (gameRunning)
    		{
    			// During a running game, each active opponent gets three hidden cards, matching
    			// the default dealRounds.
    			if (player.active)
    				for (int c = 0; c < 3; c++)
    				{
    					seat.incrementPending();
    				}
    		}
    	}

    	// g.message serves both as the current player id and as the dealer's seat key.
    	currentPlayerId = g.message;

    	LiengSeat dealer = (LiengSeat) seats.get(g.message);
    	if (dealer != null)
    		dealer.setDealer(true);

		refreshSeats();
		if(seats.containsKey(app.getCurrentUser().name))
		{
	    	// States: 502 while a game runs, 503 while idle and seated, 510 when the user has no
	    	// seat.
	    	if(gameRunning)
	    	{
	    		actionControls.setState(502);
	    	}
	    	else
	    	{
	    		if(autoPlay && !((BaCaySeat)seats.get(app.getCurrentUser().name)).cardsOpened)
	    			onTableReady();
		    	actionControls.setState(503);
	    	}
		}
		else
			actionControls.setState(510);

    	if(g.active)
    		updatePotDisplay(getResources().getString(R.string.time_left_to_end), (long)g.timeLeft);
    	else updatePotDisplay(getResources().getString(R.string.bacay_prepare_to_start), (long)Math.abs(g.timeLeft));

	    if (tableInfo != null) tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": "+ MoneyFormatter.format(g.tableMoney));
	    if (seatOrderButton != null)
	    {
	    	// The seat order button is shown only when the snapshot has no data for the user.
	    	if (g.userData == null)
	    		seatOrderButton.setVisibility(View.VISIBLE);
	    	else
	    		seatOrderButton.setVisibility(View.GONE);
	    }


	}

    @Override
    protected final void sendCardData(Tile selectedCard2) {
        try {
            // Builds one entry per card in the user's show group. A flipped card is sent as its
            // toString text parsed into a JSON array, and an unflipped card as an empty array.
            ArrayList<CardView> arrCardViews = ((BaCaySeat) seats.get(app.getCurrentUser().name)).getShowGroup().getCards();
            JSONArray jsonArray = new JSONArray();

            // openedCardValues is rebuilt in step with the request, so each position matches the
            // entry sent.
            openedCardValues.clear();
            for (int i = 0; i < arrCardViews.size(); i++) {
                if (arrCardViews.get(i).isFlipped()) {
                    jsonArray.put(new JSONArray(arrCardViews.get(i).getCard().toString()));
                    openedCardValues.add(i, arrCardViews.get(i).getCard().toKey());
                } else {
                    jsonArray.put(new JSONArray("[]"));
                    openedCardValues.add(i, null);
                }
            }
            // Once every card is flipped, the open-all control is hidden.
            if(!openedCardValues.contains(null))
                ((GameActionControlsBaCay)actionControls).hideOpenAll();

            // Exactly entries 0 to 2 are sent. With fewer than three cards, JSONArray.get throws,
            // the error is logged and nothing is sent.
            CardGameRequests.sendCardGameRequest(new BaCayCallback(this), gameType, 2, jsonArray.get(0), jsonArray.get(1), jsonArray.get(2));
        } catch (JSONException e) {
            Logger.error("BCActivity", "Error:" + e.getMessage(), e);
        }
	}
	@Override
	public final void processReconnect(String state, String chip, boolean enableChat)
	{
		super.processReconnect(state, chip, enableChat);
	}

	@Override
	protected final void dealCards(ArrayList<String> order, String startPlayerId, ArrayList<Tile> tiles, final ActionCallback2 callback)
	{
		SeatGeneral seat;
		int pin = 0;

		// Finds where startPlayerId sits in order. If it is absent, pin stays 0 and dealing starts
		// at the head of the list.
		for (int i = 0; i < seats.size(); i++)
		{
			if (order.get(i).equals(startPlayerId))
			{
				pin = i;
				break;
			}
		}

        // Rotates the order to begin at the starting player. For example, order [A,B,C] with start
        // B gives pin 1 and newOrder [B,C,A].
        List<String> list1 = order.subList(pin, order.size());
        List<String> list2 = order.subList(0, pin);
        List<String> newOrder = new ArrayList<String>();
        newOrder.addAll(list1);
        newOrder.addAll(list2);

		ArrayList<SeatGeneral> seats2Act = new ArrayList<SeatGeneral>();
		// Repeats the rotated order once per round. With 3 rounds and [B,C,A], the list holds
		// B,C,A,B,C,A,B,C,A.
		for(int round = 0; round < dealRounds; round++)
		{
			for(int i = 0; i < newOrder.size(); i++)
			{
				try
				{
					seats2Act.add(seats.get(newOrder.get(i)));
				}
				catch(Exception e)
				{
					Logger.error("BCActivity", "Error:"+e.getMessage(),e);
				}
			}
		}

		int i = 0;
		for(Iterator<SeatGeneral> iter = seats2Act.iterator(); iter.hasNext(); )
		{
			seat = iter.next();
			// moreSeats is false only for the last entry, so only that card can trigger the
			// callback.
			boolean moreSeats = iter.hasNext();
			if( seat.getPlayer().name.equals(app.getCurrentUser().name))
			{
				// The user's tiles are consumed in order, one per round, so tiles must hold at
				// least dealRounds cards.
				Tile t = tiles.get(i);
				i++;
				// The user's cards go through DealOwnCardTask, which receives no callback.
				runOnUiThread(new DealOwnCardTask(this, t, seat, order));
				try
				{
					// Blocks the calling thread for 300 ms after each of the user's cards.
					// Opponents' cards are posted back to back with no pause.
					Thread.sleep(300);
				}
				catch (InterruptedException e)
				{
					Logger.error(getClass().getName(),"Erorr@sendCard:"+e.getMessage(),e);
				}
			}
			else
			{
				runOnUiThread(new SendCardRunnable2(this, seat, callback, moreSeats));
			}
		}
	}

    @Override
	public final void onResponse(JsonObjectPacket response) {}

    @Override
	protected final void onShowCards(JsonArrayPacket response)
	{
		Logger.debug("BCActivity", response.toString());
		try {
			String playerId = response.getString(0);
			JSONArray cards = response.getJsonArray(1);
			ArrayList<Tile> lst = new ArrayList<Tile>();
			for (int i = 0; i < cards.length(); i++)
			{
				// An empty entry becomes a Tile built from 0, which keeps one list entry per card
				// position.
				if (cards.getString(i).equals("[]"))
				{
					lst.add(new Tile((byte) 0));
				}
				else
				{
					lst.add(new Tile(new JSONArray(cards.getString(i))));
				}
			}
			// The point text is element 3, and element 2 is not read.
			String point = response.getString(3);
			Runnable task = new BaCaySeatCardsTask(this, playerId, point, lst);
			runOnUiThread(task);
		}
		catch (JSONException e)
		{
			Logger.error("BCActivity", "Error:" + e.getMessage(), e);
		}
	}

    @Override
    protected final void handleExitState(JSONArray array)
    {
        super.handleExitState(array);
        // After the base exit handling, controls return to the not-seated state 510.
        actionControls.setState(510);
    }

	public final void setAutoPlay(boolean ap)
	{
		autoPlay = ap;
		Logger.debug("BCActivity", "Set auto play : " + String.valueOf(ap));
	}

	protected void processSendCardPush(JsonArrayPacket response) throws JSONException
	{
        // The opened record is cleared and gameRunning is set before any deal work is posted.
        this.openedCardValues.clear();
		this.gameRunning = true;
		Logger.debug("BCActivity", "on processPushSendCardBAC1");
		runOnUiThread(new PrepareDealTask(this));

		ArrayList<String> playerIds = new ArrayList<String>();
		Hashtable<String, ArrayList<Tile>> cardsDict = new Hashtable<String, ArrayList<Tile>>();
		Hashtable<String, Long> playerCashes = new Hashtable<String, Long>();
		Hashtable<String, Long> results = new Hashtable<String, Long>();

		// Packet layout: 0 is a serial, 1 holds per-player arrays of [id, cash, result, cards],
		// and 2 is a value passed to the open-all countdown.
		long serial = response.getLong(0);
        JSONArray playerInfo = response.getJsonArray(1);
		long ts = response.getLong(2);

		for (int i = 0; i < playerInfo.length(); i++)
		{
			JSONArray player = playerInfo.getJSONArray(i);
			String playerId = player.getString(0);
			playerCashes.put(playerId, player.getLong(1));
			results.put(playerId, player.getLong(2));

			ArrayList<Tile> cards = new ArrayList<Tile>();
			JSONArray oCards = player.getJSONArray(3);
			for (int n = 0; n < oCards.length(); n++)
			{
				Tile t = new Tile(oCards.getJSONArray(n));
				cards.add(t);
			}

			cardsDict.put(playerId, cards);

			playerIds.add(playerId);
		}

		// Seat sync and the seat clear are posted before the pause, so they run before dealing
		// starts.
		runOnUiThread(new SeatSyncTask(this, playerIds, playerCashes, results));

		runOnUiThread(new ClearSeatsTask(this, serial));

		if (isActive)
		{
			// While the activity is active, this waits up to 1 s on lock, or less if notified. The
			// sleep below always adds 1 s, for a pause of 1 to 2 s.
			synchronized (lock)
			{
				try
				{
					lock.wait(1000);
				}
				catch (InterruptedException e)
				{
					Logger.error("BCActivity", "Error:" + e.getMessage(), e);
				}
			}
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        // cards dealing
        dealCards(playerIds, playerIds.get(0), cardsDict.get(app.getCurrentUser().name), new EmptyCallback(this));

		if (isActive)
		{
			synchronized (lock)
			{
				try
				{
					lock.wait(1000);
				}
				catch (InterruptedException e)
				{
					Logger.error("BCActivity", "Error:" + e.getMessage(), e);
				}
			}
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The open-all countdown is posted only after dealing and a second pause.
		runOnUiThread(new OpenAllCountdownTask(this, playerIds, ts));

	}

    @Override
	protected final void settlePlayerChips(String playerId) {
		// Chip gathering finishes with a WaitTask, and isActive is passed along.
		chipController.gatherChip(playerId, new WaitTask(BaCayv2Activity.this), isActive);
	}

	protected void onPlayerStateChanged(String currentId, int state)
	{
		Logger.debug("BCActivity", "@Lan: Player change state 2");
		Runnable task = new BaCayPrepareStartTask(this, currentId, state);
		runOnUiThread(task);
	}

	protected void onRoundEnd(JsonArrayPacket response)
	{
		// Sequence: clear seats, restart, pause 0.5 to 1 s, apply cards, pause 2 to 4 s, move
		// bets, pause 2 to 4 s, then refresh the auto-play status. Each pause is an optional
		// lock.wait plus a fixed sleep.
		gameRunning = false;
		runOnUiThread(new BaCayClearSeatsRunnable(this));
		Logger.debug("BCActivity", "End Round : BAC 5");
		Logger.debug("BCActivity", response.toString());
		runOnUiThread(new BaCayStartRunnable(this));
	
		if (isActive)
		{
			synchronized (lock)
			{
				try
				{
					lock.wait(500);
				}
				catch (InterruptedException e)
				{
					Logger.error("BCActivity", "Error:" + e.getMessage(), e);
				}
			}
		}
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		runOnUiThread(new ApplyPlayerCardsTask(this, response));
			
		if (isActive)
		{
			synchronized (lock)
			{
				try
				{
					lock.wait(2000);
				}
				catch (InterruptedException e)
				{
					Logger.error(getClass().getName(),"Erorr@serverPushFinishRound:"+e.getMessage(),e);
				}
			}
		}
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		runOnUiThread(new MoveBetTask(this, response));

		if (isActive)
		{
			synchronized (lock)
			{
				try
				{
					lock.wait(2000);
				}
				catch (InterruptedException e)
				{
					Logger.error(getClass().getName(),"Erorr@serverPushFinishRound:"+e.getMessage(),e);
				}
			}
		}
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		runOnUiThread(new AutoPlayStatusTask(this));
	}

	@Override
	protected void onSeatLeft(String playerId)
	{
		Logger.debug("BCActivity", "BaCayAcitivy : function : postRemovePlayer");
		Logger.debug("BCActivity", app.getCurrentUser().name);

		// When fewer than two seats remain, timers and buttons reset and the leaving seat's cards
		// are cleared with resetCards2.
		if(seats.size()<2){
			resetTimerAndButtons();
			SeatGeneral seat = seats.get(playerId);
			if(null != seat)
			{
				BaCaySeat baCaySeat = (BaCaySeat) seat;
				baCaySeat.resetCards2();
			}
		}

		// When the user leaves, auto-play is turned off in both the field and the controls,
		// open-all is hidden and the user's cards are reset.
		if (playerId.equals(app.getCurrentUser().name) )
		{
	    	actionControls.setState(510);
			Logger.debug("BCActivity", "Set lai autoplay khi player roi ban");
			autoPlay= false;
			((GameActionControlsBaCay)actionControls).resetAutoPlay();
			((GameActionControlsBaCay)actionControls).hideOpenAll();
			BaCaySeat s_ = (BaCaySeat) seats.get(playerId);
			s_.resetCards();
		}
	}

	@Override
	public final void showErrorMessage(String message, int code)
	{
		// The error code is ignored. The activity leaves the table view and then shows the
		// message.
		runOnUiThread(new OutOfTableTask(this));
		super.notifyMessage(message);
	}

	@Override
	public final void onServerData(JSONArray response) throws JSONException
	{
		Logger.debug("BCActivity", response.toString());
		// A nonzero first element marks the join as VIP.
		final boolean vip = response.getInt(0) != 0;
		handler.post(new BaCaySeatJoinTask(this, vip, response));

		if (autoPlay && !gameRunning && !((BaCaySeat)seats.get(app.getCurrentUser().name)).cardsOpened )
		{
				// Posted to the same handler after the join task, so the ready request runs after
				// the seat update.
				handler.post(new BaCayReadyTask(this));
		}

	}

	public final void showSeatMessage(JsonObjectPacket response)
	{
		runOnUiThread(new ApplyCardsTask(this, response));
	}

	protected final void showCardDeal(JsonObjectPacket response)
	{
		runOnUiThread(new BaCayResultUpdater(this, response));
	}

	@Override
	public final void applyPlayerCards(JSONArray gameInfos) throws JSONException
	{
		Hashtable<String, ArrayList<Tile>> res= new Hashtable<String, ArrayList<Tile>>();
		Hashtable<String, String> res2 = new Hashtable<String, String>();
		// First pass: each entry is [id, cards, _, point]. The point is shown on every known seat,
		// including the user's, and unknown ids are skipped.
		for (int z = 0; z<gameInfos.length(); z++)
		{
			String playerId = gameInfos.getJSONArray(z).getString(0);
			JSONArray cards = gameInfos.getJSONArray(z).getJSONArray(1);
			BaCaySeat seat = (BaCaySeat) seats.get(playerId);
			if(null == seat)
			{
				Logger.debug("BCActivity", "Seat is null:"+ playerId);
				continue;
			}
			String point = gameInfos.getJSONArray(z).getString(3);
			seat.clearMessage();
			seat.showMessage(point);
			res2.put(playerId, point);
			ArrayList<Tile> l = new ArrayList<Tile>();
			for (int k = 0; k < cards.length(); k++) {
				l.add(new Tile(cards.getJSONArray(k)));
			}
			res.put(playerId, l);
		}

		// Second pass: opponents' hands are replaced with face-up cards. The user's seat and any
		// seat marked selected keep their current cards.
		for (Enumeration<String> en = res.keys(); en.hasMoreElements();)
		{
			String playerId = en.nextElement();
			LiengSeat seat = (LiengSeat) seats.get(playerId);
			if(null == seat)
				continue;
			if( seat.getPlayer().name.equals(app.getCurrentUser().name))
				continue;

			if (((BaCaySeat) seat).selected)
				continue;
			seat.resetCards();
			ArrayList<Tile> cards = res.get(playerId);
			for(int t = 0; t < cards.size(); t++)
			{
				Tile p = cards.get(t);
				seat.addCard(p, true, true);
			}
		}
	}

	@Override
	protected void bindListeners()
	{
		super.bindListeners();

		helpButton.setOnClickListener(new HelpClickListener(this));
	}

	@Override
	public final void refreshSeats()
	{
		seatHolderView.removeAllSeatHolders();
		// pin is 1 when the user is seated and 0 otherwise, and it is passed to every placeholder
		// added.
		int pin = seats.containsKey(app.getCurrentUser().name)? 1:0;
		int[] groupSeat = new int[seatCount];
		for(int s = 0; s<seatCount; s++)
		{
			// Placeholder slots are spaced by 8/seatCount+1 using integer division. With seatCount
			// 2, the step is 5 and the slots are 0 and 5. With seatCount 4, the step is 3 and the
			// slots are 0, 3, 6 and 9.
			groupSeat[s] =  (8/seatCount+1)*s;
			// because we create seat layout of 8 seats. it's not depend on seatcount
		}
		for(Enumeration<SeatGeneral> ts = seats.elements();ts.hasMoreElements();){
			SeatGeneral s = ts.nextElement();
			// Marks the group of each occupied seat. With step 3, seat number 4 maps to group 1,
			// so slot 3 gets no placeholder.
			groupSeat[s.seatNumber/(8/seatCount+1)] = -1;
		}
		for(int s = 0; s<seatCount; s++)
		{
			if(groupSeat[s] != -1){
				addSeatHolder(groupSeat[s], pin);
			}
		}
	}

    @Override
    public void onReset () {
        // Auto-play is switched off before the base reset runs.
        autoPlay = false;
        super.onReset();
    }

	public final boolean isAutoPlay2()
	{
		return autoPlay;
	}

    @Override
    protected int getLayoutId () {
        return R.layout.game_bacayv2;
    }

    @Override
    protected String getGameCode () {
        return "BACAY";
    }

    @Override
    protected void initTimer () {
        timer = (TimeCounterMessage) findViewById(R.id.timer);
        // No finish listener is set on the timer. The action controls' callback is also wired
        // here.
        timer.setFinishListener((OnFinishListener) null);
        timer.setMessageColor("#FFFF00");
        this.actionControls.setCallback(new BaCayControlListener(this));
    }

    public final void refreshTable()
	{
		// The start task is posted to the UI thread, so this can be called from any thread.
		runOnUiThread(new BaCayStartTask(this));

	}

}
