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
	protected void R() {
		WindowManager window = getWindowManager();
		int height = window.getDefaultDisplay().getHeight();
		int aa_PNG_height = getResources().getDimensionPixelOffset(R.dimen.dimen320);
		int deltaY = (height - aa_PNG_height) / 2;
		int margin = deltaY + getResources().getDimensionPixelOffset(R.dimen.dimen116);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alertMessageView.getLayoutParams();
		params.setMargins(0, margin, 0, 0);
	}
	
	/**
	 * Get seat index from a seat number
	 */
	@Override
	protected final int getSeatIndex(SeatGeneral view, int initialSeatNumber) {
		int indx = 0;
		if (seatCount == 9) {
			indx = super.getSeatIndex(view, initialSeatNumber);
		} else {
			int i = view.getSeatNumber() + (initialSeatNumber - view.initialSeatNumber) * 2;
			
			if (i < 0) {
				i += 10;
			}
			
			indx = Math.abs(i) % 10;
		}
		return indx;
	}
	
	@Override
	public final void onResultArray(JSONArray response) {

	}
	
	/**
	 * Get seat position from a seat number
	 */
	@Override
	protected final int getSeatPosition(SeatGeneral view, int initialSeatNumber) {
		int seatPos = 0;
		if (seatCount == 9) {
			seatPos = super.getSeatPosition(view, initialSeatNumber);
		} else {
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
	protected void onResponse2(JsonObjectPacket obj) throws JSONException {
		JSONArray response = obj.getJsonArray("ok");
		// Convert response to table data
		GameData newDataTable = TableDataFactory.create(response, 
				true, gameType);
		if (newDataTable.seatCount == null) {
		} else {
			// Carry over values from the previous table data
			newDataTable.betSlips = tableData.betSlips;
			newDataTable.betSlipTotals = tableData.betSlipTotals;
		}
		
		tableData = newDataTable;
		renderTable(tableData);
		
		// Seat request
		if (shouldAutoJoin()) {
			requestSeat();
		}
	}
	
	@Override
	protected void goToLogin() {
		super.goToLogin();
		cardController = (GameCardControllerLieng) findViewById(R.id.gamesendcard);
		cardController.setWindowManager(getWindowManager());
		this.seatHolderView.setGameName("LIENG");
	}
	
	@Override
	protected void dealCards() {
		seatHolderView.reset();
		
		boolean isTe = this.seats.containsKey(app.getCurrentUser().nickname);
		
		int[] positions = new int[seatCount];
		
		for(int i = 0 ; i<seatCount;i++)
		{
			positions[i]=(8/seatCount+1)*i;
		}
		
		// Mark positions that are already taken
		Enumeration<SeatGeneral> seatEnumeration = seats.elements();
		while (seatEnumeration.hasMoreElements()) {
			SeatGeneral seat=(SeatGeneral)seatEnumeration.nextElement();
			positions[(seat.seatNumber/ (8/seatCount + 1))]=-1;
		}
		
		for (int seatPosition =0; seatPosition< seatCount; seatPosition++) {
			if(positions[seatPosition]!=-1)
				addEmptySeat(positions[seatPosition], isTe ? 1 : 0);
	    }
	}

	protected void handleResult(JsonArrayPacket obj)
			throws JSONException {
		biggestRaiseCash = tableData.maxRaiseCash;
		isLocked = false;
		
		handler.post(new LiengPacketTask(this, obj));
		
		JSONArray data = obj.getJsonArray(2);
		// Process seats
		handleSeatUpdates(data);
		
		handler.post(new LiengSeatDataTask(this, data, obj));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			if (false) {
				throw (GameException) null;
			}
			goToLogin();
			loadTableData();
			initGame();
		} catch(GameException e) {
			Logger.error(this.getClass().getName(), "Error@onCreate:" + e.getMessage(), e);
		}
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
