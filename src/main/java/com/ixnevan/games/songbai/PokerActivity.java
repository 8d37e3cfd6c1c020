/*
 * Specializes the Lieng table for poker by opening the shared center cards and tracking the pot.
 * It also switches this screen's language and shows the help pages once per game type. Server
 * pushes with commands 4 and 8 become tasks posted to the UI handler. For command 4, the network
 * thread then waits on waitLock for up to 4 s. Game packets are handed to a PokerWaitThread, and
 * the static helpers plus superOnGamePacket give outside code access to members it otherwise could
 * not reach. The stored screen language is reapplied in setContentView and onResume, and
 * AppLocale.language is restored in onPause and onDestroy.
 */
package com.ixnevan.games.songbai;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PokerTableData;
import com.ixnevan.games.songbac.customviews.ViewHelp;
import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbai.poker.customviews.GameActionControlsPoker;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppLocale;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class PokerActivity extends LiengActivity {
	
	/**
	 * Language code this screen uses. It starts as the app-wide language and is replaced by the
	 * stored per-screen value; bindViews uses it to pick the language button image.
	 */
	String currentLanguage = AppLocale.language;
	/**
	 * Registered in onCreate for the change-language action that setLanguage broadcasts, and
	 * unregistered in onDestroy.
	 */
	protected BroadcastReceiver toast = new PokerConnectionReceiver(this);
	ImageButton chipButtonLayout;
	/**
	 * Preference key for the language chosen on this screen, assigned in both setContentView and
	 * onCreate.
	 */
	String langPrefKey;
	/**
	 * Monitor the network thread waits on after posting a command-4 result; a notify on it ends
	 * the wait before 4 s.
	 */
	Object waitLock = new Object();
	/**
	 * Set only under the activity's own monitor; it is cleared, and one waiter notified, after the
	 * base round-finish returns.
	 */
	boolean busy = false;
	
	/**
	 * Handles a center-card deal: index 1 is the pot and index 2 an array of card arrays. Betting
	 * state is reset and every seat name refreshed first. Each card is checked against the current
	 * user's own cards until the first match, which is logged. A match triggers a reconnect, yet
	 * the cards are still opened and the flag is passed to the callback.
	 */
	static void dealCenterCards(PokerActivity activity, JsonArrayPacket packet) {
		activity.biggestRaiseCash = 0L;
		activity.currentBetCash = 0L;
		activity.isFoldBlocked = false;
		Enumeration<SeatGeneral> enumeration = activity.seats.elements();
		while (enumeration.hasMoreElements()) {
			enumeration.nextElement().updateName();
		}
		try {
			if (false) {
				throw (GameException) null;
			}
			JSONArray array = packet.getJsonArray(2);
			// An empty card array leaves the cards, pot and chips untouched.
			if (array.length() > 0) {
				LiengSeat seat = (LiengSeat) activity.seats.get(activity.app.getCurrentUser().name);
				ArrayList<Tile> ownCards;
				// A user without a seat has no own cards, so no duplicate check is made.
				if (seat != null) {
					ownCards = seat.getCards();
				} else {
					ownCards = null;
				}
				Tile[] cards = new Tile[array.length()];
				boolean duplicate = false;
				for (int i = 0; i < array.length(); i++) {
					cards[i] = new Tile(array.getJSONArray(i));
					// Check whether a center card repeats one of the player's own cards
					if (!duplicate && ownCards != null) {
						for (int j = 0; j < ownCards.size(); j++) {
							duplicate = cards[i].matches(ownCards.get(j));
							if (duplicate) {
								Logger.error("LiengActivity", "duplicate: " + cards[i].toKey());
								break;
							}
						}
					}
				}
				if (duplicate) {
					// The third argument tells the reconnect whether the current user is still
					// seated at the table.
					activity.processReconnect(activity.gameType, activity.tableId, activity.seats.containsKey(activity.app.getCurrentUser().name));
				}
				GameCardControllerLieng controller = activity.cardController;
				PokerDealCallback callback = new PokerDealCallback(activity, packet, duplicate);
				boolean active = activity.isActive;
				controller.openCenterCards(cards, callback);
				// The pot comes from packet index 1 and is set only after the cards have started
				// opening.
				activity.chipController.setTotalBet(packet.getLong(1));
				activity.chipController.setChipsEnabled(true);
			}
		} catch (JSONException e) {
			Logger.error(activity.getClass().getName(), "Error:" + e.getMessage(), e);
		} catch (GameException e) {
			Logger.error(activity.getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
	
	static void callSuperOnResponse2(PokerActivity activity, JsonObjectPacket packet) throws JSONException {
		activity.superOnGamePacket(packet);
	}
	
	static void applyLanguage(PokerActivity activity, String language) {
		activity.setLanguage(language);
	}
	
	static void forwardPayload(PokerActivity activity, JsonArrayPacket packet) throws JSONException {
		activity.applyPlayerCards(packet.jsonArray);
	}
	
	/**
	 * Sets the process default locale and the base resources to the given code. It then broadcasts
	 * the change-language action, which this activity's own receiver also listens for, and reports
	 * the language through ApiClient with an empty listener.
	 */
	private void setLanguage(String string)
    {
		 Locale locale = new Locale(string);
		 Locale.setDefault(locale);
		 
		 Configuration config = new Configuration();
		 config.locale = locale;
		 
		 getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		 
		 Intent intent= new Intent("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE");
		 sendBroadcast(intent);
		 
	 	ApiClient.requestLanguage(new PokerEmptyListener(this), string);
    }
	
	/**
	 * Places the alert below a fixed border, offset by half the height the game area leaves free.
	 * For example, an 800 px screen with a 320 px game area gives a buffer of 240, so the top
	 * margin is border plus 240.
	 */
	@Override
	final protected void setupGame() {
		// Top margin: half of the height left beside the game area plus a fixed offset
		Display display = this.getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        int gameAreaHeight = this.getResources().getDimensionPixelOffset(R.dimen.dimen320);
        int buffer = (screenHeight - gameAreaHeight) / 2;
		
		RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) alertMessageView.getLayoutParams());
		int borderHeight = this.getResources().getDimensionPixelOffset(R.dimen.dimen173);
		
		params.setMargins(0, borderHeight + buffer, 0, 0);
	}
	
	@Override
	final public void onServerPush(JsonArrayPacket packet) throws JSONException {
		// The base class handles every push first; only commands 4 and 8 get extra poker work
		// here.
		super.onServerPush(packet);
        if (packet.command == 4) {
        	handler.post(new PokerResultTask(this, packet));
    		
    		// The thread blocks only while the screen is active, so the posted result task has up
    		// to 4 s on the UI thread before later pushes are handled. An interrupt just ends the
    		// wait.
    		if (isActive) {
	    		synchronized (waitLock) {
	    			try {
						waitLock.wait(4000L);
					} catch (InterruptedException e) {
					}
	    		}
    		}
        }
        else if (packet.command == 8) {
        	handler.post(new PokerParseTask(this, packet));
        }
	}

	@Override
	final public void onGameData(GameData data) {
		super.onGameData(data);
		// No callback is given, so restoring a snapshot opens the cards without the deal
		// follow-up.
		cardController.openCenterCards(((PokerTableData) data).cards, null);
		chipController.setTotalBet(data.pot);
		// Shows the blinds as half of tableMoney and tableMoney; for example, 1000 gives 500/1000,
		// and the shift rounds odd amounts down.
		tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(data.tableMoney >> 1) + "/" + MoneyFormatter.format(data.tableMoney));
	}
	
	@Override
	final public void resetTable() {
		super.resetTable();
		// After the base reset, the center cards are cleared and the chip views are looked up
		// again.
		cardController.clearCards();
		chipController.findViews();
	}

	@Override
	final protected void onGamePacket(JsonObjectPacket packet) {
		// Game packets run on their own thread instead of the caller's.
		new PokerWaitThread(this, packet).start();
	}

	@Override
	final protected void bindViews() {
		super.bindViews();
		seatHolderView.setGameType("POKER");
		// the pot above the centre cards
		((RelativeLayout.LayoutParams) chipController.totalBetView.getLayoutParams()).topMargin -= getResources().getDimensionPixelOffset(R.dimen.dimen16);
		
		ImageButton helpLayout = (ImageButton) findViewById(R.id.buttonhelp);
		DisplayUtil.scaleView((ViewHelp) this.findViewById(R.id.help));
		helpLayout.setOnClickListener(new PokerHelpClickListener(this));
		
		chipButtonLayout = (ImageButton) findViewById(R.id.buttonChangeLang);
		// The vi image is shown when the language is vi, and the en image for any other code.
		chipButtonLayout.setImageResource((currentLanguage.equals("vi")?R.drawable.btn_src_change_lang:R.drawable.btn_src_change_lang_en));
		chipButtonLayout.setOnClickListener(new PokerLanguageToggleListener(this));
	}
	
	@Override
	final protected void onServerFinishRound(JsonArrayPacket packet) {
		// busy is raised before the base round-finish runs and lowered after it, each time under
		// the activity monitor.
		synchronized (this) {
			busy = true;
		}
		
		super.onServerFinishRound(packet);
		
		synchronized (this) {
			busy = false;
			// Wakes one thread waiting on this activity, if any.
			this.notify();
		}
	}
	
	@Override
	final protected void handleResult(JsonArrayPacket packet) throws JSONException {
		// Fold is unblocked before the base result handling runs, and a seat refresh is then
		// posted to the UI thread.
		isFoldBlocked = false;
		super.handleResult(packet);
		handler.post(new PokerSeatRefreshTask(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Poker uses two card rounds.
		this.cardRounds = 2;
		SharedPreferences phone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String iconLayout = gameType + "-helpshowed"; 
		// The help pages appear only the first time a game type is opened. The flag is stored
		// under gameType plus -helpshowed, so later launches skip the help.
		boolean resId = phone.getBoolean(iconLayout, false);
		if (!resId) {
			ViewHelp help = (ViewHelp) this.findViewById(R.id.help);
			help.setPages(getPages());
			help.setVisibility(View.VISIBLE);
			
			phone.edit().putBoolean(iconLayout, true).commit();
		}
		
		langPrefKey = "POKER.change_lang";
		registerReceiver(this.toast, new IntentFilter("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE"));
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.toast);
		// Restores the app-wide language, since setLanguage changed the process default locale.
		setLanguage(AppLocale.language);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// The app-wide language is restored whenever the screen leaves the foreground.
		setLanguage(AppLocale.language);
	}
	
	@Override
	protected void onResume(){
		
		SharedPreferences phone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String resId = phone.getString(langPrefKey, "");
		
		// An empty stored value keeps the current locale; otherwise the screen language is
		// reapplied before the base resume.
		if(resId.length() > 0){
			currentLanguage = resId;
			setLanguage(resId);
		}
		
		super.onResume();
	}
	
	@Override
	public void setContentView(int layoutResID){
		langPrefKey = "POKER.change_lang"; 

		SharedPreferences phone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String resId = phone.getString(langPrefKey, "");
		
		// The stored language is applied before inflating, so the layout's strings are loaded from
		// the chosen locale.
		if(resId.length() > 0){
			currentLanguage = resId;
			setLanguage(resId);
		}
		
		super.setContentView(layoutResID);
	}
	
	/**
	 * Returns seven help images, each paired with 0, for POKER and null for any other game type;
	 * onCreate passes the result to the help view.
	 */
	final protected ArrayList<Pair<Integer, Integer>> getPages() {
		ArrayList<Pair<Integer, Integer>> rs = null;
		if (gameType.equals("POKER")) {
			rs = new ArrayList<Pair<Integer, Integer>>();
			
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_1));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_2));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_3));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_4));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_5));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_6));
			rs.add(new Pair<Integer, Integer>(0, R.drawable.img_help_poker_7));
		}
		return rs;
	}
	
	@Override
	final protected int getLayoutId() {
		return R.layout.game_poker;
	}
	
	protected final void onLanguageChanged(){
		Logger.debug("LiengActivity", gameType+ " CHANGE LANGUAGE: " + currentLanguage);
		// Texts set in code do not follow a locale change by themselves, so they are rebuilt here:
		// table info, action buttons, seats and the chip label.
		tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(tableData.tableMoney >> 1) + "/" + MoneyFormatter.format(tableData.tableMoney));
		
		((GameActionControlsPoker)actionControls).resetButtons();
		
    	refreshSeats();
    	
    	((TextView) findViewById(R.id.btn_get_chip_label)).setText(R.string.get_chip);
    	// Clearing the image to 0 first makes setting the same resource id load it again under the
    	// new locale, since setting the same id twice does not reload it.
    	seatOrderButton.setImageResource(0);
    	seatOrderButton.setImageResource(R.drawable.btn_src_seat_order_img);
    }
	
	/**
	 * Gives the static helper a route to the superclass onGamePacket, which this class overrides.
	 */
	private void superOnGamePacket(JsonObjectPacket packet) throws JSONException {
		super.onGamePacket(packet);
	}

}
