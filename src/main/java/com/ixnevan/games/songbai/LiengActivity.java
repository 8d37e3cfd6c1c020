/*
 * Runs a Lieng card table on top of the shared BaiTo table screen. It places the alert message,
 * maps seats between screen slots and server indexes, rebuilds the empty seat holders, and turns
 * server packets into table data and round updates. When tables do not have 9 seats, screen slots
 * step by 2 over 10 places, so the seat mapping has its own arithmetic. A result push (command 0)
 * posts its UI work to the handler and then blocks on lock until notified.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;

public class LiengActivity extends BaiToActivity {
	final String logTag2 = "LiengActivity";
	String statusText = "";
	int state = 0;
	
	long startTime = 0;
	long endTime = 0;
	
	@Override
	protected void setupGame() {
		WindowManager window = getWindowManager();
		int height = window.getDefaultDisplay().getHeight();
		int aa_PNG_height = getResources().getDimensionPixelOffset(R.dimen.dimen320);
		// deltaY is the gap above an image of height dimen320 centred on the screen. For example,
		// a 1080 px screen and a 640 px image give 220, and the margin then adds dimen116 to that.
		int deltaY = (height - aa_PNG_height) / 2;
		int margin = deltaY + getResources().getDimensionPixelOffset(R.dimen.dimen116);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alertMessageView.getLayoutParams();
		params.setMargins(0, margin, 0, 0);
	}
	
	/**
	 * Get seat index from a seat number
	 */
	@Override
	protected final int relativeSeatIndex(SeatGeneral view, int initialSeatNumber) {
		int indx = 0;
		if (seatCount == 9) {
			indx = super.relativeSeatIndex(view, initialSeatNumber);
		} else {
			// Each step in initial seat number moves two screen slots. For example, seatNumber 2,
			// initialSeatNumber 0 and view.initialSeatNumber 3 give 2 - 6 = -4, which wraps to 6.
			int i = view.getSeatNumber() + (initialSeatNumber - view.initialSeatNumber) * 2;
			
			if (i < 0) {
				i += 10;
			}
			
			indx = Math.abs(i) % 10;
		}
		return indx;
	}
	
	@Override
	public final void onArrayResponse(JSONArray response) {

	}
	
	/**
	 * Get seat position from a seat number
	 */
	@Override
	public final int toServerIndex(SeatGeneral view, int initialSeatNumber) {
		int seatPos = 0;
		if (seatCount == 9) {
			seatPos = super.toServerIndex(view, initialSeatNumber);
		} else {
			// Integer division folds the two-slot screen spacing back into server steps. For
			// example, with 5 seats, initialSeatNumber 6, seatNumber 2 and view.initialSeatNumber
			// 4 give offset 2, so n is 6 and the result is 1.
			int offset = initialSeatNumber / 2 - view.seatNumber / 2;
			int n = view.initialSeatNumber + offset;
			
			if (n < 0) {
				n += seatCount;
			}
			
			seatPos = Math.abs(n) % seatCount;
		}
		return seatPos;
	}
	
	@Override
	protected void onGamePacket(JsonObjectPacket obj) throws JSONException {
		JSONArray response = obj.getJsonArray("ok");
		// Convert response to table data
		GameData newDataTable = TableDataFactory.create(response, 
				true, gameType);
		// Table limits are copied from the previous table data only when the new data carries user
		// data.
		if (newDataTable.userData == null) {
		} else {
			// Carry over values from the previous table data
			newDataTable.minBet = tableData.minBet;
			newDataTable.maxBet = tableData.maxBet;
		}
		
		tableData = newDataTable;
		onGameData(tableData);
		
		// Seat request
		if (shouldAutoJoin()) {
			requestSeat();
		}
	}
	
	@Override
	protected void bindViews() {
		super.bindViews();
		cardController = (GameCardControllerLieng) findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());
		this.seatHolderView.setGameType("LIENG");
	}
	
	@Override
	public void refreshSeats() {
		seatHolderView.removeAllSeatHolders();
		
		boolean isTe = this.seats.containsKey(app.getCurrentUser().name);
		
		int[] positions = new int[seatCount];
		
		for(int i = 0 ; i<seatCount;i++)
		{
			// The step is 8/seatCount+1. Five seats give a step of 2 and slots 0,2,4,6,8, while 9
			// seats give a step of 1 and slots 0..8.
			positions[i]=(8/seatCount+1)*i;
		}
		
		// Mark positions that are already taken
		Enumeration<SeatGeneral> seatEnumeration = seats.elements();
		while (seatEnumeration.hasMoreElements()) {
			SeatGeneral seat=(SeatGeneral)seatEnumeration.nextElement();
			// Dividing by the same step turns a slot number back into its index, so an occupied
			// slot gets no holder.
			positions[(seat.seatNumber/ (8/seatCount + 1))]=-1;
		}
		
		for (int seatPosition =0; seatPosition< seatCount; seatPosition++) {
			if(positions[seatPosition]!=-1)
				addSeatHolder(positions[seatPosition], isTe ? 1 : 0);
	    }
	}

	protected void handleResult(JsonArrayPacket obj)
			throws JSONException {
		// Raise tracking restarts from the table money and the lock is cleared before the round's
		// updates are queued.
		biggestRaiseCash = tableData.tableMoney;
		isLocked = false;
		
		handler.post(new LiengTurnUpdate(this, obj));
		
		// Element 2 carries the seat list. It is applied here right away, between the two posted
		// tasks.
		JSONArray data = obj.getJsonArray(2);
		// Process seats
		handleSeatUpdates(data);
		
		handler.post(new LiengRoundStart(this, data, obj));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			if (false) {
				throw (GameException) null;
			}
			// Views must be bound before table data is loaded and the game is started. A
			// GameException here is only logged.
			bindViews();
			loadTableData();
			initGame();
		} catch(GameException e) {
			Logger.error(this.getClass().getName(), "Error@onCreate:" + e.getMessage(), e);
		}
	}
	
	/*
	 * Applies the state of the first player to act, kept back while the cards were dealt, and starts its turn
	 */
	void showOwnState(int action, String message, long cash, long holdCash) {
		applyPlayerAction(selectedSeatId, action, message, cash, holdCash, true);
		onProgressTick();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.game_lieng;
	}
	
	@Override
	public void onServerPush(JsonArrayPacket response) throws JSONException {
		super.onServerPush(response);
		final short command = response.command;
		switch (command) {
			case 0:
				handleResult(response);
				synchronized (lock) {
					try {
						// This blocks the thread delivering pushes until some other code calls
						// notify on lock. An interrupt is logged and the push then ends.
						lock.wait();
					} catch (InterruptedException e) {
						Logger.error(logTag2, "Error:" + e.getMessage(), e);
					}
				}
				break;
			default: break;
		}
	}
}
