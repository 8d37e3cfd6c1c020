/*
 * Abstract base screen for a card-game table. It keeps the seated players in a map keyed by player
 * name, receives server pushes through the ServerListener callbacks, and draws seats, chat, gifts,
 * notices and the profile panel over a shared RelativeLayout. Subclasses supply the game logic
 * through the abstract hooks: createSeat, initActionControls, onGameData, onGamePacket,
 * onGameUpdate, initGame, onLocalSeatSelected and onOtherSeatSelected. bindViews has to run before
 * bindListeners and before any method that uses rootLayout or seatLayout. setTableInfo sets
 * seatCount, which the seat index math and refreshSeats rely on. Leaving goes through exitState: a
 * back press or dialog sets it, onExitRequested or handleExitState sends the leave or stand-up
 * request, and exitGame navigates away and finishes.
 */
package com.ixnevan.games;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.GameSeatHolderView;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.SeatSelectCallback;
import com.ixnevan.customviews.SignalLevel;
import com.ixnevan.customviews.TransparentDialog2;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.customviews.game.GameAlertExp;
import com.ixnevan.customviews.game.GameLevelView;
import com.ixnevan.customviews.game.GameGiftController;
import com.ixnevan.customviews.homenotification.HomeNotification;
import com.ixnevan.customviews.homenotification.NotificationItem;
import com.ixnevan.customviews.menu.BackMenuDialog;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.v2.GameNotificationText;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.songbai.BaiVietActivity;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerListener;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.object.Announcement;
import com.ixnevan.object.Notice;
import com.ixnevan.object.ShopItem;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.ContactActivity;
import com.ixnevan.ui.HomeActivity;
import com.ixnevan.ui.R;
import com.ixnevan.ui.ShopActivity;
import com.ixnevan.us.profile.ProfilePanelNew;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.theme.ThemeImageCache;
import com.ixnevan.vip.VipHomeActivity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameActivity extends BaseActivity implements
		ServerListener {

	private final static String TAG = "GameActivity";

	/**
	 * Timer that onDestroy cancels and sets to null; it is only read here, and whatever assigns it
	 * does so outside this class.
	 */
	public CountDownTimer checkServerTimer;

	public long checkInterval = 4L;
	public String tableName = "";
	public String tableId = "";
	protected int seatCount = 5;
	public String gameType = "";
	/**
	 * Starts at Integer.MIN_VALUE; this class never reads or changes it.
	 */
	protected int pendingCode = Integer.MIN_VALUE;
	/**
	 * Monitor that onPause notifies, waking one thread that is waiting on it.
	 */
	public final Object lock = new Object();
	// list of seats
	public Hashtable<String, SeatGeneral> seats = new Hashtable<String, SeatGeneral>();
	public RelativeLayout rootLayout;
	public GameSeatHolderView seatHolderView;
	/**
	 * Player name of the seat that confirmSeatSelection will apply next; an empty string means
	 * none is pending.
	 */
	public String selectedSeatId = "";
	/**
	 * Receives selectedSeatId once confirmSeatSelection has applied that seat.
	 */
	public String previousSeatId = "";
	protected boolean seatRequested = false;
	public boolean gameRunning = false;
	protected boolean isPaused = false;
	public GameChatController chatController;
	
	protected ImageButton backButton;
	protected ImageButton chatButton;
	protected ImageButton screenshotButton;
	
	public SeatManager seatLayout;
	
	GameActionControls actionControls;
	public GameGiftController giftController;
	protected HomeNotification notification;
	/**
	 * Holds -1 when no exit is pending, or one of EXIT_APP, EXIT_GAME or EXIT_WAIT.
	 * onExitRequested and handleExitState read it to pick the leave or stand-up request, and
	 * exitGame reads it to decide whether to open the home screen.
	 */
	int exitState = -1;
	/**
	 * Set to false by onDestroy and by exitGame's EXIT_GAME branch, and back to true by onResume;
	 * showExpAlert checks it before adding views.
	 */
	public boolean isActive = true;
	
	ScrollView chatHistoryScroll;
	public TransparentDialog2 chatDialog;
	
	public TextView tableInfo;
	protected ImageView seatOrderButton;
	TextView infoText;
	Toast toast;
	protected SignalLevel signalLevel;
	BackMenuDialog backMenu;
	private LinearLayout chipButtonLayout;
	protected ProfilePanelNew profilePanel;
	protected SharedPreferences prefs;
	/**
	 * Text placed back into the chat editor each time showChatDialog builds the dialog.
	 */
	String chatText = "";
	String networkType = "";

	/**
	 * selectSeat passes this callback with its seat request and sends nothing while
	 * ServerConnection still reports it as a listener, so repeated taps do not stack requests.
	 */
	protected GameEventListener seatCallback = new GameEventListener(this);
	protected Observer seatObserver = new GameActivityObserver(this);
	public SeatSelectCallback seatListener = new SeatSelectListener(this);
	public final ResponseCallback serverCallback = new ServerEventListener(this);

	/**
	 * Values stored in exitState; -1 is the "none" state.
	 */
	final static int EXIT_GAME = 1, EXIT_APP = 0, EXIT_WAIT = 2;

	protected final static int DIALOG_RESET_BET = 0;

	/**
	 * Request codes matched in onActivityResult; openShop starts the shop with 700.
	 */
	private final static int CHAT_ACTIVITY_RESULT_CODE = 100;
	private final static int SHOP_ACTIVITY_RESULT_CODE = 700;

	/**
	 * Sets the alpha of every non-null background in the subtree to 100 out of 255, walking child
	 * views depth first.
	 */
	private void dimRecursively(View view){
		if(view.getBackground() != null)
			view.getBackground().setAlpha(100);
		if(view instanceof ViewGroup){
			for(int x = 0; x < ((ViewGroup)view).getChildCount(); x++){
				dimRecursively(((ViewGroup)view).getChildAt(x));
			}
		}
	}

	void slideToHistory(Button chatTab, Button historyTab, ScrollView chatScroll, ScrollView historyScroll) {
		// Slides the history pane 320 px in from the right while the chat pane fades out, both
		// over 200 ms.
		TranslateAnimation slideIn = new TranslateAnimation(320.0F, 0.0F, 0.0F, 0.0F);
		slideIn.setDuration(200L);
		slideIn.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(200L);
		fadeOut.setInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator);
		chatScroll.startAnimation(fadeOut);
		chatScroll.setVisibility(View.GONE);
		historyScroll.startAnimation(slideIn);
		historyScroll.setVisibility(View.VISIBLE);
		historyTab.setSelected(true);
		chatTab.setSelected(false);
		// Scrolling to the bottom is posted so it runs after the newly shown pane has been laid
		// out.
		historyScroll.post(new ScrollBottomTask(this, historyScroll));
	}

	void slideToChat(Button chatTab, Button historyTab, ScrollView chatScroll, ScrollView historyScroll) {
		// Mirror of slideToHistory: the chat pane comes in from -320 px on the left and the
		// history pane fades out.
		TranslateAnimation slideIn = new TranslateAnimation(-320.0F, 0.0F, 0.0F, 0.0F);
		slideIn.setDuration(200L);
		slideIn.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(200L);
		fadeOut.setInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator);
		chatScroll.startAnimation(slideIn);
		chatScroll.setVisibility(View.VISIBLE);
		historyScroll.startAnimation(fadeOut);
		historyScroll.setVisibility(View.GONE);
		historyTab.setSelected(false);
		chatTab.setSelected(true);
	}

	/**
	 * A null list leaves the view untouched. Otherwise the TextView is cleared and refilled in
	 * list order, then scrolled to the end.
	 */
	void fillChatHistory(ScrollView scroll, ArrayList<Notice> messages) {
		if (messages != null) {
			TextView history = (TextView) scroll.findViewById(R.id.ln_chat_history);
			history.setText("");
			int size = messages.size();
			for (int i = 0; i < size; i++) {
				appendChatMessage(history, messages.get(i));
			}
			scroll.post(new ScrollBottomTaskAlt(this, scroll));
		}
	}

	/**
	 * Opens the dialog for writing a new chat template over the main chat dialog. One shared
	 * listener handles cancel, accept and add, and receives the parent dialog, the template
	 * columns and the chat editor.
	 */
	void showAddTemplateDialog(Dialog parentDialog, LinearLayout[] columns, EditTextWithClear chatEditor) {
		DialogBuilder builder = new DialogBuilder(this);
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_chat_add_template, null);
		EditTextWithClear templateEditor = (EditTextWithClear) view.findViewById(R.id.chat_editor);
		templateEditor.findViewById(R.id.editext_layout)
				.setBackgroundResource(R.drawable.bg_chat_edit_text_img);
		builder.setCustomView(view);
		builder.setCancelable(true);
		builder.setOnCancelListener(new DismissDialogListener(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Forces the soft keyboard up. The dismiss listener below receives the same
			// InputMethodManager so it can hide the keyboard again.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
		TransparentDialog2 templateDialog = builder.buildCompactDialog();
		templateDialog.setOnDismissListener(new HideKeyboardOnDismissListener(this, imm, templateDialog));
		templateDialog.show();
		Button addButton = (Button) view.findViewById(R.id.chat_btn_add);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel_add);
		Button acceptButton = (Button) view.findViewById(R.id.btn_accept_add);
		ChatTemplateSendClickListener listener = new ChatTemplateSendClickListener(this, templateDialog, imm,
				acceptButton, addButton, templateEditor, columns, chatEditor, parentDialog);
		cancelButton.setOnClickListener(listener);
		acceptButton.setOnClickListener(listener);
		addButton.setOnClickListener(listener);
	}

	/**
	 * Adds a template button at full column width with a top margin of half the padding, computed
	 * by a right shift: 10 px gives 5 px, 9 px gives 4 px.
	 */
	static void addTemplateButton(LinearLayout root, Button btnTemplate, int padding)
	{
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		par.setMargins(0, (padding >> 1), 0, 0);
		root.addView(btnTemplate, par);
	}

	void updateChatFontSize(Button button) {
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.chat_template_text_size));
	}

	/**
	 * Appends one history line as HTML. A Notice with amount 0 uses its description as the sender,
	 * amount 1 uses the fixed "console:" label, and any other amount gives an empty sender and an
	 * empty color; message.name is the body text.
	 */
	static void appendChatMessage(TextView view, Notice message) {
		if (message != null) {
			String sender = "";
			String color = "";
			switch (message.amount) {
			case 0:
				sender = message.description;
				color = "#FFFF00";
				break;
			case 1:
				sender = "console:";
				color = "#FFFF00";
				break;
			default:
				break;
			}
			// chat text is escaped so that it is shown as plain text
			String safeSender = sender != null ? TextUtils.htmlEncode(sender) : null;
			String safeText = message.name != null ? TextUtils.htmlEncode(message.name) : null;
			// The first line goes in without a leading <br /> so the history does not open with a
			// blank line; every later line starts with one.
			if (view.getText().toString().trim().length() == 0) {
				view.append(Html.fromHtml("<font color=\"" + color + "\">" + safeSender
						+ ": </font><font color=\"#FFFFFF\">" + safeText + "</font>"));
			} else {
				view.append(Html.fromHtml("<br /><font color=\"" + color + "\">" + safeSender
						+ ": </font><font color=\"#FFFFFF\">" + safeText + "</font>"));
			}
		}
	}

	/**
	 * Floats an experience gain just above the seat area, 70 dp up from its bottom edge and
	 * converted to pixels with the screen density. Nothing is added once the screen is inactive.
	 */
	void showExpAlert(int exp) {
		if (isActive) {
			GameAlertExp alert = new GameAlertExp(getApplicationContext(), exp);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.seat_wrapper);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F,
					getResources().getDisplayMetrics());
			rootLayout.addView(alert, params);
			runOnUiThread(new ExpFloatRunnable(this, alert));
		}
	}

	/**
	 * Adds a level popup centred in the root layout and starts its fade-in; unlike showExpAlert it
	 * does not check isActive.
	 */
	void showAlertPopup(int value) {
		GameLevelView popup = new GameLevelView(getApplicationContext(), value);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
		rootLayout.addView(popup, params);
		runOnUiThread(new FadeInRunnable(this, popup));
	}

	/**
	 * Sends the text to the server first. If building the request throws JSONException, the local
	 * bubble and the history entry are skipped as well.
	 */
	void sendChatMessage(final String message) {
		try {
			ServerRequests.sendStringRequest(sessionListener, message);
			Display display = getWindowManager().getDefaultDisplay();
			// The bubble is anchored to the current user's own seat, looked up by the user's name.
			SeatGeneral seat = seats.get(app.getCurrentUser().name);
			chatController.showChatMessage(seat, message, display);
			chatController.addMessage(app.getCurrentUser().name, message);
		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	protected static void placeHolder(){
		
	}

	/**
	 * Builds the back menu with item id 0 (stand up) only when the current user has a seat, then
	 * id 1 (leave table) and id 2 (home), in that order.
	 */
	void showBackMenu() {
		backMenu = new BackMenuDialog(getApplicationContext());
		if (seats.containsKey(app.getCurrentUser().name)) {
			BackMenuItem standUp = new BackMenuItem(0,
					StringUtils.getString(this, R.string.backmenu_standup));
			backMenu.addItem(standUp);
		}
		BackMenuItem leaveTable = new BackMenuItem(1,
				StringUtils.getString(this, R.string.backmenu_leave_table));
		BackMenuItem toHome = new BackMenuItem(2,
				StringUtils.getString(this, R.string.backmenu_to_home));
		backMenu.addItem(leaveTable);
		backMenu.addItem(toHome);
		backMenu.init();
		backMenu.setListener(new BetActionListener(this));
	}

	/**
	 * Builds and shows the chat dialog with its template buttons, its send button and a history
	 * pane that is already filled. The dialog is kept in chatDialog, and cancelling or dismissing
	 * it goes to listeners that receive the editor.
	 */
	void showChatDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_chat, null);
		RelativeLayout chatRoot = (RelativeLayout) view.findViewById(R.id.root_chat_layout);
		EditTextWithClear chatEditor = (EditTextWithClear) view.findViewById(R.id.chat_editor);
		chatEditor.findViewById(R.id.editext_layout)
				.setBackgroundResource(R.drawable.bg_chat_edit_text_img);
		((EditText) chatEditor.findViewById(R.id.editext_layout)
				.findViewById(R.id.edittextwithclear_edittext)).setTextColor(Color.WHITE);
		chatEditor.setText(chatText);
		chatEditor.requestEditFocus();
		ScrollView templateScroll = (ScrollView) view.findViewById(R.id.scroll_chat_template);
		LinearLayout[] columns = { (LinearLayout) templateScroll.findViewById(R.id.template_column_left),
				(LinearLayout) templateScroll.findViewById(R.id.template_column_right) };
		String game = gameType;
		Resources resources = getApplicationContext().getResources();
		String[] generalTemplates = resources.getStringArray(R.array.template_chat_general);
		String[] gameTemplates;
		// Picks the template array that matches gameType; a game code not listed here gets only
		// the general templates.
		if (game.equals("LIENG") || game.equals("LIENGMAU")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_lie);
		} else if (game.equals("PHOM")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_phm);
		} else if (game.equals("POKER")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_poker);
		} else if (game.equals("TIENLEN_BAC") || game.equals("TLMB_DEMLA")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_tlmb);
		} else if (game.equals("TIENLEN_NAM") || game.equals("TLMN_DEMLA")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_tlmn);
		} else if (game.equals("XITO")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_xto);
		} else if (game.equals("CHUONG")) {
			gameTemplates = resources.getStringArray(R.array.template_chat_chg);
		} else {
			gameTemplates = null;
		}
		String[] templates;
		// Game-specific templates are placed ahead of the general ones; for example, 3 game lines
		// and 10 general lines give 13 entries with the game lines at 0 to 2.
		if (gameTemplates == null) {
			templates = generalTemplates;
		} else {
			// game specific templates come first
			templates = new String[generalTemplates.length + gameTemplates.length];
			System.arraycopy(gameTemplates, 0, templates, 0, gameTemplates.length);
			System.arraycopy(generalTemplates, 0, templates, gameTemplates.length, generalTemplates.length);
		}
		String[] customTemplates = new String[0];
		try {
			// User-saved templates are stored per game as a JSON string array under
			// "pref_chat_template_" plus gameType; the default "[]" gives no entries.
			JSONArray saved = new JSONArray(prefs.getString("pref_chat_template_" + gameType, "[]"));
			customTemplates = new String[saved.length()];
			for (int i = 0; i < customTemplates.length; i++) {
				customTemplates[i] = saved.getString(i);
			}
		} catch (JSONException e) {
			// saved templates are optional
		}
		// Final order: game templates, then general templates, then saved templates.
		String[] allTemplates = new String[templates.length + customTemplates.length];
		System.arraycopy(templates, 0, allTemplates, 0, templates.length);
		System.arraycopy(customTemplates, 0, allTemplates, templates.length, customTemplates.length);
		chatHistoryScroll = (ScrollView) view.findViewById(R.id.scroll_chat_history);
		Button chatTab = (Button) view.findViewById(R.id.btn_chat_action);
		chatTab.setSelected(true);
		Button historyTab = (Button) view.findViewById(R.id.btn_history_action);
		TabClickListener tabListener = new TabClickListener(this, chatTab, historyTab, templateScroll);
		chatTab.setOnClickListener(tabListener);
		historyTab.setOnClickListener(tabListener);
		builder.setCustomView(view);
		builder.setCancelable(true);
		builder.setOnCancelListener(new InputConfirmListener(this, chatEditor));
		TransparentDialog2 dialog = builder.buildCompactDialog();
		chatDialog = dialog;
		// Buttons alternate between the left and right columns by index parity, so indices 0, 2, 4
		// go left and 1, 3 go right.
		for (int i = 0; i < allTemplates.length; i++) {
			Button templateButton = (Button) View.inflate(getApplicationContext(),
					R.layout.view_chat_btn_template, null);
			templateButton.setText(allTemplates[i]);
			addTemplateButton(columns[i % columns.length], templateButton,
					(int) getResources().getDimension(R.dimen.chat_spacing));
			templateButton.setOnClickListener(new SendClickListener(this, templateButton, dialog));
		}
		Button addButton = (Button) View.inflate(getApplicationContext(),
				R.layout.view_chat_btn_template, null);
		// The add button takes the next slot in the same alternation; for example, 5 templates put
		// it at 5 % 2 = 1, the right column.
		int column = allTemplates.length % columns.length;
		addButton.setText(getText(R.string.chat_add_template));
		addTemplateButton(columns[column], addButton, (int) getResources().getDimension(R.dimen.chat_spacing));
		addButton.setOnClickListener(new LayoutClickListener(this, dialog, columns, chatEditor));
		dialog.setOnDismissListener(new InputDismissListener(this, chatEditor));
		// The dialog is shown before the send button gets its listener and before the history is
		// filled.
		dialog.show();
		((Button) view.findViewById(R.id.chat_btn_send))
				.setOnClickListener(new ChatSendClickListener(this, chatEditor, dialog));
		ArrayList<Notice> history = chatController.getMessages();
		fillChatHistory(chatHistoryScroll, history);
		// The dialog opens on the history tab. slideToHistory selects historyTab and hides the
		// template scroll, which replaces the chatTab selection made above.
		slideToHistory(chatTab, historyTab, templateScroll, chatHistoryScroll);
		dimRecursively(chatRoot);
	}

	/**
	 * Shifts a seat's current client index by how far newPosition is from its initial index,
	 * wrapping into the range 0 to seatCount - 1. Example with seatCount 5: current 1, initial 3,
	 * newPosition 0 gives offset -3 and pos -2, then -2 + 5 = 3.
	 */
	protected int relativeSeatIndex(SeatGeneral seat, int newPosition) {
		int curPos = seat.getSeatNumber();
		int offset = newPosition - seat.initialSeatNumber;
		int pos = curPos + offset;

		// fixes negative result
		if (pos < 0) {
			pos += seatCount;
		}
		// A single addition covers a pos down to -seatCount; the modulo wraps anything at or above
		// seatCount.
		pos = Math.abs(pos) % seatCount;
		return pos;
	}

	protected abstract SeatGeneral createSeat(String id, long cash, long exp,
			int level, String name, String avatar, boolean active);

	/**
	 * Places a holder for an empty seat. The click listener receives both the position and
	 * userIndex, the 1/0 flag that refreshSeats computes.
	 */
	public void addSeatHolder(int position, int userIndex) {
		seatHolderView.addSeatHolder(position, userIndex,
				new SeatHolderClickListener(this, userIndex, position));

	}

	/**
	 * The app-wide cash is always updated. The seat's own cash label is changed only when the user
	 * is seated in PHOM, TIENLEN_BAC or TIENLEN_NAM.
	 */
	public void updateCash(long newCash) {
		app.setCash(newCash);
		if ((seats.containsKey(app.getCurrentUser().name))
				&& (gameType.equals("PHOM")
						|| gameType.equals("TIENLEN_BAC") || gameType
							.equals("TIENLEN_NAM"))) {
			SeatGeneral g = seats.get(app.getCurrentUser().name);
			g.setCash(newCash);
		}
	}

	@Override
	public final void checkLatency(final long interval, String serverTime) {
		Logger.debug(TAG, serverTime + ": interval = " + interval);
		handler.post(new ExpUpdateRunnable(this, interval));
		// A reported interval above 6000 also shows the weak-connection notice, in addition to the
		// posted update.
		if (interval > 6000L) {
			Logger.debug(TAG, "show net work notify: " + interval);
			showWeakConnectNotice(getString(R.string.weak_connect_message));
		}
	}

	/**
	 * Gift pushes are handed straight to processSendGift; a JSONException from a missing key goes
	 * back to the caller.
	 */
	@Override
	public final void onTransactionPush(JsonObjectPacket sp) throws JSONException {
		processSendGift(sp.jsonObject);
	}

	/**
	 * Shows the profile of the player at a seat; it does nothing in VIP mode. The panel comes from
	 * the layout if present, otherwise it is created once and reused on later calls.
	 */
	public final void showProfilePanel(SeatGeneral client) {
		if(AppConfig.vipMode)
			return;
		final String getPlayId = client.player.name;

		if (profilePanel == null) {
			profilePanel = (ProfilePanelNew) findViewById(R.id.ProfilePanelNew);
			if (profilePanel != null) {
				profilePanel.attach(this, getApplication(), rootLayout);

			}
		}

		if (profilePanel == null) {
			profilePanel = new ProfilePanelNew(this, null, getApplication(),
					rootLayout);
		}
		if (profilePanel != null) {
			profilePanel.setVisibility(View.VISIBLE);
			profilePanel.showProfile(getPlayId, -1L, client.player.avatar);
			if(getPlayId.equals(app.getCurrentUser().name))
				profilePanel.disableAvatarEdit();
			profilePanel.setOnClickListener(new EmptyClickListener(this));
			profilePanel.setListener(new ProfileUpdateCallback(this, client));
		}
		
		// The kick control is shown only on the BaiViet table, and only when the current user is
		// seated as the dealer; every other case hides it.
		if ((this instanceof BaiVietActivity)) {
			if (seats.containsKey(app.getCurrentUser().name)) {
				SeatGeneral player = seats.get(app.getCurrentUser().name);
				if (player != null && player.isDealer()) {
					profilePanel.setKickVisible(true);
				} else {
					profilePanel.setKickVisible(false);
				}
			} else {
				profilePanel.setKickVisible(false);
			}
		} else {
			profilePanel.setKickVisible(false);
		}
		
		// The panel is added to the root only when it is not already a child, filling the parent
		// and centred.
		if (rootLayout != null
				&& rootLayout.indexOfChild(profilePanel) == -1) {
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			p.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
			rootLayout.removeView(profilePanel);
			rootLayout.addView(profilePanel, p);

		} else {
			Logger.error("ROOT IS NULL");
		}
		profilePanel.startAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.dialog_show));
		profilePanel.reset();
		// The user's own money comes from the current user. Another player's comes from the JSON
		// cache stored under "money_profile_cached", keyed by player name; a missing or unreadable
		// entry is ignored and no money is set.
		if (client.player.name.equals(app.getCurrentUser().name)) {
			profilePanel.setKickVisible(false);
			profilePanel.updateMoney(app.getCurrentUser().money);
		} else {

			try {
				String cachedString = prefs.getString("money_profile_cached","{}");
				JSONObject obj = new JSONObject(cachedString);
				long cash = obj.getLong(client.player.name);
				profilePanel.updateMoney(cash);
			} catch (Exception ex) {
			}
		}
		// Profile details are loaded on a separate thread after the panel is already visible.
		ProfileLoadThread profileLoadThread = new ProfileLoadThread(this, getPlayId, client);
		profileLoadThread.start();
	}

	protected abstract void initActionControls(GameActionControls controls);

	protected abstract void onGameData(GameData data);

	final public void setSelectedSeatId(String id) {
		selectedSeatId = id;
	}

	public void showNotice(final String message) {
		handler.post(new NoticeToastRunnable(this, message));
	}

	/**
	 * Runs on the UI thread; type and msg come from entries 6 and 7 of the cash update in
	 * onCashUpdate.
	 */
	protected final void showBuyChipPrompt(final String msg, final int type) {
		runOnUiThread(new BuyChipPromptRunnable(this, type, msg));
	}

	/**
	 * The fields are set before the try block, so seatCount and gameType still change if the table
	 * images fail. A NullPointerException, for example from a layout without table_img, is caught
	 * and only printed.
	 */
	protected void setTableInfo(String tableId, int players, String gameCode){
		this.tableId = tableId;
		this.seatCount = players;
		this.gameType = gameCode;
		try{
		BitmapDrawable d = new BitmapDrawable(getResources(),
				ThemeImageCache.getInstance().getTableBitmap(gameCode));
		findViewById(R.id.activity_root).setBackgroundDrawable(d);
		((ImageView)findViewById(R.id.table_img)).setImageBitmap(ThemeImageCache.getInstance().getGameTableBitmap(gameCode));
		}
		catch(NullPointerException ex){
			ex.printStackTrace();
		}
		
	}

	@Override
	public final void onRoomInfo(String playerId, String message) {
		
		// A speech bubble is shown only for a player who has a seat; the message goes into the
		// chat history either way.
		if (seats.containsKey(playerId)) {
			final SeatGeneral seat = seats.get(playerId);

			handler.post(new ReceiveChatMessageRunnable(this, seat, message));
		}
		chatController.addMessage(playerId, message);
	}

	/**
	 * Posts a task to remove the board first. With reConnect set, it sends a join request for the
	 * given game and table with seat -1. Without it, it asks to refresh the current table using
	 * the tableId field, so the gameType and tableId arguments are then only logged.
	 */
	public void processReconnect(String gameType, String tableId, boolean reConnect) {
		Logger.error(TAG, "processReconect : gameId :"+gameType+" table id : "+tableId);

		handler.post(new RemoveBoardViewTask(this));
		if(reConnect)
		ServerRequests.sendProfileRequest(new TableJoinCallback(this, gameType, tableId), gameType, tableId, -1,1);
		else
		{
			TableRefreshCallback callback = new TableRefreshCallback(this);
			try {
				ServerRequests.sendStringFiveRequest(callback, this.tableId);
			} catch (JSONException e) {
				
			}
		}
		
	}

	/**
	 * Reads "to", "from", "url" and "url_large" from the push; any missing key throws before
	 * anything is posted. fromSeat is null when the sender has no seat, and it is passed on as
	 * null.
	 */
	protected void processSendGift(JSONObject jsonObject) throws JSONException {
		JSONArray to = jsonObject.getJSONArray("to");
		JSONObject from = jsonObject.getJSONObject("from");
		String gift = jsonObject.getString("url");
		String giftMessage = jsonObject.getString("url_large");
		SeatGeneral fromSeat = seats.get(from.getString("userid"));
		Logger.debug(TAG, "processServerPushSendGift: from = " + fromSeat);
		handler.post(new ProcessServerPushSendGiftRunnable(this, fromSeat, from, to, gift, giftMessage));
	}

	/**
	 * Inverse of relativeSeatIndex: it turns a client position into a server index by applying the
	 * client offset to the seat's initial index. Example with seatCount 5: initial 0, current 3,
	 * newPosition 1 gives offset -2 and pos -2, then -2 + 5 = 3.
	 */
	public int toServerIndex(SeatGeneral seat, int newPosition) {
		int maxSeat = seatCount;
		int curPos = seat.getSeatNumber();
		int offset = newPosition - curPos;
		int pos = seat.initialSeatNumber + offset;
		// fixes negative result
		if (pos < 0) {
			pos += maxSeat;
		}
		pos = Math.abs(pos) % maxSeat;
		return pos;
	}

	/**
	 * Removes the player's seat from the table; reconnects when the player has
	 * no seat.
	 * 
	 * @param playerId
	 * @return the removed seat number, or -1
	 */
	protected int removeSeat(String playerId) {
		SeatGeneral seat = null;
		int removedSeatNo = -1;
		seat = seats.get(playerId);

		// A player who is not in the map triggers a reconnect, which only rejoins when the current
		// user is seated. In that case -1 is returned.
		if (seat == null) {
			Logger.error(TAG, "reconnect when remove player = null");
			processReconnect(gameType, tableId,
					seats.containsKey(app.getCurrentUser().name));
		} else {
			seat.removeObserver(seatObserver);
			seat.onStop();
			seat.setOnClickListener(null);
			seats.remove(playerId);
			seatLayout.removeSeat(seat);
			removedSeatNo = seat.getSeatNumber();
		}
		return removedSeatNo;
	}

	/**
	 * Requests the seat at the given client position.
	 * 
	 * @param pos
	 */
	public final void selectSeat(final int pos) {
		Logger.error(TAG, "Seat position = " + String.valueOf(pos));

		// With no seats there is no reference rotation, so server index 0 is requested. Otherwise
		// the first seat the Hashtable enumerates serves as the reference for converting pos.
		int serverPosition = (seats.isEmpty()) ? 0 : toServerIndex(
				(SeatGeneral) seats.elements().nextElement(), pos);
		Logger.debug(TAG, "selectSeat - Server position: " + serverPosition);
		if(!ServerConnection.getInstance().hasListener(seatCallback)){
			setLoadingVisible(true);
			ServerRequests.sendProfileRequest(seatCallback, gameType, tableId,
					serverPosition, 0);
		}
	}

	protected abstract void onGamePacket(JsonObjectPacket json)
			throws JSONException;

	/**
	 * Opens the shop for one seated player and passes the names of all seated players. The chosen
	 * item returns through onActivityResult with code 700 and is sent as a gift there.
	 */
	public final void openShop(SeatGeneral player){
		if(player == null)
			return;
		Intent shopIntent = new Intent(getApplicationContext(), ShopActivity.class);
		shopIntent.putExtra("com.ixnevan.us.ShopActivity.EXTRA_PLAYER", player.player.name);
		String[] playerIds = new String[seats.size()];
		Enumeration<SeatGeneral> playerList = seats.elements();
		int cnt = 0;
		while (playerList.hasMoreElements()) {
			playerIds[cnt] = playerList.nextElement().player.name;
			cnt++;
		}
		shopIntent.putExtra("com.ixnevan.us.ShopActivity.EXTRA_ALLPLAYERID", playerIds);
		startActivityForResult(shopIntent, SHOP_ACTIVITY_RESULT_CODE);
	}

	protected abstract void onGameUpdate(GameData dto);

	/**
	 * When an exit to the game list or the app is pending, the leave request is sent; any other
	 * state clears exitState back to -1. The seat holders are rebuilt in both cases.
	 */
	protected void handleExitState(JSONArray result) {
		if (exitState == EXIT_GAME || exitState == EXIT_APP) {
			sendLeaveRoom();
			
		} else {
			exitState = -1;
			
		}
		refreshSeats();
	}

	/**
	 * Opens the contact list in mode 1 with the seat position so a friend can be invited to it; it
	 * does nothing in VIP mode.
	 */
	public final void openFriendList(int position){
		if(!AppConfig.vipMode)
		{
			Intent intent = new Intent(getApplicationContext(),ContactActivity.class);
			intent.putExtra("com.ixnevan.friendlistactivity.mode", 1);
			intent.putExtra("com.ixnevan.friendlistactivity.position", position);
			startActivity(intent);
			overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
		}
	}

	@Override
	public final void onLevelPush(final JsonObjectPacket packet) {
		// Only packets whose payload equals CommandCodes.LVL are handled; others are dropped.
		if (StringUtils.isEqual(packet.payload, CommandCodes.LVL)) {
			runOnUiThread(new ExpLevelRunnable(this, packet));
		}
	}

	public abstract void onLocalSeatSelected(SeatGeneral seat);

	/**
	 * result[0] selects the case. 1 sets app cash from result[4]. 0 is a per-player update:
	 * result[2] is the player name and result[5] an optional new seat id, empty when null. For the
	 * current user, result[6], result[7] and result[8] also give the prompt type, the prompt
	 * message and the new cash. Any other value is ignored.
	 */
	@Override
	public void onCashUpdate(final JSONArray result) throws JSONException {
		switch (result.getInt(0)) {
		case 1:
			app.setCash(result.getLong(4));
			break;
		case 0:
			final String playerId = result.getString(2);
			String newSeatId = "";
			if(!result.isNull(5))
				newSeatId = result.getString(5);
			if (playerId.equals(app.getCurrentUser().name)) {
				
				int gameEnough = result.getInt(6);
				
				String message = result.getString(7);
				
				final long money = result.getLong(8);
				
				app.setCash(money);
				
				showBuyChipPrompt(message, gameEnough);
			}
			// The table state update is posted for every player in case 0, not only the current
			// user.
			handler.post(new UpdateTableStateRunnable(this, playerId, newSeatId));
			
			break;
		}
	}

	/**
	 * Applies a pending seat change at the given position. It does nothing unless selectedSeatId
	 * names a seat that is in the map.
	 */
	public void confirmSeatSelection(int position) {
		showNetworkBanner();
		if (selectedSeatId != null && selectedSeatId.length()!=0) {
			SeatGeneral seat = seats.get(selectedSeatId);
			
			if (seat != null) {
				
				// All seats are stopped before the selected seat takes its new index.
				Enumeration<SeatGeneral> seatList = seats.elements();
				while (seatList.hasMoreElements()) {
					seatList.nextElement().onStop();
				}
				seat.onSeatIndexChanged(position);
				if (selectedSeatId.equals(app.getCurrentUser().name)) {
					onLocalSeatSelected(seat);
				} else {
					onOtherSeatSelected();
				}
				// Clearing selectedSeatId makes repeated calls no-ops until a new selection is
				// made.
				previousSeatId = selectedSeatId;
				selectedSeatId = "";
			}
		}
	}

	/**
	 * Wraps a server text push as an Announcement with id -1, type -1, content "unknown" and the
	 * translated "msg" as its title. It is then shown as a game notification on the UI thread.
	 */
	@Override
	public final void onMessagePush(
			final JsonObjectPacket codePacket) {
		JSONObject root = null;
		Announcement noti = null;
		try {
			root = new JSONObject();
			root.put("id", -1);
			root.put("content", "unknown");
			root.put("type", -1);
			root.put("title", StringUtils.translate(getApplicationContext(), codePacket.getString("msg")));
		} catch (JSONException e) {
			Logger.error(TAG, e.getMessage(),e);
			return;
		}
		noti = new Announcement(root);
		NotificationItem item =  new GameNotificationText(getApplicationContext());
		// When "disp_time" is missing, the item keeps its default repeat count.
		try {
			((GameNotificationText)item).setRepeatCount(codePacket.getInt("disp_time"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		item.bind(noti);
		runOnUiThread(new HomeNotificationRunnable(this, item));
		
	}

	@Override
	public void onServerData(JSONArray arrayResult) throws JSONException{
		// A non-zero result[0] is passed to the join runnable as the refresh flag.
		final boolean checkRefresh = arrayResult.getInt(0) != 0;
		handler.post(new PlayerJoinRunnable(this, checkRefresh, arrayResult));
	}

	protected abstract void initGame();

	@Override
	public final void onServerList(JSONArray result) {
	}

	/** SBI 3: a seat's state (ready, and the like) for the games that show it. */
	@Override
	public void onServerMessage(String playerId, int state) throws JSONException {
	}

	protected boolean isGameRunningForUser(){
		return gameRunning && seats.containsKey(app.getCurrentUser().name);
	}

	/**
	 * Looks up the shared table views. In VIP mode the chat button, chat controller and gift
	 * controller are removed from the root. initActionControls is called here, so subclasses get
	 * the controls view as soon as it is found.
	 */
	protected void bindViews(){
		rootLayout = (RelativeLayout) findViewById(R.id.activity_root);
		seatLayout = new SeatManager(this, (RelativeLayout) findViewById(R.id.seat_wrapper));
		backButton = (ImageButton) findViewById(R.id.buttonBack);
		signalLevel = (SignalLevel) findViewById(R.id.signal_level);
		tableInfo = (TextView) findViewById(R.id.game_table_info);
		screenshotButton = (ImageButton)findViewById(R.id.btn_screenshot);
		chatButton = (ImageButton) findViewById(R.id.buttonChat);
		chatController = (GameChatController) findViewById(R.id.chatcontroller);
		chipButtonLayout = (LinearLayout) findViewById(R.id.buttonGetChip);
		if (AppConfig.vipMode) {
			chatButton.setVisibility(View.GONE);
			
			rootLayout.removeView(chatButton);
			rootLayout.removeView(chatController);
		}
		seatHolderView = (GameSeatHolderView) findViewById(R.id.gameSeatHolderView);
		
		//find controls view
		actionControls = (GameActionControls) findViewById(R.id.gameControlsView);
		initActionControls(actionControls);
		giftController = (GameGiftController) findViewById(R.id.giftcontroller);
		if (AppConfig.vipMode) {
			giftController.setVisibility(View.GONE);
			rootLayout.removeView(giftController);
		}
		notification = (HomeNotification) findViewById(R.id.panel_game_noti);
		
		seatOrderButton = (ImageView) findViewById(R.id.btn_seat_order);
		
		
	}

	/**
	 * Uses the views found in bindViews, so it must run after that method. The seat order button
	 * is optional in some layouts.
	 */
	protected void bindListeners() {
		backButton.setOnClickListener(new GameClickListener(this));
		screenshotButton.setOnClickListener(new ScreenshotClickListener(this));
		chatButton.setOnClickListener(new ChatClickListener(this));
		chipButtonLayout.setOnClickListener(new BuyChipClickListener(this));
		
		if (seatOrderButton != null)
			seatOrderButton.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Rebuilds a holder for every empty seat. Example with seatCount 5 and players at 0 and 3:
	 * holders are added at 1, 2 and 4. Every seat number must lie in 0 to seatCount - 1, or the
	 * array write throws.
	 */
	public void refreshSeats() {
		seatHolderView.removeAllSeatHolders();
		// userIndex is 1 when the current user already has a seat and 0 otherwise.
		int userIndex = seats.containsKey(app.getCurrentUser().name) ? 1 : 0;
		int[] freeSeats = new int[seatCount];
		for (int i = 0; i < seatCount; i++) {
			freeSeats[i] = i;
		}
		Enumeration<SeatGeneral> players = seats.elements();
		while (players.hasMoreElements()) {
			freeSeats[players.nextElement().getSeatNumber()] = -1;
		}
		for (int j = 0; j < seatCount; j++) {
			if (freeSeats[j] != -1) {
				addSeatHolder(freeSeats[j], userIndex);
			}
		}
	}

	/**
	 * Shows the loading indicator and sends the table id; the reply goes to GameActionCallback.
	 */
	public final void sendLeaveRoom() {
		setLoadingVisible(true);
		try {
			ServerRequests.sendStringRequest(new GameActionCallback(this), tableId);
		} catch (JSONException e) {
			Logger.error(getClass().getName(),
					"Error@sendLeaveRoom:" + e.getMessage(), e);
		}
	}

	/**
	 * Does nothing for a user without a seat; otherwise it shows loading and sends the stand-up
	 * request.
	 */
	public void sendStandUp() {
		if (!seats.containsKey(app.getCurrentUser().name)) {
			return;
		}
		setLoadingVisible(true);
		ServerRequests.sendEmptyListRequest(new GameJoinCallback(this));

	}

	/**
	 * Only EXIT_GAME opens a home screen; the other states skip navigation and still detach every
	 * seat and finish.
	 */
	protected final void exitGame() {
		
		switch (exitState) {
		case EXIT_GAME:
			isActive = false;
			Intent intent;
			if(AppConfig.vipMode)
				intent = new Intent(getApplicationContext(), VipHomeActivity.class);
			else
				intent = new Intent(getApplicationContext(), HomeActivity.class);
			// The login panel is hidden unless the saved account type is "demo". LOGIN_AS_GUEST is
			// therefore true only for a demo account.
			HomeActivity.loginPanelHidden = !PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
			.getString(getString(R.string.pref_saved_acc_type), "")
			.equals("demo");
			intent.putExtra("LOGIN_AS_GUEST", (HomeActivity.loginPanelHidden)?false:true);
			intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break; 
		}
		Enumeration<SeatGeneral> seatList = seats.elements();
		while (seatList.hasMoreElements()) {
			SeatGeneral seat = seatList.nextElement();
			seat.onStop();
			seat.removeObserver(seatObserver);

		}

		finish();
	}

	/**
	 * True only while a game is running, the user has a seat, and that seat reports itself
	 * enabled; it chooses the leave-dialog text.
	 */
	protected boolean isSeatedAndPlaying(){
		return gameRunning && seats.containsKey(app.getCurrentUser().name) && (seats
				.get(app.getCurrentUser().name).isSeatEnabled() );
	}

	/**
	 * EXIT_APP and EXIT_GAME send the leave request, EXIT_WAIT sends stand-up, and -1 sends
	 * nothing.
	 */
	protected final void onExitRequested() {
		switch (exitState) {
		case EXIT_APP:
		case EXIT_GAME:
			sendLeaveRoom();
			break;
		case EXIT_WAIT:
			sendStandUp();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		// A chat form result with RESULT_OK sends the returned text as a chat message.
		case CHAT_ACTIVITY_RESULT_CODE:
			switch (resultCode) {
			case RESULT_OK:
				if (data != null) {
					sendChatMessage(data.getStringExtra("com.ixnevan8.chatform.send_message"));
				}
				break;
			default:
				break;
			}
			break;
		case SHOP_ACTIVITY_RESULT_CODE:
			try {
				// A gift is sent only when the shop returned RESULT_OK with recipients. The stored
				// ShopItem and the recipient names go with the request.
				if(resultCode == RESULT_OK && data.hasExtra("com.ixnevan.us.ShopActivity.EXTRA_TO")){
					ShopItem item = (ShopItem) data.getParcelableExtra("com.ixnevan.us.ShopActivity.EXTRA_SHOPITEM");
					ServerRequests.sendShopItemRequest(item, data.getStringArrayExtra("com.ixnevan.us.ShopActivity.EXTRA_TO"), new SendGiftCallback(this, item));
				}
			} catch (JSONException e) {
				Logger.error("GameActivity", "Error@executeUserSendGift:"+e.getMessage(),e);
			}
			break;
		// For the chip purchase result, the request is sent when the result_ok extra is true or
		// absent, since it defaults to true.
		case 10000:
			if (resultCode == RESULT_OK && data != null
					&& data.getBooleanExtra("com.ixnevan.buychipselectmethod.result_ok", true)) {
				SocialRequest.sendEmpty(new ServerCallbackAdapter(this));
			}
			break;
		// Any other request code that returns RESULT_OK with a non-empty gameId and tableId moves
		// this screen to that table through processReconnect.
		default:
			switch (resultCode) {
			case RESULT_OK:
				if (data != null) {
					String joinGameId = data.getStringExtra("gameId");
					String joinTableId = data.getStringExtra("tableId");
					if (joinGameId != null && joinTableId != null && joinGameId.length() > 0
							&& joinTableId.length() > 0) {
						processReconnect(joinGameId, joinTableId, true);
					}
				}
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// An open profile panel takes the back press first and is only dismissed.
		if (profilePanel != null && rootLayout.indexOfChild(profilePanel) != -1
				&& profilePanel.getVisibility() == View.VISIBLE) {
			profilePanel.dismiss();
		} else {
			// Otherwise it marks an exit to the app. A user without a seat leaves at once; a
			// seated user is asked to confirm first.
			exitState = EXIT_APP;
			if (!seats.containsKey(app.getCurrentUser().name)) {
				sendLeaveRoom();
			} else {
				showDialogById(DIALOG_RESET_BET);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Android accepts requestFeature only before content is added to the window, so this must
		// come before any setContentView.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Registers for server pushes; onDestroy removes the listener again.
		ClientSession.getInstance().addListener((ServerListener) this);
		// The connection is pointed at this screen only while connected; onPause clears it and
		// onStart sets it again.
		if(ServerConnection.getInstance().isConnected())
			ServerConnection.getInstance().setActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_RESET_BET: {
			DialogBuilder dialog = new DialogBuilder(this);
			// With Activity-managed dialogs, onCreateDialog runs once per id, so the message
			// reflects whether the user was playing when the dialog was first built.
			if(isSeatedAndPlaying())
				dialog.setMessage(getString(R.string.backmenu_message_when_playing));
			else
				dialog.setMessage(getString(R.string.backmenu_message));
			dialog.setPositiveButton(getString(R.string.general_ok),
					new ConfirmExitClickListener(this));
			dialog.setNegativeButton(getString(R.string.general_cancel),
					new ResetBetClickListener(this));
			dialog.setOnCancelListener(new ResetBetCancelListener(this));
			return dialog.buildLinearDialog();
		}
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		ClientSession.getInstance().removeListener(this);
		if (checkServerTimer != null) {
			Logger.error(TAG, "cdtCheckServer push  cancel");
			checkServerTimer.cancel();
			checkServerTimer = null;
		}
		Logger.debug(TAG, "Free Player Resource");
		// Each seat is detached from the shared observer, stopped and loses its click listener.
		Enumeration<SeatGeneral> seatList = seats.elements();
		while (seatList.hasMoreElements()) {
			SeatGeneral seat = seatList.nextElement();
			seat.removeObserver(seatObserver);
			seat.onStop();
			seat.setOnClickListener(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the connection's activity so pushes are not routed to this paused screen, then
		// wakes one thread waiting on lock.
		ServerConnection.getInstance().setActivity((BaseActivity)null);
		synchronized (lock) {
			lock.notify();
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (ServerConnection.getInstance().isConnected()){
			ServerConnection.getInstance().setActivity(this);
		}
		Logger.debug("GameActivity", "Test Lang 0.5: " + getString(R.string.backmenu_leave_table) + ", " + getResources().getConfiguration().locale.getLanguage() + ", " + getResources().getConfiguration().toString());
	}

	/**
	 * Confirms the pending seat at ProgressView.totalTime divided by 1000 with integer division;
	 * for example, 15000 gives position 15.
	 */
	public void onProgressTick(){
		confirmSeatSelection(ProgressView.totalTime / 1000);
	}

	public abstract void onOtherSeatSelected();

	/**
	 * Called when the time of the user's own turn has run out.
	 */
	protected void executeUserAutoMove() {
	}

	/**
	 * Detaches and removes every seat view, then empties the map once after the loop. Unlike
	 * removeSeat and onDestroy, it does not call onStop on the seats.
	 */
	public void clearSeats(){
		Enumeration<SeatGeneral> playerList = seats.elements();
		while (playerList.hasMoreElements()) {
			SeatGeneral player = playerList.nextElement();

			player.removeObserver(seatObserver);
			player.setOnClickListener(null);
			
			seatLayout.removeSeat(player);
		}
		seats.clear();
	}

	/**
	 * Runs the network banner task on the UI thread; confirmSeatSelection calls it before applying
	 * a seat.
	 */
	protected final void showNetworkBanner() {
		runOnUiThread(new NetworkBannerRunnable(this));
	}

	protected void onSetup() {
	}

}
