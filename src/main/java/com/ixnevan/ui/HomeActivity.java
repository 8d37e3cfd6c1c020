/*
 * Shows the home lobby, with a row of game tiles, a rotating announcement panel, and login,
 * register, settings and notification buttons. onCreate binds views through autoLogin, then wires
 * buttons through guestLogin, then rebuilds the tiles from the game list saved in
 * SharedPreferences. After that it asks the server for a fresh list and the latest announcements
 * through refreshHome and loadGameList. Game-list replies come back through onResponse, which
 * stores them under "gameList" for the next launch. The paused flag, set in onPause and cleared in
 * onResume, decides whether hiding the loading overlay re-registers this screen's session
 * listeners.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.activation.ActivationInfo;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.network.api.AbstractHttpApiCallback;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.GameApi;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.customviews.ButtonNotification;
import com.ixnevan.customviews.ButtonSetting;
import com.ixnevan.customviews.ButtonVip;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.HomeGalleryItemView;
import com.ixnevan.customviews.ItemClickCallback;
import com.ixnevan.customviews.ProfilePanel;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.customviews.UserCashPanel;
import com.ixnevan.customviews.homenotification.HomeNotification;
import com.ixnevan.customviews.homenotification.NotificationImage;
import com.ixnevan.customviews.homenotification.HomeNotificationText;
import com.ixnevan.customviews.homenotification.NotificationItem;
import com.ixnevan.customviews.v2.ListGameView;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.football2014.FootballActivity;
import com.ixnevan.games.lottery.LotteryMainActivity;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.Announcement;
import com.ixnevan.us.profile.SavingCallback;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.RateDialogHelper;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.theme.ThemeImageCache;
import com.ixnevan.vip.callback.GameInfoCallback;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Màn hình Home của chương trình: hiển thị danh sách game, thông báo
 * và các nút đăng nhập, đăng kí.
 */
public class HomeActivity extends BaseLobby {

	/** Ẩn panel đăng nhập khi quay lại màn hình */
	public static boolean loginPanelHidden = false;
	
	/* Global variables */
	
	ProgressBarChipSilver progressBar;
	TextView messageText;

	/**
	 * Horizontal row inside the scroll wrapper, used when there are five or more tiles.
	 */
	private LinearLayout gameListLayout;
	/**
	 * Fixed row where each tile gets an equal share of the width, used for fewer than five tiles.
	 */
	private LinearLayout gameListLinearLayout;
	private ImageView promoImage;
	/**
	 * Tiles built by the last loadCachedGames pass, in display order; cleared at the start of each
	 * pass.
	 */
	private ArrayList<HomeGalleryItemView> gameItemViews = new ArrayList<HomeGalleryItemView>();
	/**
	 * Array of game entries, each itself an array with the game key at index 0 and a description
	 * at index 1; null until restored from preferences or received from the server.
	 */
	JSONArray gameList;
	final int menuType = 1;
	/**
	 * Money snapshot taken in non-VIP mode and written back to the current user when VIP mode is
	 * refreshed.
	 */
	private long currentMoney = 0;
	ButtonNotification notificationButton;
	HomeNotification notificationPanel;
	protected ButtonSetting settingButton;
	ListGameView listGameView;
	/**
	 * Debug server dialog, built once and then reshown on later menu taps.
	 */
	Dialog ipDialog = null;
	/**
	 * True between onPause and onResume; while set, setLoadingVisible(false) does not re-register
	 * listeners.
	 */
	private boolean paused = false;

	/**
	 * Builds a tile for one game and registers its entry with GameConfigManager before appending
	 * the tile to gameItemViews. A null callback gives the tile a default action that opens
	 * LeaderBoardActivity.
	 */
	private ActivityEntry addGameItem(
			Class<? extends Activity> activity ,
			String title, String desc,
			int iconId, ItemClickCallback callback) {
		ActivityEntry game = new ActivityEntry(activity, title, desc, iconId);

		HomeGalleryItemView galleryItem = new HomeGalleryItemView(getApplicationContext());
		galleryItem.setItem(game);

		if (callback != null) {
			galleryItem.setClickListener(callback);
		} else {
			galleryItem.setClickListener(new ItemClickCallback() {

				@Override
				public void onItemClicked(ActivityEntry item) {
					Intent it = new Intent(HomeActivity.this, LeaderBoardActivity.class);
					startActivity(it);
				}
			});
		}

		// The entry is registered even though the tile is not added to a layout here;
		// loadCachedGames adds the tiles afterwards.
		GameConfigManager.getInstance().addTable(game);

		gameItemViews.add(galleryItem);
		return game;
	}

	/**
	 * Hiện loading và lấy thông tin game theo tên game (viết hoa)
	 */
	private void getLotterySchudeleInfo(ActivityEntry item) {
		// The title is upper-cased with the default locale before it is sent, so a tile titled
		// "Songbai" asks for "SONGBAI".
		setLoadingVisible(true);
		GameApi.getGameInfo(new GameInfoCallback(this, item), item.getTitle().toUpperCase(Locale.getDefault()));
	}

	/**
	 * Hiển thị danh sách thông báo mới nhất trả về từ server
	 */
	private void onNotificationsLoaded(JSONObject response) throws JSONException {
		// Only code 0 is treated as success; any other code leaves the badge and the panel
		// untouched.
		if (response.getInt("code") == 0) {
			JSONArray items = response.getJSONArray("data");
			int length = items.length();
			if (length != 0) {
				ArrayList<Announcement> unreadList = new ArrayList<Announcement>();
				for (int i = 0; i < length; i++) {
					// An entry that fails to parse is skipped, so the rest of the list still
					// loads.
					try {
						Announcement info = new Announcement(items.getJSONObject(i));
						if (info.isSpecial()) {
							unreadList.add(info);
						}
					} catch (JSONException e) {
					}
				}
				// The badge counts only special announcements, and it is set before the fallback
				// below adds an entry. For example, 10 items with none special give a badge of 0,
				// but the panel still shows item 0.
				notificationButton.setCount(unreadList.size());
				// Không có thông báo chưa đọc thì vẫn hiện thông báo đầu tiên
				if (unreadList.size() == 0) {
					unreadList.add(new Announcement(items.getJSONObject(0)));
				}
				if (unreadList.size() == -1) {
					final Announcement info = unreadList.get(0);
					NotificationItem itemView;
					if (info.getImage().length() == 0) {
						itemView = new HomeNotificationText(getApplicationContext());
					} else {
						itemView = new NotificationImage(getApplicationContext());
					}
					itemView.bind(info);
					itemView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent it = new Intent(HomeActivity.this, NotificationListActivity.class);
							startActivity(it);
						}
					});
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							notificationPanel.setVisibility(View.VISIBLE);
						}
					});
					notificationPanel.show(itemView);
				} else {
					// Builds one clickable view per announcement: a text view when the image
					// string is empty, otherwise an image view. Every view opens
					// NotificationListActivity.
					NotificationItem[] itemViews = new NotificationItem[unreadList.size()];
					for (int i = 0; i < unreadList.size(); i++) {
						final Announcement info = unreadList.get(i);
						if (info.getImage().length() == 0) {
							itemViews[i] = new HomeNotificationText(getApplicationContext());
						} else {
							itemViews[i] = new NotificationImage(getApplicationContext());
						}
						itemViews[i].bind(info);
						itemViews[i].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent it = new Intent(HomeActivity.this, NotificationListActivity.class);
								startActivity(it);
							}
						});
					}
					// Hands the whole batch to the panel, which is started and stopped in onStart
					// and onStop.
					notificationPanel.setItems(itemViews);
				}
			}
		}
	}

	@Override
	protected final void onLobbyReady() {
		// Requests the list under the "SONGBAI" key and passes a SavingCallback built on the
		// application context.
		ApiClient.requestGameList(new SavingCallback(this.getApplicationContext()), "SONGBAI");
	}

	@Override
	public final void onArrayResponse(JSONArray objArray) {		
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException { 
		super.onResponse(response);
		// Only replies with the HME payload are handled here; all others stop after the base class
		// has processed them.
		if (StringUtils.isEqual(response.payload, CommandCodes.HME)) {
			 
			JSONArray gameArray = response.getJsonArray("ok");
			// The game list is the first element of the "ok" array, so the reply nests one level
			// deeper than the stored list.
			gameArray = gameArray.getJSONArray(0);
			 
			// Tiles are rebuilt only when no list was restored at startup. A later reply only
			// overwrites the saved copy, which onCreate reads on the next launch.
			if (this.gameList == null) {
				this.gameList = gameArray;
				// Posted to the handler so that views are touched outside this response callback.
				handler.post(new Runnable() {

					@Override
					public void run() {
						try {
							loadCachedGames();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

			} 
			final String newGameList = gameArray.toString();

			// Save the game list for later
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Saved synchronously with commit, under the same key that onCreate reads back.
			sp.edit().putString("gameList", newGameList).commit();
		}
	}

	/**
	 * Load game từ danh sách game đã lưu
	 * Hiển thị game
	 */
	final synchronized void loadCachedGames() throws JSONException {
		// Clears the tiles and rebuilds them from gameList by matching each entry's key at index
		// 0. LOTTERY, SONGBAI, EVENT and BETTING fetch game info first, FOOTBALL opens its screen
		// directly, and LEADERBOARD and FORUM open the leaderboard. Keys that match none of these
		// add no tile. Precondition: gameList and the views bound in autoLogin are set.
		progressBar.setVisibility(View.GONE);
		
		messageText.setVisibility(View.GONE);

		// Only the scrollable row is emptied before the rebuild.
		gameItemViews.clear();
		gameListLayout.removeAllViews();
		boolean songbaiAdded = false;
		for (int i = 0, len = gameList.length(); i < len; i++) {
			JSONArray gameEntry = gameList.getJSONArray(i);
			final String game = gameEntry.getString(0);
			if (game.equalsIgnoreCase("LOTTERY")){
				addGameItem(LotteryMainActivity.class, game, gameEntry.getString(1),
        				R.drawable.songbai_xoso, new ItemClickCallback() { 
        			@Override
        			public void onItemClicked(ActivityEntry item) { 
        				getLotterySchudeleInfo(item);
        			}
         		});
			} else if (game.equalsIgnoreCase("FOOTBALL")) {
				addGameItem(FootballActivity.class, game, gameEntry.getString(1), R.drawable.icon_bongda_new, new ItemClickCallback() {
					@Override
					public void onItemClicked(ActivityEntry item) {
						startActivity(new Intent(getApplicationContext(), FootballActivity.class));
					}
				});
			}else if (game.equalsIgnoreCase("LEADERBOARD")) {
				addGameItem(LeaderBoardActivity.class, "LEADERBOARD", "LeaderBroad",
						R.drawable.home_leaders, null);
			} else if (game.equalsIgnoreCase("SONGBAI")) {
				addGameItem(LobbyActivity_v2.class, "SONGBAI", "", 
						R.drawable.songbai, new ItemClickCallback() { 
					@Override
					public void onItemClicked(ActivityEntry item) {
						getLotterySchudeleInfo(item);
					}
				});
				
				songbaiAdded = true;
			} else if (game.equals("FORUM")) {
				addGameItem(LeaderBoardActivity.class,
						game, "forum", R.drawable.songbai_forum , new ItemClickCallback() {

								@Override
								public void onItemClicked(ActivityEntry item) {
									Intent it = new Intent(HomeActivity.this, LeaderBoardActivity.class);
									startActivity(it);
								}});
				} else if (game.equalsIgnoreCase("VIP") || game.equalsIgnoreCase("NAPTIEN")) {
					// Không hiển thị các mục này
				}   else if (game.equalsIgnoreCase("EVENT")) {
						addGameItem(LobbyActivity_v2.class, "EVENT" , gameEntry.getString(1), R.drawable.home_event,
								new ItemClickCallback() {

							@Override
							public void onItemClicked(ActivityEntry item) { 
								getLotterySchudeleInfo(item);
							}});
							 
				} else if (game.equalsIgnoreCase("BETTING")) {
					addGameItem(LobbyActivity_v2.class, "BETTING",  "" , R.drawable.songbai_xoso,
							new ItemClickCallback() {

								@Override
								public void onItemClicked(ActivityEntry item) {
									getLotterySchudeleInfo(item);
								}});
				}
		}
		
		// SONGBAI luôn có mặt, đứng đầu danh sách
		if (!songbaiAdded){
			// When the list has no SONGBAI entry, a SONGBAI tile is built by hand and put first. A
			// SONGBAI tile that came from the list keeps its place in the list instead.
			ActivityEntry game = new ActivityEntry(LobbyActivity_v2.class, "SONGBAI",
					"",R.drawable.songbai);

			HomeGalleryItemView galleryItem = new HomeGalleryItemView(getApplicationContext());
			galleryItem.setItem(game);

			galleryItem.setClickListener(new ItemClickCallback() {

				@Override
				public void onItemClicked(ActivityEntry item) {
					getLotterySchudeleInfo(item);
				}
			});

			GameConfigManager.getInstance().addTable(game);

			// Inserted at index 0, so it leads either layout below.
			gameItemViews.add(0, galleryItem);
	 
		}

		Animation animationRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_show);
		// Overrides the loaded animation's duration to half a second for the tiles sliding in.
		animationRight.setDuration(500);

		// Five or more tiles use the scroll wrapper; for example, 4 tiles go into the fixed row at
		// a quarter of the width each.
		if (gameItemViews.size() >= 5) {
			// Use the scrollable game list
			((HorizontalScrollView) findViewById(R.id.gamelist_list_wrapper))
					.setVisibility(View.VISIBLE);

			gameListLayout.startAnimation(animationRight);

			for (int i = 0, len = gameItemViews.size(); i < len; i++) {
				gameListLayout.addView(gameItemViews.get(i));
			}
		} else {
			// Display the game list as non-scrollable

			gameListLinearLayout.setVisibility(View.VISIBLE);
			gameListLinearLayout.startAnimation(animationRight);

			for (int i = 0; i < gameItemViews.size(); i++) {
				// Width 0 with weight 1 gives each tile an equal share of the row's width.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				gameListLinearLayout.addView(gameItemViews.get(i),
						layoutParams);
			}
		}
	}

	@Override
	protected final void onAvatarStateChanged(boolean isOnlyUpdate){
		super.onAvatarStateChanged(isOnlyUpdate);
		// Passes the same flag to the cash panel as its sale-off state.
		cashPanel.setSaleOff(isOnlyUpdate);
	}
	
	@Override
	public final void attachSession() {
		super.attachSession();
		Logger.log("onReconnectSuccess");
		// Reloads the list on the UI thread, because loadGameList changes progress and message
		// views.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadGameList();
			}
		});
	}

	/**
	 * Khi ẩn loading và màn hình không tạm dừng thì đăng kí lại các listener
	 */
	@Override
	public final void setLoadingVisible(boolean visible){
		super.setLoadingVisible(visible);
		// Listeners are re-added only when the overlay is hidden while the screen is active.
		// onStop runs after onPause, so its setLoadingVisible(false) call registers nothing.
		if (!visible) {
			if (!this.paused) {
				ClientSession.getInstance().addPushListener(connectionListener);
				ClientSession.getInstance().addListener(this);
			}
		}
	}

	/*
	 * Khởi tạo các view của màn hình
	 */
	@Override
	public final void autoLogin() {
		// Binds every view this screen uses. It must run after setContentView and before
		// guestLogin, loadCachedGames or anything else that reads these fields.
		super.autoLogin(); 
		//Load thẻ thành viên
		profilePanel = (ProfilePanel) findViewById(R.id.layout_profile);
		profilePanel.applyTypeface();
		
		vipButton = (ButtonVip)findViewById(R.id.layout_vip);
		cashPanel = (UserCashPanel) findViewById(R.id.cashinfo);
		profilePanel.setHighlighted(true);

		// Game list related
		gameListLayout = (LinearLayout) findViewById(R.id.gamelist_list);
		gameListLinearLayout = (LinearLayout) findViewById(R.id.gamelist_list_linearlayout);
		promoImage = (ImageView) findViewById(R.id.gamelist_promo);
		progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
		messageText = (TextView) findViewById(R.id.message);
		notificationButton = (ButtonNotification) findViewById(R.id.btn_notification);
		notificationButton.setVisibility(View.VISIBLE);
		
		settingButton = (ButtonSetting) findViewById(R.id.btn_base_setting);
		
		// The home screen is the root, so its back button is hidden; onBackPressed handles leaving
		// instead.
		backButton.setVisibility(View.GONE);
		
		// Scrolling messages
		notificationPanel = (HomeNotification) findViewById(R.id.panel_notification); 
	}

	/*
	 * Gắn sự kiện cho các nút
	 */
	@Override
	public final void guestLogin() {
		// Wires the click actions. It relies on settingButton and notificationButton, which
		// autoLogin has already bound.
		super.guestLogin(); 
		settingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { 
				Intent it = new Intent(HomeActivity.this,
						PreferencesActivity.class);
				startActivityForResult(it, 9003);
			}
		});
		
		OnClickListener processLogin = new OnClickListener() { 

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,
						LoginActivity.class);
				startActivity(intent);
		 
			    // Set when the user leaves to log in or register, so that onStart hides the login
			    // panel on return.
			    loginPanelHidden = true;
			}
		}; 
		
		findViewById(R.id.btn_login).setOnClickListener(processLogin);
		findViewById(R.id.btn_login_ibet).setOnClickListener(processLogin);		
		
		findViewById(R.id.btn_register).setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,
						RegisterActivity.class);
				startActivity(intent);

			    loginPanelHidden = true;
			}
		});

		notificationButton.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(HomeActivity.this,
						NotificationListActivity.class);
				startActivity(it);
			}
		});
	}
 
	final void refreshHome() {
		// In VIP mode, the user's money is reset to the saved snapshot. Otherwise the lists are
		// reloaded and the current money becomes the new snapshot.
		if (AppConfig.vipMode) {
			resetVipState();
			app.getCurrentUser().money = currentMoney;
		} else {
			loadGameList();
			currentMoney = app.getCurrentUser().money;
		}
	}
 
	public final void loadGameList() {	

		try {
			Logger.log("LoadGameList");
			// Does nothing while disconnected. When connected, it asks for announcements with
			// arguments 0 and 10 and requests the "HOME" game list.
			if (ServerConnection.getInstance().isConnected()) {
				Logger.log("getLastedNotification");
				try{				
				ApiClient.getLatestNotifications(0, 10, new AbstractHttpApiCallback() {
					@Override
					public void handleJSONStringResult(final String data, final Throwable error) {
						// Failed requests are ignored and leave the panel as it was.
						if (error == null) {
							try {
								onNotificationsLoaded(new JSONObject(data));
							} catch (JSONException e) {
								Logger.error("BaseActivityOutGame_LAMTQ", "Error @ getLastestNotification:" + e.getMessage(), e);
							}
						}
					}
				}, app.getSession());
				}
				catch(JSONException e){
					Logger.error("BaseActivityOutGame_LAMTQ", "Error @ getLastestNotification:" + e.getMessage(), e);
				}
				
				ApiClient.requestGameList(sessionListener, "HOME");
 
				// The loading text is shown only when no list is on screen yet; a restored list
				// stays visible while the refresh is pending.
				if (gameList == null) {
					progressBar.setVisibility(View.VISIBLE);
		
					messageText.setVisibility(View.VISIBLE);
					messageText.setText(getString(R.string.gamelist_loading));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.error(this.getClass().getName(), "Error@initVariables:"
					+ ex.getMessage(), ex);
		} 
		
	}

	/**
	 * Hàm này được gọi khi người dùng ấn vào phím back trên điện thoại
	 */
	@Override
	public void onBackPressed() {
		// Sends the user to the launcher, then tears down the connection, pending image loads, the
		// stored session and VIP mode before finishing.
		super.onBackPressed();

		// Close the application
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent); 
		
		ServerConnection.getInstance().disconnect(); 
		ImageCache.getInstance().clearPending();
		
		((MyApplication) getApplication()).setSession("");
		
		AppConfig.vipMode = false;
		
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.log("ONCREATE ACTIVITY " + this.getClass().toString().toUpperCase());
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.base_home);

		// Gives the connection the application context rather than this activity, so it does not
		// hold the screen after it finishes.
		ServerConnection.getInstance().setContext(getApplicationContext());
	
		// Main init 
		autoLogin();

		// Insert any tet info background here
		Bitmap tetImage = ThemeImageCache.getInstance().getTetBackground();

		// promoImage is bound only after autoLogin has run on the line above.
		promoImage.setImageBitmap(tetImage);

		final Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("POPUP_RATE_DIALOG")){
			RateDialogHelper.show(this);//Đánh giá sao
		}

		Logger.log("HOME ACTIVITY INITVARIABLES");
		// Init login
		Bundle bd = getIntent().getExtras();
		if (bd != null && bd.getBoolean("LOGIN_AS_GUEST")) {
			findViewById(R.id.panel_login).setVisibility(View.VISIBLE);
		}
		
		// Must follow autoLogin, because it sets listeners on the buttons that autoLogin bound.
		guestLogin();

		Bundle data = getIntent().getExtras();
		if (data != null && data.getBoolean("LOGIN_AS_GUEST")) {
			findViewById(R.id.panel_login).setVisibility(View.VISIBLE);

			AnimationSet panel_animationSet = new AnimationSet(true);

			// Slides the login panel in from one full panel width to the right, combined with the
			// dialog_show animation over 750 ms.
			TranslateAnimation panel_animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

			panel_animation.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);

			panel_animationSet.addAnimation(panel_animation);
			Animation controls_fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_show);
			panel_animationSet.addAnimation(controls_fadeIn);

			panel_animationSet.setDuration(750);

			findViewById(R.id.panel_login).startAnimation(panel_animationSet);
		}

		// Slides the controls up from one full height below their place.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);

		animation.setDuration(750);

		animation.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);

		findViewById(R.id.controls).startAnimation(animation);

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());

		// Restore data
		try {
			currentMoney = sp.getLong("current_money", 0);
			// With nothing saved, the default empty string makes the JSONArray constructor throw.
			// gameList then stays null, so the first HME reply builds the tiles.
			this.gameList = new JSONArray(sp.getString("gameList", ""));
			// Locks on the restored list itself while the tiles are rebuilt.
			synchronized (gameList) {
				loadCachedGames();
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}

		// Loads the cached games of the static ListGameView as well, separately from this screen's
		// tiles.
		ListGameView.loadCachedGames(getApplicationContext());

		// lấy thông tin game
		if (ActivationInfo.channel == "3")
		{
			// For this channel, refreshHome is posted back to the UI thread from a new thread, so
			// it runs after onCreate returns instead of inside it.
			new Thread() {
				@Override
				public void run(){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshHome();
						}
					});
				}
			}.start();			 
		} else {
			refreshHome();
		}
	}
 
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		
		// Dialog id 1 is the SMS activation prompt; both of its buttons only dismiss it, and any
		// other id goes to the base class.
		if (id == 1) {
			DialogBuilder builder = new DialogBuilder(this); 
			builder.setMessage("Bạn cần gửi một tin SMS để kích hoạt, gửi?");
			builder.setPositiveButton(getString(R.string.general_accept),
					new  DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
							} 
			         });
			builder.setNegativeButton(getString(R.string.general_decline), new  DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					dialogInterface.dismiss();
				} 
		    });
			dialog = builder.buildLinearDialog();
		}else{
		    dialog =super.onCreateDialog(id, args);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The "Test" item with id 0 is added only in debug builds; onOptionsItemSelected opens the
		// server dialog for it.
		if (AppConfig.debug) {
			menu.add(0, 0, 0, "Test");
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		notificationPanel.clearTimer();

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
 
		// A missing preference counts as true, which skips the registration below.
		boolean isexitapp = sp.getBoolean("isexitapp", true);
		Logger.debug("BaseActivity", "isexitapp: " + isexitapp);
		super.onDestroy();

		// Registers the network listener after super.onDestroy, and only when the exit flag is
		// false and isVisible() still reports true.
		if (!isexitapp && isVisible()) {
			NotificationCenter.getInstance().register(
					"NETWORK_NOTIFICATION",
					networkListener);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case 0: {
			// Later taps reuse the dialog built on the first tap, so it shows the values entered
			// before.
			if (ipDialog != null) {
				ipDialog.show();
			} else {
				final DialogBuilder builder = new DialogBuilder(this);
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = vi.inflate(R.layout.dialog_ip, null);

				final TextView portText = (TextView) v.findViewById(R.id.dialog_ip_port_txt);
				final TextView ipText = (TextView) v.findViewById(R.id.dialog_ip_txt);
				final TextView channelText = (TextView) v
						.findViewById(R.id.dialog_channel_txt);
				final Button okBtn = (Button) v
						.findViewById(R.id.dialog_default_positivebutton);

				final SharedPreferences sp = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				String host = sp.getString("PREF_HOST", getString(R.string.default_host));
				int port = sp.getInt("PREF_PORT", getResources()
						.getInteger(R.integer.default_port));

				portText.setText(port + "");
				ipText.setText(host);
				channelText.setText(BaseActivity.channel);

				builder.setCustomView(v);

				builder.setCloseListener(new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialogInterface, int which) {
						ipDialog.dismiss();
					}
				});

				okBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						String host = ipText.getText().toString();
						// An empty port field becomes 0, and the check below then skips saving.
						// For example, host "a" with port "" saves nothing.
						int port = TextUtils.isEmpty(portText.getText()) ? 0 : Integer.parseInt(portText.getText().toString());
						SharedPreferences.Editor edit = sp.edit();
						// Host and port are stored only as a pair, so a half-filled dialog leaves
						// both old values in place.
						if (!TextUtils.isEmpty(host) && port > 0) {

							edit.putString("PREF_HOST", host);
							edit.putInt("PREF_PORT", port);
							edit.commit();
						}
						ipDialog.dismiss();
					}
				});

				ipDialog = builder.buildLinearDialog();
				ipDialog.show();
			}
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		// Set before super.onPause, so that anything the base class runs during pausing already
		// sees the screen as paused.
		paused = true;

		super.onPause();
		// Detaches this screen from the connection; onStart attaches it again if the connection is
		// up.
		ServerConnection.getInstance().setActivity((BaseActivity) null);
	}

	@Override
	protected void onResume() {
		// Cleared before super.onResume, so a setLoadingVisible(false) reached from it can
		// register listeners again.
		paused = false;
		
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		if (gameList != null){
			// The list is saved only when one exists; onCreate reads its data from
			// SharedPreferences, not from this bundle.
			outState.putString("gameList", gameList.toString());
		}
		outState.putLong("current_money", currentMoney);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Resumes the rotation of the announcement panel; onStop pauses it again.
		notificationPanel.startScroll();

		if (AppConfig.vipMode) {
			resetVipState();
		}

		// Hides the login panel once the user has opened login or register. The flag is static, so
		// it carries over to later instances of this screen.
		if (loginPanelHidden) {
			findViewById(R.id.panel_login).setVisibility(View.GONE);
		}

		// Attaches to the connection only while it is connected; onPause detaches it again.
		if (ServerConnection.getInstance().isConnected())
		   ServerConnection.getInstance().setActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		notificationPanel.stopScroll();
		// Hides any loading overlay left showing when the screen stops.
		setLoadingVisible(false);
	}

}
