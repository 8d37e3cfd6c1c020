/*
 * Runs the Xoc Dia table screen on top of the SongBac base activity, turning server pushes and
 * responses into tasks posted to the UI handler and animating the bowl, disk and four coins.
 * Pushes arrive in resetTimeout, which dispatches on the command number; results go through
 * postRoundResult, and the round's end runs finishRound on its own thread, pacing its UI steps
 * with waitLock. onGameData rebuilds the whole table from a snapshot: seats, slot totals, chips
 * already bet and the action buttons. gameRunning, resultPending, mainSeat and playerName (the
 * seat-0 player's name) are shared by all these paths, and initSlotRects must run before slotRects
 * is read.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.data.TableResultData;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class XocDiaActivity extends SongBacActivity {
	/**
	 * The history grid is 8 columns by 4 rows; bindViews passes both to updateActionControls.
	 */
	final int historyColumns=8;
	final int historyRows=4;
	/**
	 * The array order matters: randomizeCoins picks each coin's margin mask by its index.
	 */
	ImageView[] coinViews=new ImageView[4];
	ImageView diskImage,bowlImage;
	TextView userMoneyText;
	ImageButton showOutPlayerButton;
	/**
	 * Keys are the slot labels EVEN, ODD, 4-0, 0-4, 3-1 and 1-3, which must match the labels of
	 * the bet records read in onGameData.
	 */
	HashMap<String, Rect> slotRects = new HashMap<String, Rect>();
	/**
	 * Holds each slot's record ratio, truncated to int, as written in onGameData.
	 */
	HashMap<String, Integer> slotTotals=new HashMap<String, Integer>();
	private Rect evenRect,oddRect,fourZeroRect,zeroFourRect,threeOneRect,oneThreeRect;
	/**
	 * While true, the main dealer gets action state 6 instead of 2; finishRound clears it after
	 * posting its last task.
	 */
	boolean resultPending=false;
	private final int historyLimit=5;
	/**
	 * Seeded with the current time and used only by randomizeCoins.
	 */
	Random random=new Random(System.currentTimeMillis());
	
	/**
	 * The null check makes every call after the first a no-op, so the rectangles are computed
	 * once, from the screen width at that time.
	 */
	final void initSlotRects(){
		//Khoi tao luoi bet
		if (evenRect==null || oddRect==null || fourZeroRect==null
				|| zeroFourRect==null || threeOneRect==null || oneThreeRect==null) {
			DisplayMetrics metrics=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int scrW=metrics.widthPixels;
			// The table of default_width is centred horizontally; for example, a 1280 px screen
			// with a 960 px table gives startX (1280-960)>>1 = 160. startY is a fixed 119 dp from
			// the top.
			int startX=(scrW-DisplayUtil.getDimenPx(getApplicationContext(),com.ixnevan.ui.R.dimen.default_width))>>1,
				startY=DisplayUtil.dpToPx(getApplicationContext(), 119);
			int x=startX+DisplayUtil.dpToPx(getApplicationContext(), 93);
			evenRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 85), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 40));
			x=startX+DisplayUtil.dpToPx(getApplicationContext(), 301);
			oddRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 85), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 40));
			// The second row, at 193 dp, holds the four count slots, each 69 by 29 dp, starting
			// 94, 168, 243 and 318 dp from startX.
			startY=DisplayUtil.dpToPx(getApplicationContext(), 193);
			x=startX+DisplayUtil.dpToPx(getApplicationContext(), 94);
			fourZeroRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 69), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 29));
			x=startX+DisplayUtil.dpToPx(getApplicationContext(), 168);
			zeroFourRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 69), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 29));
			x=startX+DisplayUtil.dpToPx(getApplicationContext(), 243);
			threeOneRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 69), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 29));
			x=startX+DisplayUtil.dpToPx(getApplicationContext(), 318);
			oneThreeRect=new Rect(x, startY, x+DisplayUtil.dpToPx(getApplicationContext(), 69), 
					startY+DisplayUtil.dpToPx(getApplicationContext(), 29));
			slotRects.put("EVEN", evenRect);slotRects.put("ODD", oddRect);
			slotRects.put("4-0", fourZeroRect);slotRects.put("0-4", zeroFourRect);
			slotRects.put("3-1", threeOneRect);slotRects.put("1-3", oneThreeRect);
		}
	}
	
	/**
	 * Each coin's four margins get a random offset in [0, maxOffset), but only on the sides where
	 * its mask holds 1. Coin 0 can drift left and top, coin 1 top and right, coin 2 left and
	 * right, and coin 3 right and bottom.
	 */
	static void randomizeCoins(XocDiaActivity activity){
		int maxOffset=DisplayUtil.dpToPx(activity.getApplicationContext(), 8);
		// which margins (left, top, right, bottom) of each coin may be shifted
		int[][] marginMask={{1, 1, 0, 0}, {0, 1, 1, 0}, {1, 0, 1, 0}, {0, 0, 1, 1}};
		for (int i = 0; i < activity.coinViews.length; i++) {
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)activity.coinViews[i].getLayoutParams();
			float left=activity.random.nextFloat();
			float top=activity.random.nextFloat();
			float right=activity.random.nextFloat();
			float bottom=activity.random.nextFloat();
			// A mask of 0 multiplies the offset to zero; the int cast truncates, so with maxOffset
			// 16 px a float of 0.99 yields 15.
			params.setMargins((int)(left*(marginMask[i][0]*maxOffset)), (int)(top*(marginMask[i][1]*maxOffset)),
					(int)(right*(marginMask[i][2]*maxOffset)), (int)(bottom*(marginMask[i][3]*maxOffset)));
			activity.coinViews[i].setLayoutParams(params);
		}
	}
	
	/**
	 * Sends the response's "ok" array down the same result path as push command 3.
	 */
	static void onShootResponse(XocDiaActivity activity, JsonObjectPacket packet) throws JSONException{
		activity.postRoundResult(packet.getJsonArray("ok"));
	}
	
	/**
	 * The result values are copied into an int array for BowlShakeListener, which receives control
	 * when the bowl's shake ends.
	 */
	static void shakeBowl(XocDiaActivity activity, JSONArray result) throws JSONException{
		int[] coins=new int[result.length()];
		for (int i = 0; i < coins.length; i++) {
			coins[i]=result.getInt(i);
		}
		Random shakeRandom=new Random(System.currentTimeMillis());
		int maxShift=activity.getResources().getDimensionPixelOffset(com.ixnevan.ui.R.dimen.dimen10);
		int minShift=activity.getResources().getDimensionPixelOffset(com.ixnevan.ui.R.dimen.dimen7);
		// random shake offsets, at least minShift away from the center in each direction
		int shiftX=shakeRandom.nextInt(maxShift<<1)-maxShift;
		if (Math.abs(shiftX)<minShift) {
			shiftX=shiftX<0?-minShift:minShift;
		}
		int shiftY=shakeRandom.nextInt(maxShift<<1)-maxShift;
		if (Math.abs(shiftY)<minShift) {
			shiftY=shiftY<0?-minShift:minShift;
		}
		// 120 ms with 15 repeats plays 16 cycles, about 1920 ms in all.
		TranslateAnimation anim=new TranslateAnimation(0.0F, shiftX, 0.0F, shiftY);
		anim.setDuration(120);
		anim.setInterpolator(activity.getApplicationContext(), com.ixnevan.ui.R.anim.cycle_interpolator);
		anim.setRepeatCount(15);
		anim.setAnimationListener(new BowlShakeListener(activity, coins));
		// The disk gets the same shift so the two move together, but only the bowl's animation
		// carries the listener. When the activity is inactive the bowl is hidden and no animation
		// is started here.
		if (activity.isActive) {
			activity.bowlImage.startAnimation(anim);
			TranslateAnimation diskAnim=new TranslateAnimation(0.0F, shiftX, 0.0F, shiftY);
			diskAnim.setDuration(120);
			diskAnim.setInterpolator(activity.getApplicationContext(), com.ixnevan.ui.R.anim.cycle_interpolator);
			diskAnim.setRepeatCount(15);
			activity.diskImage.startAnimation(diskAnim);
			SoundPlayer.getInstance(activity.getApplicationContext()).play(10);
		}else {
			activity.bowlImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The bowl slides down from dimen192 above its place to rest over one second, slowing as it
	 * lands; BowlDropListener receives the end.
	 */
	static void dropBowl(XocDiaActivity activity){
		TranslateAnimation anim=new TranslateAnimation(0.0F, 0.0F,
				-DisplayUtil.getDimenPx(activity.getApplicationContext(), com.ixnevan.ui.R.dimen.dimen192), 0.0F);
		anim.setDuration(1000);
		anim.setInterpolator(activity.getApplicationContext(), android.R.anim.decelerate_interpolator);
		anim.setAnimationListener(new BowlDropListener(activity));
		activity.bowlImage.startAnimation(anim);
	}
	
	/**
	 * The coin panel grows to 1.4x and the disk to 1.3x about their centres over 200 ms, hold,
	 * then shrink back from 1000 ms to 1200 ms. AnimationSet(false) lets each child keep its own
	 * interpolator.
	 */
	static void pulseCoins(XocDiaActivity activity){
		View coinPanel=activity.findViewById(com.ixnevan.ui.R.id.coin_panel);
		ScaleAnimation growCoins=new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.4F, 1, 0.5F, 1, 0.5F);
		growCoins.setDuration(200);
		growCoins.setInterpolator(activity.getApplicationContext(), android.R.anim.decelerate_interpolator);
		ScaleAnimation shrinkCoins=new ScaleAnimation(1.4F, 1.0F, 1.4F, 1.0F, 1, 0.5F, 1, 0.5F);
		shrinkCoins.setDuration(200);
		shrinkCoins.setStartOffset(1000);
		shrinkCoins.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);
		AnimationSet coinSet=new AnimationSet(false);
		coinSet.addAnimation(growCoins);
		coinSet.addAnimation(shrinkCoins);
		coinSet.setAnimationListener(new CoinPanelAnimListener(activity));
		coinPanel.startAnimation(coinSet);
		ScaleAnimation growDisk=new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
		growDisk.setDuration(200);
		growDisk.setInterpolator(activity.getApplicationContext(), android.R.anim.decelerate_interpolator);
		ScaleAnimation shrinkDisk=new ScaleAnimation(1.3F, 1.0F, 1.3F, 1.0F, 1, 0.5F, 1, 0.5F);
		shrinkDisk.setDuration(200);
		shrinkDisk.setStartOffset(1000);
		shrinkDisk.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);
		AnimationSet diskSet=new AnimationSet(false);
		diskSet.addAnimation(growDisk);
		diskSet.addAnimation(shrinkDisk);
		activity.diskImage.startAnimation(diskSet);
	}
	
	/**
	 * Always returns true after setting the flag.
	 */
	static boolean markGameRunning(XocDiaActivity activity){
		activity.gameRunning=true;
		return true;
	}
	
	@Override
	protected final int getLayoutId() {
		return com.ixnevan.ui.R.layout.game_xocdia;
	}

	@Override
	protected final void onPreSetup() {
		super.onPreSetup();
		// WaitDealerOpenTask is posted only after the base setup has run.
		handler.post(new WaitDealerOpenTask(this));
	}
	
	/**
	 * With flag true the label is shown, and its text is replaced only when text is non-empty, so
	 * an empty string keeps the previous message; with flag false the label is hidden.
	 */
	final void showAlertText(String text,boolean flag){
		if (flag && text.length()>0) {
			alertMessage.setText(text);
		}
		AlphaAnimation anim=new AlphaAnimation(flag?0:1, flag?1:0);
		anim.setDuration(400);
		anim.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);
		alertMessage.setVisibility(flag?View.VISIBLE:View.GONE);
	}
	
	/**
	 * Before a round, the main dealer gets state 6 and everyone else state 1. During a round, the
	 * dealer gets 6 or 2 depending on resultPending, while others get 0 and their bet inputs
	 * refreshed with seat cash if seated, else account money. The dealer button is enabled only
	 * when playerName is "cai_xocdia".
	 */
	final void updateActionButtons(){
		try{
			boolean playerSeat=seats.containsKey(app.getCurrentUser().name);
			boolean mainDealer=mainSeat==seats.get(app.getCurrentUser().name);
			if (!gameRunning) {
				((GameActionControlsXocDia)actionControls)
					.setState(mainDealer?6:1);
			}else {
				((GameActionControlsXocDia)actionControls)
					.setState(mainDealer?(resultPending?6:2):0);
				if (!mainDealer) {
					actionControls.updateInputButtons(true,playerSeat?seats.get(app.getCurrentUser().name).getCash():app.getCurrentUser().money,
							actionControls.getTotalPlayerCount(), actionControls.getTotalBankerBets());
				}
			}
		}catch (RuntimeException e){
			// The exception is only logged, so the dealer button below is still updated.
			Logger.error("XocDiaActivity", e.getMessage(),e);
		}
		//set dealers button visible
		((GameActionControlsXocDia)actionControls).setDealerButtonEnabled("cai_xocdia".equals(playerName));
	}
	@Override
	public final void resetTimeout(JsonArrayPacket obj) throws JSONException{
		super.resetTimeout(obj);
		switch (obj.command){
			case 4:
				handler.post(new GameStateUpdateTask(this, obj));
				break;
			case 9:
				showSlotBets(obj.getString(0), obj.getLong(1), obj.getJsonArray(2));
				break;
			case 0:
				handler.post(new RoundStartRunnable(this, obj));
				SoundPlayer.getInstance(getApplicationContext()).play(13);
				// Round start carries an optional notice at index 3, while the round push at 1
				// carries it at index 1.
				String weakMsg=obj.getString(3);
				if (weakMsg!=null && weakMsg.length()>0) {
					showWeakConnectNotice( weakMsg);
				}
				break;
			case 1:
				handler.post(new RoundPushRunnable(this, obj));
				String pushWarning=obj.getString(1);
				if (pushWarning!=null && pushWarning.length()>0){
					showWeakConnectNotice(pushWarning);
				}
				break;
			case 3:
				postRoundResult(obj.jsonArray);
				break;
			case 5:
				// gameRunning is cleared before anything else. Only when the current user is the
				// seat-0 player is a request with command 6 and the table id sent.
				gameRunning=false;
				
				if(playerName!=null && app.getCurrentUser().name.equals(playerName)) {
					try {
						TableGameRequests.sendTableGameRequest(new EmptyGameCallback(this), gameType, 6, new Object[]{tableId});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				new RoundEndThread(this, obj).start();
				break;
			default:
				break;
		}
		Logger.debug("XocDiaActivity", "Server push action game");
	}

	/*
	 * The round's end (push 5), on its own thread: it waits for the table's animations, which the network
	 * thread must not, or the connection that reads nothing meanwhile is dropped
	 */
	final void finishRound(JsonArrayPacket obj) throws JSONException{
		// Packet indexes: 1 slot funds, 2 payout players, 3 payout values, 4 result, 5 main slots.
		// The waitLock arguments add up to 44500 when there are payout players and 42500 when
		// there are none.
		handler.post(new RoundResetTask(this));
		waitLock(1000);
		
		JSONArray slotFundsJson = obj.getJsonArray(1);
		runOnUiThread(new GameResumeTask(this, slotFundsJson));
		waitLock(5000);
		
		ArrayList<String> players = new ArrayList<String>();
		JSONArray payoutPlayers = obj.getJsonArray(2);
		// One ChipAddTask is queued per payout player, in array order, and the names are kept for
		// the later display, place and payout tasks.
		for(int i = 0; i<payoutPlayers.length(); i++){
			String player = payoutPlayers.getString(i);
			players.add(player);
			
			runOnUiThread(new ChipAddTask(this, player));
		}
		waitLock(1500);
		
		JSONArray payoutValues = obj.getJsonArray(3);
		handler.post(new ChipDisplayTask(this, players));
		
		waitLock(10000);
		waitLock(2000);
		handler.post(new ChipPlaceTask(this, players));
		// With no payout players the placing wait is skipped.
		if (!players.isEmpty())
			waitLock(2000);
		
		handler.post(new ChipPayoutTask(this, players, payoutValues));
		
		waitLock(20000);
		waitLock(2000);
		
		JSONArray resultArr = obj.getJsonArray(4);
		handler.post(new ResultUpdateTask(this, resultArr));
		
		waitLock(1000);
		
		JSONArray mainSlots = obj.getJsonArray(5);
		// Slot ids are read into an int array on this thread, so a malformed entry throws here
		// before ChipPayoutRunnable is posted.
		int[] slotIds = new int[mainSlots.length()];
		for (int i = 0; i < slotIds.length; i++)
			slotIds[i] = mainSlots.getInt(i);
		handler.post(new ChipPayoutRunnable(this, resultArr, slotIds));
		
		// This runs once the tasks are posted, which may be before they have all run on the UI
		// thread.
		resultPending=false;
	}

	final void onRoundNotice(JsonObjectPacket packet) throws JSONException{
		handler.post(new RoundNoticeRunnable(this, packet));
		// The notice is read from index 6 of the "ok" array, as in onBetResponse.
		String notice = packet.getJsonArray("ok").getString(6);
		if (notice!=null && notice.length() > 0) {
			showWeakConnectNotice(notice);
		}
	}
	
	/**
	 * All four fields are read on the calling thread, so a JSONException reaches the caller before
	 * anything is posted.
	 */
	private void postRoundResult(JSONArray dataArr) throws JSONException{
		String xocdiaIcon = dataArr.getString(0);
		JSONArray boardArr = dataArr.getJSONArray(1);
		int cupStatus = dataArr.getInt(2);
		String resultDisplay = dataArr.getString(3);
		
		handler.post(new RoundResultRunnable(this, xocdiaIcon, boardArr, cupStatus, resultDisplay));
	}
	
	@Override
	protected final String getResultText(JSONArray array) throws JSONException {
		// Index 2 of the result array holds the slot label.
		return getSlotName(getResources(), array.getString(2));
	}

	/*
	 * The name of a slot (EVEN, ODD, 4-0, 0-4, 3-1, 1-3), as the round's result and the slots show it
	 */
	public static String getSlotName(android.content.res.Resources res, String resultSlot) {
		// Any label that matches none of the first five, unknown ones included, gets the 1-3 name;
		// a null label throws from the first equals call.
		return resultSlot.equals("EVEN") ? res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_even)
				: resultSlot.equals("ODD")?res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_odd)
				:resultSlot.equals("4-0")?res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_4_0)
				:resultSlot.equals("0-4")?res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_0_4)
				:resultSlot.equals("3-1")?res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_3_1)
				:res.getString(com.ixnevan.ui.R.string.xocdia_slot_name_1_3);
	}
	final void onBetResponse(JsonObjectPacket packet) throws JSONException{
		handler.post(new BetResponseRunnable(this, packet));
		String notice = packet.getJsonArray("ok").getString(6);
		if (notice!=null && notice.length() > 0) {
			showWeakConnectNotice(notice);
		}
	}
	/**
	 * The user's own bets: result id at index 0 and bet list at index 1.
	 */
	final void onSlotBetsReceived(JsonObjectPacket packet) throws JSONException{
		JSONArray array = packet.getJsonArray("ok");
		showSlotBets(app.getCurrentUser().name, array.getLong(0), array.getJSONArray(1));
	}
	 
	private void showSlotBets(String playerName, long resultId, JSONArray betList) throws JSONException{
		// chips fly from the own money label, a seated player, or the outside-players button
		View viewTarget = playerName.equals(app.getCurrentUser().name)?userMoneyText:(seats.containsKey(playerName)?(SongBacSeat)seats.get(playerName):showOutPlayerButton);
		// Each bet item supplies its slot label from index 0 and its amount from index 2; index 1
		// is not read.
		BetRecord[] records = new BetRecord[betList.length()];
		for (int i = 0; i < betList.length(); i++) {
			JSONArray item=betList.getJSONArray(i);
			records[i] = new BetRecord(item.getString(0), -1.0F, item.getLong(2), -1L);
		}
		handler.post(new BetPushRunnable(this, playerName, records, viewTarget, resultId));
	}
	
	@Override
	protected final boolean isSeatedAndPlaying() {
		// Same condition as isGameRunningForUser: a round is running and at least one player is
		// counted.
		return gameRunning && actionControls.getTotalPlayerCount()>0;
	}
	@Override
	public final void onResponse(JsonObjectPacket packet)
			throws JSONException {
		// Only command 1 under the XOC payload is handled; every other response is ignored.
		if (StringUtils.isEqual(packet.payload, CommandCodes.XOC)) {
			switch (packet.command) {
				case 1:
					onBetResponse(packet);
					break;
	
				default:
					break;
			}
		}
	}
	@Override
	public final void onCashUpdate(JSONArray json) throws JSONException {
		super.onCashUpdate(json);
		// BetStatusRunnable runs on every cash update. RebetRunnable runs only during a round when
		// the updated player (index 2) is the current user and that user is the seat-0 player.
		handler.post(new BetStatusRunnable(this));
		if (gameRunning && json.getString(2).equals(app.getCurrentUser().name) 
				&& app.getCurrentUser().name.equals(this.playerName)) {
			handler.post(new RebetRunnable(this));
		}
	}
	@Override
	public final void onGameData(GameData newData) {
		TableResultData dataUpdate=(TableResultData) newData;
		Logger.log("XocDiaActivity", "init table");
		actionControls.setState(1);
		clearSeats();
		((GameChipControllerSongBac)chipController).findViews();
		gameRunning=dataUpdate.active;
		actionControls.setBaseBet(dataUpdate.roundId);
		for (int i = 0;i<newData.players.length; i++) {
			if (newData.players[i]!=null) {
				PlayerData player=newData.players[i];
				if (player.seatId>=0) {
					SongBacSeat seat = (SongBacSeat) addPlayer(player.userName, player.money, player.seatId, player.avatarUrl, player.dataJson, player.active);
					// Only the seat-0 player sets mainSeat and playerName; other seats leave the
					// previous values.
					mainSeat=seat.getSeatNumber()==0? seat : mainSeat;
					playerName=seat.getSeatNumber()==0?seat.getPlayer().name:playerName;
				}
				if (player.userName.equals(app.getCurrentUser().name)) {
					app.getCurrentUser().money=player.money;
					userMoneyText.setText(MoneyFormatter.format(app.getCurrentUser().money));
				}
			}
		}
		refreshSeats();

		if (dataUpdate.roundIds!=null) {
			actionControls.setBetLevels(dataUpdate.roundIds,dataUpdate.roundId);
		}
		boolean hasBet=false;
		if (dataUpdate.records!=null) {
			initSlotRects();
			for (int i = 0; i < dataUpdate.records.length; i++) {
				// EVEN and ODD get a 120 dp alert width, the four count slots 96 dp.
				int boundWidth=DisplayUtil.dpToPx(getApplicationContext(), 96);
				if (dataUpdate.records[i].label.equals("EVEN") || dataUpdate.records[i].label.equals("ODD")) {
					boundWidth=DisplayUtil.dpToPx(getApplicationContext(), 120);
				}
				resultAlert.addAlertView(slotRects.get(dataUpdate.records[i].label), dataUpdate.records[i].label, boundWidth);
				this.slotTotals.put(dataUpdate.records[i].label, (int)dataUpdate.records[i].ratio);
				((GameActionControlsXocDia)actionControls).updateBetSlot(dataUpdate.records[i].label, (int)dataUpdate.records[i].ratio, dataUpdate.records[i].total, dataUpdate.records[i].userBet);
				// splitBet yields pairs whose first is a chip count and whose second is the bet
				// value, so a pair (3, v) sends three chips of value v.
				ArrayList<Pair<Long, Long>> betOfCurrentUser=actionControls.splitBet(dataUpdate.records[i].userBet);
				for (int j = 0; j < betOfCurrentUser.size(); j++) {
					Pair<Long, Long> item = betOfCurrentUser.get(j);
					for (int j2 = 0; j2 < item.first; j2++) {
						((GameChipControllerSongBac)chipController).sendChipsFromSeat(actionControls.getBetView(item.second),
								slotRects.get(dataUpdate.records[i].label),
								app.getCurrentUser().name, dataUpdate.records[i].label,
								actionControls.getLevelForBet(item.second), null, false);
					}
					// Set per pair, so hasBet becomes true only if the user's bet split into at
					// least one pair; it later enables the reset control.
					hasBet=true;
				}
				ArrayList<Pair<Long, Long>> betOfAnother=actionControls.splitBet(dataUpdate.records[i].total - dataUpdate.records[i].userBet);
				for (int j = 0; j < betOfAnother.size(); j++) {
					Pair<Long, Long> item = betOfAnother.get(j);
					for (int j2 = 0; j2 < item.first; j2++) {
						((GameChipControllerSongBac)chipController).sendChipsFromSeat(showOutPlayerButton,
								slotRects.get(dataUpdate.records[i].label),
								"unknown_player", dataUpdate.records[i].label,
								actionControls.getLevelForBet(item.second), null, false);
					}
				}
			}
		}
		if (dataUpdate.counts!=null) {
			setCards(dataUpdate.counts);
		}
		updateActionButtons();
		((GameActionControlsXocDia)actionControls).setResetEnabled(hasBet);
		
		// The timer is set only when a round is running with a positive state. Non-dealers get the
		// alert from BetAlertDelayThread; the dealer sees the cancel-or-accept message at once.
		if (gameRunning && dataUpdate.state>0)
		{
			setTimerValue(dataUpdate.state);
			if(!playerName.equals(app.getCurrentUser().name)){
				Thread t = new BetAlertDelayThread(this);
				t.start();
			}else{
				showAlertText(StringUtils.getString(this, 
						com.ixnevan.ui.R.string.xocdia_alert_dealer_cancel_slot_or_accept_all), true);
			}
		}
		if (tableInfo!=null) {
			// The table caption shows the game name followed by roundId formatted as money, the
			// same value passed as the base bet above.
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) 
					+ ": " + MoneyFormatter.format(dataUpdate.roundId));
		}
	}
	@Override
	protected final void bindViews(){
		super.bindViews();
		View view=findViewById(com.ixnevan.ui.R.id.coin_panel);
		DisplayUtil.scaleView(view);
		// The coins are looked up inside the coin panel, after the panel itself has been scaled.
		coinViews[0] = (ImageView)view.findViewById(com.ixnevan.ui.R.id.coin0);
		coinViews[1] = (ImageView)view.findViewById(com.ixnevan.ui.R.id.coin1);
		coinViews[2] = (ImageView)view.findViewById(com.ixnevan.ui.R.id.coin2);
		coinViews[3] = (ImageView)view.findViewById(com.ixnevan.ui.R.id.coin3);
		diskImage=(ImageView)findViewById(com.ixnevan.ui.R.id.disk);
		DisplayUtil.scaleView(diskImage);
		bowlImage=(ImageView)findViewById(com.ixnevan.ui.R.id.bowl);
		DisplayUtil.scaleView(bowlImage);
		updateActionControls(historyColumns, historyRows, (int)DisplayUtil.dimenFloat(getApplicationContext(), com.ixnevan.ui.R.dimen.xocdia_history_cell_width), 
				(int)DisplayUtil.dimenFloat(getApplicationContext(), com.ixnevan.ui.R.dimen.xocdia_history_cell_height), 
				(int)DisplayUtil.dimenFloat(getApplicationContext(), com.ixnevan.ui.R.dimen.xocdia_history_cell_marginleft), 
				(int)DisplayUtil.dimenFloat(getApplicationContext(), com.ixnevan.ui.R.dimen.xocdia_history_cell_margintop), 
				(int)DisplayUtil.dimenFloat(getApplicationContext(), com.ixnevan.ui.R.dimen.xocdia_history_cell_img_size));
		userMoneyText=(TextView)findViewById(com.ixnevan.ui.R.id.user_money);
		DisplayUtil.scaleView(userMoneyText);
		DisplayUtil.scaleView(findViewById(com.ixnevan.ui.R.id.ic_user_money));
		showOutPlayerButton=(ImageButton)findViewById(com.ixnevan.ui.R.id.show_out_player);
	}
	@Override
	protected final void bindListeners(){
		super.bindListeners();
		// The action callback goes to XocDiaActionHandler and the outside-players button to
		// ShowOutClickListener, after the base listeners are bound.
		actionControls.setCallback(new XocDiaActionHandler(this));
		showOutPlayerButton.setOnClickListener(new ShowOutClickListener(this));
	}
	@Override
	protected final boolean isGameRunningForUser() {
		return gameRunning && actionControls.getTotalPlayerCount()>0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected final boolean isSeatValid(SongBacSeat seat) {
		// The dealer avatar is set on every seat checked, valid or not; a seat is valid only when
		// it is seat 0 held by "cai_xocdia".
		seat.setAvatar(com.ixnevan.ui.R.drawable.avatar_xocdia_nhacai);
		return seat.getSeatNumber()==0 && seat.player.name.equals("cai_xocdia");
	}
}
