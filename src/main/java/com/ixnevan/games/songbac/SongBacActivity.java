/*
 * Base screen for a family of round-based table games. It registers itself with the client session
 * as a packet dispatcher when created and unregisters when destroyed. onCreate reads the table's
 * GameData from the intent, stores the table id, seat count and game type, applies the theme
 * bitmaps, draws the seats through onGameData, and starts a ReconnectTimer that waits for the next
 * server push. Later game packets are rebuilt into GameData by onGamePacket and drawn through the
 * same onGameData path. Seat packets are posted to the handler, and every array response restarts
 * the push timer. Subclasses supply the layout and the rule for which seats are enabled.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.SeatSelectCallback;
import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.games.GameActivity;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.BaseGameData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.songbac.customviews.GameActionControlsSongBac;
import com.ixnevan.games.songbac.customviews.GameResultAlertControllerSongBac;
import com.ixnevan.games.songbac.customviews.SongbacProgressView;
import com.ixnevan.games.songbac.customviews.ViewHelp;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.PacketDispatcher;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.theme.ThemeImageCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SongBacActivity extends GameActivity implements PacketDispatcher {
	
	/**
	 * Tag used for this class's own log lines; other lines log under a literal name.
	 */
	final String TAG = SongBacActivity.class.getSimpleName();
	
	protected ImageButton helpButton;
	protected ImageButton showBetResultButton;

	protected TextView alertMessage;

	/**
	 * The monitor that waitLock sleeps on; a thread calling notify on this same object ends the
	 * wait early.
	 */
	protected Object lock = new Object();

	/** Holds the reading thread while an animation plays, as long as the table is in front. */
	protected final void waitLock(long millis) {
		// When the table is not in front, this returns at once, so callers must not count on any
		// delay having passed.
		if (isActive) {
			synchronized (lock) {
				try {
					// wait releases the monitor while it sleeps; by Java's rules, a millis of 0
					// waits with no time limit until notified.
					lock.wait(millis);
				} catch (InterruptedException e) {
					// The interruption is logged and swallowed, and catching it clears the
					// thread's interrupt flag, so the caller carries on as if the wait had ended.
					Logger.error(getClass().getSimpleName(), "Error:" + e.getMessage(), e);
				}
			}
		}
	}

	/*
	 * The round's end, played out by a RoundEndThread: it waits for the table's animations, which the connection's
	 * reading thread must not, or the answers wait meanwhile and the connection that reads nothing is dropped
	 */
	void finishRound(JsonArrayPacket packet) throws JSONException {
	}

	/*
	 * The user's bets given back (a reset), once they are off the slots: the balance whole on the user's money and
	 * seat, the bet buttons as before a bet (none left to double)
	 */
	final void showRefundedBalance(TextView userMoney, long balance) {
		// The new balance replaces the stored money outright rather than being added to it.
		app.getCurrentUser().money = balance;
		userMoney.setText(MoneyFormatter.format(balance));
		// Seats are keyed by username, and a user who is only watching has no seat to update.
		if (seats.containsKey(app.getCurrentUser().name)) {
			seats.get(app.getCurrentUser().name).setCash(balance);
		}
		// The player count and banker total are read back from the controls themselves, so only
		// the balance changes among the button inputs.
		actionControls.updateInputButtons(true, balance, actionControls.getTotalPlayerCount(), actionControls.getTotalBankerBets());
	}

	/**
	 * Replaced by onGamePacket and onGameUpdate; onGamePacket reads the previous value's table id
	 * and game type, so it must be set first.
	 */
	protected GameData tableData;

	protected GameChipController chipController;
	protected GameCardController cardController;
	protected GameResultAlertControllerSongBac resultAlert;
	protected GameActionControlsSongBac actionControls;
	protected SongbacProgressView timer;
	
	/**
	 * Holds the username given to addPlayer for position 0; it stays empty until such a player is
	 * added.
	 */
	protected String playerName="";
	SeatSelectCallback seatSelectCallback;
	/**
	 * The seat at position 0, replaced each time addPlayer receives pos 0.
	 */
	protected SongBacSeat mainSeat;
	
	/**
	 * Both bitmaps are kept in fields so that onDestroy can recycle them.
	 */
	Bitmap tableBackground;
	Bitmap tableImage;
	
	/*
	 * No push came from the server within the wait: the table is loaded again
	 */
	static void onServerPushTimeout() {
		Logger.error("SongBacActivity", "no push from the server in time");
	}

	protected static boolean isSupported() {
		// No condition is checked; every caller is told the game is supported.
		return true;
	}
	
	/**
	 * Builds the help pages as pairs of drawable ids for the current game type. Only the LONGHO
	 * pages put a non-zero id in the first slot; the other types use 0 there. gameType must be set
	 * before this runs, because equals is called on it.
	 */
	protected final ArrayList<Pair<Integer, Integer>> getHelpPages(){
		// Stays null for any game type not matched below, and onCreate hands that null to the help
		// view.
		ArrayList<Pair<Integer, Integer>> pages = null;
		if (gameType.equals("LONGHO")) {
			pages = new ArrayList<Pair<Integer, Integer>>();
			pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_1));
			pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_2));
			pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_3));
			pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_4));
			pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_5));
		} else if (gameType.equals("XOCDIA")) {
			pages = new ArrayList<Pair<Integer, Integer>>();
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_xocdia_1));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_xocdia_2));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_xocdia_3));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_xocdia_4));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_xocdia_5));
		} else if (gameType.equals("BACCARAT")){
			pages = new ArrayList<Pair<Integer, Integer>>();
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_baccarat_page_1));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_baccarat_page_2));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_baccarat_page_3));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_baccarat_page_4));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_baccarat_page_5));
		} else if (gameType.equals("MAUBINH3")){
			pages = new ArrayList<Pair<Integer, Integer>>();
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker3cards_1));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker3cards_2));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker3cards_3));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker3cards_4));
			pages.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker3cards_5));
		}  
		return pages;
	}
	

	protected abstract int getLayoutId();
	
	public final void showBetResult() {
		// Needs bindViews to have run first, since the button is looked up there.
		showBetResultButton.setVisibility(View.VISIBLE);
	}

	public final void hideBetResult() {
		// INVISIBLE keeps the button's space in the layout, so the views around it do not shift.
		showBetResultButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Shows the player list dialog at once, with its loading view, and then sends the request.
	 * SeatListCallback gets the layout, the loading view, the empty text and the title so it can
	 * fill them when the answer arrives.
	 */
	protected final void showPlayerDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		View inflater = View.inflate(getApplicationContext(),
				R.layout.dialog_songbac_view_player, null);
		DisplayUtil.scaleView(inflater);

		RelativeLayout layout = (RelativeLayout) inflater
				.findViewById(R.id.content);
		View loadingRoll = inflater.findViewById(R.id.loading_roll);
		View closeBtn = inflater.findViewById(R.id.btn_close);
		TextView tvTitle = (TextView) inflater.findViewById(R.id.tv_title);
		TextView emptyTv = (TextView) inflater.findViewById(R.id.empty);

		builder.setCustomView(inflater);

		final Dialog dialog = builder.buildLinearDialog();
		dialog.show();

		// The close button dismisses the dialog through its own listener, so the user can close it
		// while the request is still pending.
		closeBtn.setOnClickListener(new DismissDialogListener(this, dialog));
		try {
			// request 2: list of players at the table
			TableGameRequests.sendTableGameRequest(new SeatListCallback(this,
					loadingRoll, emptyTv, tvTitle, dialog, layout), gameType,
					2, new Object[] { tableId });
		} catch (JSONException e) {
			// If the request cannot be built, the error is only logged and the dialog stays open
			// on its loading view.
			Logger.error("SongBacActivity", e.getMessage(), e);
		}
	}
	

	/**
	 * Creates a seat for a joining player and wires its listeners. It sets the player and gift,
	 * registers the seat in seats under the username, replaces the placeholder at pos, and adds
	 * the seat to the layout. If the layout refuses the seat, a reconnect to the table is started
	 * instead.
	 */
	protected SeatGeneral addPlayer(String username, long money, int pos, String ava, String giftjson, boolean justJoin) {
		SeatGeneral seat = SeatGeneral.createSeat(gameType, getApplicationContext());
		Logger.debug("SongBacActivity", "SongBacActivityaddPlayer : "+username+" pos : "+pos);
        	   seat.setAvatarListener(seatListener);
        	   seat.setGiftClickListener(
        			   new GeneralSeatClickListener(this, seat)
        			   );
        	   seat.setSeatNumber(pos);
        	   seat.initialSeatNumber = pos;
        	   seat.setActive(true);
        	   // The cast requires SeatGeneral.createSeat to return a SongBacSeat for this game
        	   // type; otherwise a ClassCastException ends the call here.
        	   mainSeat = pos == 0 ? (SongBacSeat) seat : mainSeat;
        	   if(pos == 0 ) {
        		   playerName  = username; 
        	   }
        	   // The second argument is true only for the signed-in user's own seat.
        	   seat.setPlayer(new ExpiringItem(username, money, ava), username.equals(app.getCurrentUser().name));
        	   ((SongBacSeat)seat).setSeatEnabled(isSeatValid((SongBacSeat)seat));
        	   seat.addObserver(seatObserver);
        	   
        	  
        	   
        	   try {
        		   
					// If the gift text does not parse as a JSON object, the exception is ignored
					// and the seat simply has no gift item.
					JSONObject json = new JSONObject(giftjson);
					seat.setGiftItem(new ShopItem(json), getWindowManager());
				} catch (JSONException e) {
					
				}
        	   
        	   seat.addObserver(seatObserver);
        	   // A second player with the same username replaces the earlier seat in the map.
        	   seats.put(username, seat);

        	   // The placeholder is removed before the seat is added, so the two never share the
        	   // position.
        	   seatHolderView.removeSeatHolder(pos);
        	   
        	   if (!seatLayout.addSeat(seat)){
        		   Logger.debug(TAG, "check player in players: " + app.getCurrentUser().name + ", " +seats.containsKey(app.getCurrentUser().name) );
        		   Logger.debug(TAG, "SongBac Activity add player reconnect");
        		   // The flag passed tells the reconnect whether the current user holds a seat in
        		   // the map at this moment.
        		   processReconnect(gameType, tableId, seats.containsKey(app.getCurrentUser().name));
        	   }
        	   
		return seat;
	}
	
	/**
	 * Builds a position-0 seat without registering it in seats or adding it to the layout; the
	 * caller decides where it goes. A RuntimeException while setting the listener or seat number
	 * is swallowed, so the player is still set.
	 */
	protected final SeatGeneral addPlayerWithSeat(String username, long money,
			String ava, SeatSelectCallback seatListener) {
		SeatGeneral seat = SeatGeneral.createSeat(gameType, getApplicationContext());
		try {
			seat.setAvatarListener(seatListener);
			seat.setSeatNumber(0);
		} catch (RuntimeException e) {
		}
		seat.setPlayer(new ExpiringItem(username, money, ava), username
				.equals(app.getCurrentUser().name));
		((SongBacSeat)seat).setSeatEnabled(isSeatValid((SongBacSeat)seat));
		return seat;
	}
	
	protected abstract boolean isSeatValid(SongBacSeat seat);
	
	@Override
	protected SeatGeneral createSeat(String tableId, long balance, long accountId, int chair, String avatar, String code, boolean justJoin) {
		return null;
	}
	
	@Override
	public final void addSeatHolder(int seat, int money) {
        	   ((SongBacSeatHolderView)seatHolderView).addSeatHolder(seat, money, new SeatClickListener(this, money, seat));
           }
	
	protected final void updateActionControls(int width, int height, int measuredWidth, int imgLeft, int imgTop, int imgWidth, int imgHeight) {
		// The geometry is passed to the controls unchanged; the grid's placement is worked out
		// there.
		actionControls.layoutGrid(width, height, measuredWidth, imgLeft, imgTop, imgWidth, imgHeight);
	}
	
	@Override
	protected void bindViews() {
		// The parent binds its views first; seatLayout, tableInfo and actionControls are used
		// below.
		super.bindViews();
		alertMessage = (TextView) findViewById(R.id.alertmessage);
		// The alert starts hidden, then setupAlertMessage scales it, and subclasses can change
		// that step.
		alertMessage.setVisibility(View.GONE);
		setupAlertMessage();
		helpButton = (ImageButton) findViewById(R.id.buttonhelp);
		DisplayUtil.scaleView((ViewHelp) findViewById(R.id.help));
		helpButton.setOnClickListener(new HelpClickListener(this));
		
		chipController = (GameChipController) findViewById(R.id.gamegatherchip);
		chipController.initDisplay(getWindowManager().getDefaultDisplay());

		resultAlert = (GameResultAlertControllerSongBac) findViewById(R.id.gameResultAlert);
		

		RelativeLayout.LayoutParams act1lp = (RelativeLayout.LayoutParams) seatLayout.container.getLayoutParams();
		 // The seat container is sized from fixed dimension resources, not from the screen.
		 act1lp.width = DisplayUtil.getDimenPx(getApplicationContext(),  R.dimen.default_width);
		 act1lp.height = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.default_height);
		 seatLayout.container.setLayoutParams(act1lp);
		 
		// actionControls is read here, so initActionControls must already have stored it.
		DisplayUtil.scaleView(actionControls);
		
		timer = (SongbacProgressView) findViewById(R.id.timer);
		timer.applyTextStyle();
		// UpdateObserver receives the timer's progress updates.
		timer.addProgressObserver(new UpdateObserver(this));
		DisplayUtil.scaleView(timer);
		DisplayUtil.scaleView(tableInfo);
		
		showBetResultButton  = (ImageButton) findViewById(R.id.show_bet_result);
		showBetResultButton.setOnClickListener(new ActionClickListener(this));
		
	}

	@Override
	protected final void initActionControls(GameActionControls actionControls) {
		// The controls passed in must be GameActionControlsSongBac, or the cast throws.
		this.actionControls = (GameActionControlsSongBac) actionControls;
	}

	@Override
	public void onGameData(GameData tableData) {
		
		// Every seat is cleared before refreshSeats, so seats are rebuilt from scratch on each
		// update rather than merged.
		super.clearSeats();
		
		
		gameRunning = tableData.active;
		BaseGameData data = tableData.userData;
       
		refreshSeats();
        // The label reads as the game's name, a colon and the table money; it is skipped when
        // there is no tableInfo view.
        if( tableInfo!=null) tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext())+": "+MoneyFormatter.format(tableData.money));
    
	}
	
	

	@Override
	protected final void setTableInfo(String tableid, int seats, String gametype) {
		// These inherited fields feed later steps: gameType is read by getHelpPages,
		// applyBackground and both table requests.
		tableId = tableid;
		seatCount = seats;
		gameType = gametype;
	}

	@Override
	public void onArrayResponse(JSONArray packet)  {
		
	}

	@Override
	public final void onOtherSeatSelected() {
		
	}

	@Override
	public final void onServerMessage(String money, int roomBonus) {
	}

	public final void onBetResult(JSONArray betArray) {
		
	}

	@Override
	public void onLocalSeatSelected(SeatGeneral seat) {
		
	}
	
	
	protected final void setCards(int[] cards) {
		// A null history leaves the shown history unchanged.
		if (cards !=null)actionControls.showHistory(cards);
	}
	
	@Override
	public final void onServerData(JSONArray packet) throws JSONException {
		Logger.debug("SongBacActivity","SBI2playerJoinIntoTable");
		// Any non-zero first element marks a fresh join: for example, 0 gives false, and 1 or 2
		// give true.
		boolean justJoin = packet.getInt(0) == 0 ? false : true;
		// The packet is not handled on the calling thread; SeatUpdateTask processes it on the
		// handler's thread.
		handler.post(new SeatUpdateTask(this, packet, justJoin));
	}
	
	@Override
	public void onResponse(JsonObjectPacket json) throws JSONException {
	}
	
	@Override
	public final void clearSeats() {
		super.clearSeats();
	}

	@Override
	protected void onGamePacket(JsonObjectPacket json) throws JSONException {
		// The table state is read from the "ok" array, and each packet is treated as a new round.
		JSONArray packet = json.getJsonArray("ok");
		boolean newRound = true;
		GameData tableData = TableDataFactory.create(packet, newRound,gameType);
		// When user data is present, the table id and game type are copied from the previous
		// tableData, which must not be null here.
		if(tableData.userData!=null){
			tableData.tableId = this.tableData.tableId;
			tableData.gameType = this.tableData.gameType;
		}
		this.tableData = tableData;
		onGameData(this.tableData);
	}
	
	@Override
	protected void initGame() {
	}

	@Override
	protected void onGameUpdate(GameData data) {
		// Uses the same field-to-argument mapping as onCreate before redrawing through onGameData.
		this.tableData = data;
		String tableid = tableData.tableName;
		int seats = tableData.gameType;
		String gametype = tableData.tableId;
		BaseGameData basedata = tableData.userData;
		setTableInfo(tableid, seats, gametype);
		onGameData(this.tableData);
	}
	
	protected void setTimerValue(int seconds) {
		// The duration is set on the SongbacProgressView class itself, before this view's
		// countdown starts, and is not limited to this one timer.
		SongbacProgressView.setDurationSeconds(seconds);
		timer.startCountdown(seconds);
	}
	
	protected void stopTimer() {
		timer.stopCountdown();
	}
	
	protected void setupAlertMessage() {
		DisplayUtil.scaleView(alertMessage);
	}
	
	/**
	 * Shows a silver chip animation, but only over a seat the user owns. The animation is a square
	 * that is 16 dp wider than the seat and centred on it. For a 100x120 px seat at 2x density,
	 * the side is 132 px and the margins shift by (100-132)>>1 = -16 and (120-132)>>1 = -6. It is
	 * removed after 2000 ms.
	 */
	protected final void showChipAnimation(SongBacSeat testSeat) {
		if (testSeat != null && testSeat.isOwner()) {
			ProgressBarChipSilver silverScaleAnimation = new ProgressBarChipSilver(
					getApplicationContext());
			silverScaleAnimation.setAlertAnimation();

			RelativeLayout.LayoutParams myViewLayoutParams = (RelativeLayout.LayoutParams) testSeat
					.getLayoutParams();
			int myViewWidth = myViewLayoutParams.width;
			int myViewHeight = myViewLayoutParams.height;
			int childViewTotalWidth = myViewWidth + DisplayUtil.dpToPx(getApplicationContext(), 16);

			RelativeLayout.LayoutParams childViewSize = new RelativeLayout.LayoutParams(
					childViewTotalWidth, childViewTotalWidth);
			// center the animation over the seat
			childViewSize.setMargins(
					myViewLayoutParams.leftMargin
							+ (myViewWidth - childViewTotalWidth >> 1),
					myViewLayoutParams.topMargin
							+ (myViewHeight - childViewTotalWidth >> 1), 0, 0);

			silverScaleAnimation.setLayoutParams(childViewSize);
			seatLayout.container.addView(silverScaleAnimation);

			handler.postDelayed(new RemoveViewRunnable(this, silverScaleAnimation), 2000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration comes before the layout is set, and onDestroy removes it again.
		ClientSession.getInstance().addDispatcher(this);
		setContentView(getLayoutId());
		try {
			bindViews();
			Bundle bundle = getIntent().getExtras();
			// Without extras, no table data is read and neither the timer nor the first draw
			// happens.
			if (bundle != null) {
				tableData = (GameData) bundle
						.getSerializable("com.iwin.games.data.tabledata.id");
				Logger.info(TAG, "gameid: " + tableData.gameType);
				seatHolderView.setGameType(tableData.tableId);
				String tableid = tableData.tableName;
				int seats = tableData.gameType;
				String gametype = tableData.tableId;
				BaseGameData basedata = tableData.userData;
				setTableInfo(tableid, seats, gametype);
				applyBackground();
				onGameData(tableData);

				Logger.info(TAG, "TIME WAIT PUSH: "+(SongbacProgressView.durationMs + 20000));
				// The wait is the round duration plus 20000 ms; for example, a 30000 ms round
				// gives 50000 ms before the timeout.
				checkServerTimer = new ReconnectTimer(this, SongbacProgressView.durationMs + 20000);
			}
			bindListeners();
		} catch (RuntimeException e) {
			Logger.error(getClass().getName(), "Error@onCreate:"+ e.getMessage(), e);
		}
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String key = gameType+"-helpshowed";
		// Help is shown only the first time for each game type. The flag is written with commit,
		// which saves it synchronously before the method returns.
		boolean showedHelp = sharedPref.getBoolean(key, false);
		if(!showedHelp) {
			ViewHelp help = (ViewHelp) findViewById(R.id.help);
			help.setPages(getHelpPages());
			help.setVisibility(View.VISIBLE);
			sharedPref.edit().putBoolean(key, true).commit();
		}
	}
	

	protected void requestTableState() throws JSONException {
		// request 8: current table state
		TableGameRequests.sendTableGameRequest(new StateCallback(this), this.gameType, 8, new Object[] { this.tableId });
	}
	
	/**
	 * Loads the table background and table image for the current game type from the theme cache. A
	 * NullPointerException in any step is printed and the remaining steps are skipped, so the
	 * steps already done stay applied.
	 */
	@Override
	public final void applyBackground(){
		Logger.info(TAG, "update theme --------------------------------");
		try {
			tableBackground = ThemeImageCache.getInstance().getTableBitmap(gameType);
			BitmapDrawable d = new BitmapDrawable(getResources(), tableBackground);
			findViewById(R.id.activity_root).setBackgroundDrawable(d);
			tableImage = ThemeImageCache.getInstance().getGameTableBitmap(gameType);
			((ImageView)findViewById(R.id.table_img)).setImageBitmap(
					tableImage
					);		
			DisplayUtil.scaleView(findViewById(R.id.table_img));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, the session should no longer deliver packets here; the push timer and the
		// countdown timers are cancelled too.
		ClientSession.getInstance().removeDispatcher(this);
		if(checkServerTimer != null)
			checkServerTimer.cancel();
		timer.cancelTimers();
		if (tableBackground != null ){
			try {
				// Recycling frees the bitmap's pixels; errors are ignored and the field is cleared
				// either way.
				tableBackground.recycle();
			} catch (Exception e){
			}
			tableBackground = null;
		}
		if (tableImage != null ){
			try {
				tableImage.recycle();
			} catch (Exception e){
			}
			tableImage = null;
		}
		Logger.info(TAG, gameType + " ONDESTROY-------------------------");
	}
	
	protected String getResultText(JSONArray result) throws JSONException {
		// Reads element 2 of the result: 0 gives dragon, 1 gives draw, and any other value gives
		// tiger; for example, 2 and 5 both give tiger.
		String text = result.getInt(2) == 0 ? getResources().getString(R.string.dragon)
				: result.getInt(2) == 1 ? getResources().getString(R.string.draw)
				: getResources().getString(R.string.tiger);
		return text;
	}
	
	/*
	 * A push of the table's game (LGH, XOC, BRT, PKT): restarts the wait for the next one
	 */
	public void resetTimeout(JsonArrayPacket array) throws JSONException {
		// Cancelling before starting makes the timer count the full wait again from this push.
		if (checkServerTimer != null)
			checkServerTimer.cancel();
		byte command = array.command;
		if (checkServerTimer != null)
			checkServerTimer.start();
	}

	/**
	 * Turns each entry into three strings: element 0 as is, element 1 read as a long, and the text
	 * from getResultText. The dialog is posted to the handler, even when the list is empty.
	 */
	protected final void showResultHistory(JSONArray response) throws JSONException {
		ArrayList<String[]> resultHistory = new ArrayList<String[]>();
		for (int i = 0; i < response.length(); i++) {
			JSONArray result = response.getJSONArray(i);
			resultHistory.add(new String[]{result.getString(0), String.valueOf(result.getLong(1)), getResultText(result)});
		}
		handler.post(new BetResultDialogRunnable(this, resultHistory));
	}
	
	protected void onPreSetup() {
	}

	@Override
	public final void onResponse(int command, JsonArrayPacket packet) throws JSONException {
		// Every array response restarts the timeout, whatever its command.
		resetTimeout(packet);
	}
}
