/*
 * Runs the lobby screen for one game: it shows the game's rule tabs, gets the table list from the
 * server, and lays the tables out as rows in a horizontal scroll list. The lifecycle sets things
 * up in order. onCreate inflates the layout, autoLogin finds the views and builds the tabs, and
 * guestLogin attaches the click listeners. onStart then registers with the server connection and
 * calls loadRoomList. loadRoomList first draws the list cached in shared preferences and then asks
 * the server for a fresh one, which arrives in onResponse. setRoomList and renderRoomRows share
 * roomList under the activity's lock and post every view change through handler.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.customviews.ButtonVip;
import com.ixnevan.customviews.ProfilePanel;
import com.ixnevan.customviews.UserCashPanel_2;
import com.ixnevan.customviews.gallery.adapter.OptionAdapter;
import com.ixnevan.customviews.popup.TableHintPopup;
import com.ixnevan.customviews.v2.FilterPopupMenu;
import com.ixnevan.customviews.v2.LobbyFilterSeatView;
import com.ixnevan.customviews.v2.LobbyFilterView;
import com.ixnevan.customviews.v2.MGallery;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.GamePairItem;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LobbyActivity_v2 extends BaseLobby {

	View playNowButton;
	Button selectTableButton;
	HorizontalScrollView tableListScroll;
	LinearLayout tableListContainer;
	LinearLayout listContainer;
	View buyDetailPanel;
	TextView betDetailText;
	TextView buyDetailText;
	RelativeLayout tabLayout;
	

	
	MGallery gallery;
	FilterPopupMenu filterPanel;
	LobbyFilterView emptyTableFilter;
	LobbyFilterView fullTableFilter;
	LobbyFilterSeatView seatFilter;
	
	ActivityEntry gameItem;
	GamePairItem[] gameRules;
	Animation dialogShowAnim;
	// Chứa các biến về trạng thái lọc 
	boolean filterEmptyTables = true; // false: ẩn bàn trống
	boolean filterFullTables = true;
	/**
	 * -1 turns the seat filter off. Any other value must equal a non-card table's seat count
	 * (index 1 of its seat array) for that table to be shown.
	 */
	int filterSeat = -1;
	
	
	/**
	 * Index into gameRules and ruleViewIds for the active rule tab.
	 */
	int selectedGameIndex = 0;

	/**
	 * Only five tab views exist, so autoLogin needs gameRules to have at most five entries.
	 */
	final int ruleViewIds[] = { R.id.main_rule, R.id.rule1, R.id.rule2, R.id.rule3, R.id.rule4 };
	
	/**
	 * The latest table list, one JSONArray per table. setRoomList replaces it and renderRoomRows
	 * reads it.
	 */
	ArrayList<JSONArray> roomList = new ArrayList<JSONArray>();
	SharedPreferences prefs;
	/**
	 * The full cache key adds the hash of gameItem's current title. autoLogin and onCreate replace
	 * that title with the selected rule's key, so each rule gets its own cached list.
	 */
	private static final String roomPrefKey = "ib_" + "ib_game_table".hashCode() + "_"; 
	private View createTableButton;
	

	public LobbyActivity_v2() {
		firstLoad = true;
	}

	@Override
	public final void openActivity(ActivityEntry item) {
		// The item is ignored; the lobby only refreshes its game list on the UI thread.
		runOnUiThread(new RefreshGameListRunnable(this));
	}

	@Override
	public final void onArrayResponse(JSONArray rooms) {

	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		// Only SBI packets carry the table list; every other payload goes to the base lobby.
		if (!StringUtils.isEqual(response.payload, CommandCodes.SBI)) {
			// not the room list: the lobby's own answers (avatar, feedback)
			super.onResponse(response);
			return;
		}
		JSONArray roomList = response.getJsonArray("ok");
		// slowLoad is true only when nothing is cached yet for this game key, so the fade-in plays
		// on the first fetch. The cache is written after rendering, so the next response finds it.
		setRoomList(roomList,!prefs.contains(roomPrefKey+gameItem.getTitle().hashCode())); 

		prefs.edit().putString(roomPrefKey+gameItem.getTitle().hashCode(), roomList.toString()).commit();
	}

	@Override
	protected final void onAvatarStateChanged(boolean isAvatarReady) {
		super.onAvatarStateChanged(isAvatarReady);
		// The cash panel's sale-off state follows whether the avatar is ready.
		cashPanel.setSaleOff(isAvatarReady);
	}

	@Override
	public final void showErrorMessage(String error, int errorType) {
		super.showErrorMessage(error, errorType);
		// Any error also hides the loading indicator, so a failed join or fetch does not leave it
		// spinning.
		setLoadingVisible(false);
	}

	/**
	 * Default table size for card games. createTableView raises it to 5 for XAM, 9 for XOCDIA and
	 * 6 for MAUBINH3.
	 */
	final int quadSeatCount = 4;
	final int xocDiaSeatCount = 9;
	final int xamSeatCount = 5;
	String buyMoneyLabel = "";

	/**
	 * Splits non-card rooms into rows, starting a new row each time the bet string at index 1
	 * differs from the previous room's. Only consecutive rooms with the same bet share a row.
	 * Occupied rooms keep their arrival order at the front of each row. Each new empty room is
	 * inserted just after them, so empty rooms end up in reverse order.
	 */
	private static ArrayList<ArrayList<JSONArray>> groupRoomsIntoRows(ArrayList<JSONArray> roomList) throws JSONException {
		ArrayList<ArrayList<JSONArray>> res = new ArrayList<ArrayList<JSONArray>>();
		if (roomList.isEmpty())
			return res;
		ArrayList<JSONArray> rooms = new ArrayList<JSONArray>();
		String prevGroup = "";
		String currGroup;
		
		int numRoomsNonFull = 0;
		for (int i=0;;) {
			JSONArray room = roomList.get(i);
			currGroup = room.getString(1); // b: betCash

			// start/stop group
			if (!currGroup.equals(prevGroup)) {
				// The row being closed holds occupied rooms first, then empty ones. emptyIndex
				// starts at the empty count minus one, so the loop drops rooms from the end until
				// three empty ones remain. With 2 occupied and 6 empty rooms, emptyIndex goes 5,
				// 4, 3, which removes three and leaves 2 + 3.
				if (!rooms.isEmpty()) {
					// cắt bớt bàn trống ở cuối, giữ tối đa 3 bàn trống
					for (int emptyIndex = rooms.size() - 1 - numRoomsNonFull; emptyIndex > 2; --emptyIndex) {
						rooms.remove(rooms.size() - 1);
					}

					// kết thúc group
					res.add(rooms);
					rooms = new ArrayList<JSONArray>();
				}
				
				// reset non-full tables để tính cho nhóm phòng mới
				numRoomsNonFull = 0;
			}

			prevGroup = currGroup;
			// thêm phòng có người lên trước, bàn trống ra sau
			rooms.add(numRoomsNonFull, room);
			if (room.getJSONArray(3).getInt(0) > 0) // seat[0]: số người đang chơi
				++numRoomsNonFull; // bàn có người

			// The loop has no condition; it stops after the last index. The emptiness check above
			// keeps get(0) in range.
			if (++i >= roomList.size())
				break;
		}
		
		// The last group never meets a change of bet, so it is trimmed and added here with the
		// same three-empty limit.
		if (!rooms.isEmpty()) {
			// cắt bớt bàn trống ở cuối, giữ tối đa 3 bàn trống
			for (int emptyIndex = rooms.size() - 1 - numRoomsNonFull; emptyIndex > 2; --emptyIndex) {
				rooms.remove(rooms.size() - 1);
			}
			
			// đóng list phòng cho bet hiện tại
			res.add(rooms);
		}
		
		return res;
	}

	// game bài: nhóm phòng theo mức cược ở ni[3], số người ở ni[1]
	private static ArrayList<ArrayList<JSONArray>> groupCardRoomsIntoRows(ArrayList<JSONArray> roomList) throws JSONException {
		ArrayList<ArrayList<JSONArray>> res = new ArrayList<ArrayList<JSONArray>>();
		if (roomList.isEmpty())
			return res;
		ArrayList<JSONArray> rooms = new ArrayList<JSONArray>();
		String prevGroup = "";
		String currGroup;

		int numRoomsNonFull = 0;
		for (int i=0;;) {
			JSONArray room = roomList.get(i);
			currGroup = room.getString(3);

			if (!currGroup.equals(prevGroup)) {
				if (!rooms.isEmpty()) {
					// cắt bớt bàn trống ở cuối, giữ tối đa 3 bàn trống
					for (int emptyIndex = rooms.size() - 1 - numRoomsNonFull; emptyIndex > 2; --emptyIndex) {
						rooms.remove(rooms.size() - 1);
					}
					res.add(rooms);
					rooms = new ArrayList<JSONArray>();
				}
				numRoomsNonFull = 0;
			}

			prevGroup = currGroup;
			// thêm phòng có người lên trước, bàn trống ra sau
			rooms.add(numRoomsNonFull, room);
			if (room.getInt(1) > 0)
				++numRoomsNonFull; // bàn có người

			if (++i >= roomList.size())
				break;
		}

		if (!rooms.isEmpty()) {
			for (int emptyIndex = rooms.size() - 1 - numRoomsNonFull; emptyIndex > 2; --emptyIndex) {
				rooms.remove(rooms.size() - 1);
			}
			res.add(rooms);
		}

		return res;
	}

	/**
	 * betCash is the bet label of the selected gallery tab, or null for no tab filter. With null,
	 * rooms are grouped into rows by bet. Otherwise every room goes into one row and
	 * createTableView drops those with a different bet. Views are built on the calling thread, and
	 * every change to the view tree goes through handler.post.
	 */
	private synchronized void renderRoomRows(int seatFilter, boolean showEmpty, boolean showFull, String betCash, final boolean slowLoad) throws JSONException {
        OptionAdapter galleryAdapter = (OptionAdapter) gallery.getAdapter();

        ArrayList<ArrayList<JSONArray>> rooms;
        if (betCash == null) { //ko phải đang lọc theo tab
        	if (isCardGame()) {
        		rooms = groupCardRoomsIntoRows(roomList);
        	} else {
        		// nhóm phòng theo betCash
        		rooms = groupRoomsIntoRows(roomList);
        	}
        } else {
        	// đang lọc theo tab: đưa toàn bộ room vào 1 row
        	rooms = new ArrayList<ArrayList<JSONArray>>();
        	rooms.add(roomList);
        }
		handler.post(new ShowLobbyListRunnable(this, false));
		handler.post(new Runnable() {
			public void run() {
				// setup general		
				selectTableButton.setVisibility(roomList.size() < 10 ? View.GONE : View.VISIBLE);
				tableListScroll.setVisibility(View.VISIBLE);
				tableListScroll.clearAnimation();
				if (slowLoad) {
                    Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                    animationFadeIn.setStartOffset(400);
					tableListScroll.startAnimation(animationFadeIn);
				}
			}
		});
		if (!roomList.isEmpty()) {
			boolean selected = false;
			// Each row is a vertical layout holding two horizontal lists, leftList and rightList.
			// Tables go into them through the runnables, which get the running count of tables
			// already placed.
			for (int i = 0; i < rooms.size(); i++) {
			    // mỗi nhóm cược là 1 row
				int allTableCount = 0;
				ArrayList<JSONArray> currRow = rooms.get(i);
				int leftChildCount = 0;
				int currentRoomIdx = -1;
				final LinearLayout.LayoutParams lllLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				final LinearLayout horizontalList = new LinearLayout(getApplicationContext());
				int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
				horizontalList.setPadding(padding, 0, padding, 0);
				horizontalList.setOrientation(LinearLayout.VERTICAL);
				horizontalList.setLayoutParams(lllLayout);
				final LinearLayout leftList = new LinearLayout(getApplicationContext());
				leftList.setLayoutParams(lllLayout);
				final LinearLayout rightList = new LinearLayout(getApplicationContext());
				rightList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				((LinearLayout.LayoutParams) rightList.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
				
				horizontalList.addView(leftList);
				horizontalList.addView(rightList);
				for (int j = 0; j < currRow.size(); j++) {
                    // createTableView also adds a bet label and a sub-label to the gallery adapter
                    // for every room it is given, before any filter is checked. Filtered rooms and
                    // the padding copies below therefore call the adapter too.
                    View tableView = createTableView(currRow.get(j), seatFilter, showEmpty, showFull, betCash, galleryAdapter, selected);
                    if (tableView != null) {
                        final View tv = tableView;
                        handler.post(new AddAlternatingItemRunnable(this, leftChildCount, leftList, tv, rightList));
                        currentRoomIdx = j;
                        leftChildCount++;
                        allTableCount++;
                    }
				}
				if (betCash == null) { //ko phải loc theo label trong tab
					// An odd table count in a bet row is evened out. A second view of the last
					// shown room goes into rightList; with the same arguments, createTableView
					// returns a view again.
					if (leftChildCount % 2 != 0 && currentRoomIdx != -1) {
						// số bàn lẻ: thêm lại bàn cuối cho đủ cặp
						View tableView = createTableView(currRow.get(currentRoomIdx), seatFilter, showEmpty, showFull, betCash, galleryAdapter, selected);
						final View tv = tableView;
						leftChildCount++;
						allTableCount++;
						handler.post(new AddLeftItemRunnable(this, rightList, tv));
					}

				} else { //loc theo label trong tab group
					// In a tab-filtered row with empty tables shown, the row is padded to 10
					// tables with copies of the last shown room. With 4 shown, 6 copies are added.
					int minCountInRow = 10;
                    if (!showEmpty) {
                        // With empty tables hidden, a single table gets an invisible placeholder
                        // in rightList instead.
                        if (leftChildCount == 1) {
                            View tableView = (View) View.inflate(getApplicationContext(), R.layout.view_lobby_table, null);
                            tableView.setVisibility(View.INVISIBLE);
                            final View tv = tableView;
                            handler.post(new AddItemToListRunnable(this, rightList, tv));
                        }
                    } else if (leftChildCount < minCountInRow) {
                        if (currentRoomIdx != -1) {
                            int add = minCountInRow - leftChildCount;
                            for (int j = 0; j < add; j++) {

                                View tableView = createTableView(currRow.get(currentRoomIdx), seatFilter, showEmpty, showFull, betCash, galleryAdapter, selected);
								final View tv = tableView;
                                handler.post(new AddAlternatingItemRunnable2(this, leftChildCount, leftList, tv, rightList));
                                leftChildCount++;
                                allTableCount++;
                            }
                        }
                    }

				}
				// Add row
				if (allTableCount != 0)
				{
                    final LinearLayout hl = horizontalList;
                    // last is true only for the final group, even when later groups were skipped
                    // because they had no tables.
                    final boolean last = i >= rooms.size() - 1;
                    handler.post(new AddTabRunnable(this, hl, last));
                }
				// đổi màu xen kẽ giữa các row có bàn
				if (allTableCount != 0)
					selected = !selected;
			}
			
			handler.post(new NotifyAdapterRunnable(this, galleryAdapter));
		}
	}

	// hiện popup của gallery tại view
	static void showTableHint(LobbyActivity_v2 activity, View view) {
		TableHintPopup popup = new TableHintPopup(activity.getApplicationContext());
		popup.prepare();
		popup.setContainer(activity.gallery);
		popup.showAt(view);
	}
	
	/**
	 * ni is one room array. The card-game branch filters on players == 0 and players == maxSeat
	 * and ignores the seat filter. The other branch reads the seat array and applies all three
	 * filters. A null return means the room is filtered out. For card games stake stays 0, and
	 * that value is passed to the click listener.
	 */
	private View createTableView(JSONArray ni, int filterSeat, boolean showEmpty, boolean showFull, String betCash, OptionAdapter galleryAdapter, boolean selected) throws JSONException {
        // game bài: [0: id bàn, 1: số người, 3: mức cược, 5: khoá, 6: nhãn phụ]; game khác: [0: id bàn, 1: mức cược, 2: nhãn phụ, 3: [số người, số ghế]]
        String tableName = ni.getString(0);
        String betValue;
        boolean lock;
        Spanned seat;
        int maxSeat;
        float alphaBg;
        long stake = 0;
        // A pixel size divided by density gives a value in density-independent units, which
        // setTextSize reads as sp.
        int labelSize = (int) (getResources().getDimensionPixelSize(R.dimen.lobby_label_size) / getResources().getDisplayMetrics().density);
		int btnBet_visibility = View.VISIBLE;
        if (betCash != null) {
			// Inside a tab filter the row shows one bet, so each table's bet label is hidden but
			// keeps its space.
			btnBet_visibility = View.INVISIBLE;
        }
        if (isCardGame()) {
          maxSeat = quadSeatCount;
          if (gameItem.getTitle().equals("XAM")) maxSeat = xamSeatCount;
          else if (gameItem.getTitle().equals("XOCDIA")) maxSeat = xocDiaSeatCount;
          else if (gameItem.getTitle().equals("MAUBINH3")) maxSeat = 6;        
          // Produces "players/max" with the player count in yellow and the maximum in white, for
          // example 3/4.
          seat = Html.fromHtml("<font color=\"#ffff00\">" + ni.getInt(1) + "</font><font color=\"#ffffff\">/" + maxSeat + "</font>");
          betValue = ni.getString(3);
          lock = ni.getBoolean(5);
          String maxSmall = ni.getString(6);
          galleryAdapter.addBetLabel(betValue);
          galleryAdapter.addSubLabel("\u2265" + maxSmall);
          if (!showEmpty && ni.getInt(1) == 0) return null;
          else if (!showFull && ni.getInt(1) == maxSeat) return null;
          else if (ni.getInt(1) == maxSeat) {  // count curr_user==max_user
        	  alphaBg = 0.6f;
          } else {
			  alphaBg = 1.0f;
              labelSize = (int) (getResources().getDimension(R.dimen.lobby_label_size_large) / getResources().getDisplayMetrics().density);
          }
        } else {
			betValue = ni.getString(1) + " $";
			// optLong parses a numeric string and falls back to 0. The label above gets " $"
			// appended; the stake does not.
			stake = ni.optLong(1);
			galleryAdapter.addBetLabel(betValue);
			galleryAdapter.addSubLabel(ni.getString(2));
			JSONArray seatInfo = ni.getJSONArray(3);
			if (filterSeat != -1 && seatInfo.getInt(1) != filterSeat) return null;
			else if (!showEmpty && seatInfo.getInt(0) == 0) return null;
			else if (!showFull && seatInfo.getInt(1) == seatInfo.getInt(0)) return null;
			lock = false;
			seat = Html.fromHtml("<font color=\"#ffff00\">" + seatInfo.getInt(0) + "</font><font color=\"#ffffff\">/" + seatInfo.getInt(1) + "</font>");
			if (seatInfo.getInt(0) == seatInfo.getInt(1)) { // bàn đầy
				alphaBg = 0.6f;
			} else { // bàn còn chỗ, chữ lớn hơn
				alphaBg = 1.0f;
	            labelSize = (int) (getResources().getDimensionPixelSize(R.dimen.lobby_label_size_large) / getResources().getDisplayMetrics().density);
			}
		}
        // The compared label includes the " $" suffix for non-card games. setRoomList only passes
        // a betCash that contains "$".
        if (betCash != null && !betValue.equals(betCash)) return null;
        View table = (View) View.inflate(getApplicationContext(), R.layout.view_lobby_table, null);
        table.findViewById(R.id.lobby_table_bet).setVisibility(btnBet_visibility);
        ImageView bg_table = (ImageView) table.findViewById(R.id.bg_table);
        // Any error from setting the alpha is swallowed, so the table still shows at its default
        // opacity.
        try {
            bg_table.setAlpha(alphaBg);
        } catch (Throwable e) {
        }
        TextView seat_state = (TextView) table.findViewById(R.id.seat_state);
        seat_state.setTextSize(labelSize);
        seat_state.setText(seat);
        table.findViewById(R.id.seat_max).setVisibility(View.GONE);
        TextView btnBet = (TextView)table.findViewById(R.id.lobby_table_bet);
        btnBet.setText(betValue);
        btnBet.setSelected(selected);
		// A dark text color is used on selected bet buttons in alternating rows.
		if (selected) btnBet.setTextColor(0xff333333);
		if (lock) table.findViewById(R.id.lock_state).setVisibility(View.VISIBLE);
		
        table.setOnClickListener(new JoinTableClickListener(this, tableName, stake));
        return table;
	}

	private synchronized void setRoomList(JSONArray roomList, boolean slowLoad) throws JSONException {
		// renderRow is true only when the previous list was empty, so the bet detail runnable is
		// posted on the first fill only.
		boolean renderRow = this.roomList.isEmpty();
		this.roomList.clear();
		for (int i = 0; i < roomList.length(); i++) 
			this.roomList.add(roomList.getJSONArray(i));
		String pos = null;
		try {
			// Any failure, including a null label that makes indexOf throw, leaves pos null. The
			// room list is then drawn without a tab filter.
			pos = ((OptionAdapter)gallery.getAdapter()).getBetLabel(gallery.getSelectedItemPosition());
			if (pos.indexOf("$") == -1)
				pos = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		renderRoomRows(this.filterSeat, this.filterEmptyTables, this.filterFullTables, pos, slowLoad);
        if (renderRow)
		    handler.post(new ShowBetDetailRunnable(this));
	}
	
	CountDownTimer hideViewTimer = new HideViewCountdownTimer(this);

	@Override
	public void startActivity (Intent intent) {
		setLoadingVisible(false);
		super.startActivity(intent);
	}

	private boolean isCardGame() {
		// These ten titles use the card-game room layout, with the bet at index 3 and the player
		// count at index 1.
		return gameItem.getTitle().equals("PHOM") || gameItem.getTitle().equals("TIENLEN_NAM")
				|| gameItem.getTitle().equals("TIENLEN_BAC") || gameItem.getTitle().equals("TLMN_DEMLA")
				|| gameItem.getTitle().equals("TLMB_DEMLA") || gameItem.getTitle().equals("XAM")
				|| gameItem.getTitle().equals("MAUBINH")    || gameItem.getTitle().equals("BIG2")
				|| gameItem.getTitle().equals("XOCDIA")		|| gameItem.getTitle().equals("MAUBINH3");
	}
	
	private String currentRule = "";
	protected final void onJoinTableResult(JsonObjectPacket ok) {
		try {
			JSONArray room = ok.getJsonArray("ok");
			// Index 3 of the join answer is passed as the game type and index 0 as the table id.
			// The request asks for seat -1, mode 2 and stake 0.
			currentRule = room.getString(3);

            requestWithDialog(currentRule, room.getString(0), -1, true, 2, 0);
        } catch (JSONException je) {
		}
	}

	/**
	 * Ask the server to join the table; the game screen opens on the answer.
	 */
	final void requestWithDialog(String gameType, String tableId, int seat, boolean showLoading, int mode, long stake) {
		// The loading indicator stays up until startActivity or showErrorMessage hides it.
		if (showLoading) {
			setLoadingVisible(true);
		}
		ServerRequests.sendProfileRequest(new JoinTableCallback(this, gameType, tableId, stake), gameType, tableId, seat, mode);
	}

	/**
	 * The gallery has its size: its items can be laid out.
	 */
	final void onGalleryMeasured() {
		// firstLoad starts true in the constructor and is cleared once the gallery has been laid
		// out.
		firstLoad = false;
		((OptionAdapter) gallery.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public final void autoLogin() {
		super.autoLogin();

		this.tabLayout = (RelativeLayout) this.findViewById(R.id.tab_lobby);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		// gameItem comes from the launching intent. Without extras, no tabs are built and gameItem
		// stays unset.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.gameItem = (ActivityEntry) bundle.getSerializable("com.iwin.homegalleryitem.id");
		
			// Set a game rule tab
			gameRules = GameConfigManager.getInstance().getData(this.gameItem.getTitle());
			
			// Tabs share the screen width minus 100dp. The tab margin is taken as a positive value
			// and added once for each gap between tabs. With 1080px free, 4 rules and a 10px
			// margin, each tab is (1080 + 30) / 4 = 277px. Two rules or fewer still use a third of
			// the width.
			int tabWidth = displaymetrics.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displaymetrics);
			float tabMarginLeft = Math.abs(getResources().getDimension(R.dimen.lobby_tab_margin));
			tabWidth = gameRules.length <= 2 ? (int)((tabWidth + tabMarginLeft * (gameRules.length - 1)) / 3) : (int)((tabWidth + tabMarginLeft * (gameRules.length - 1)) / gameRules.length);
			for (int j = 0; j < gameRules.length; j++) {
				TextView v = (TextView) tabLayout.findViewById(ruleViewIds[j]);
				// Unselected tabs are drawn in half-transparent white. The selected tab renames
				// gameItem to its rule key, which all later requests and cache keys then use.
				if (j != this.selectedGameIndex)
					v.setTextColor(0x80ffffff);
				else
					this.gameItem.setTitle(this.gameRules[j].getFirst());
				v.setOnClickListener(new GameRuleClickListener(this, j));
				v.setVisibility(View.VISIBLE);
				v.setText(this.gameRules[j].getSecond());
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams(); 
				params.width = tabWidth;
				v.setLayoutParams(params);
			}

			View selectedTab = tabLayout.findViewById(ruleViewIds[this.selectedGameIndex]);
			selectedTab.setSelected(true);
			// bringToFront puts the selected tab above its overlapping neighbours.
			selectedTab.bringToFront();
		} // end set game rule tab

		this.profilePanel = (ProfilePanel) this.findViewById(R.id.layout_profile);
		this.vipButton = (ButtonVip) this.findViewById(R.id.layout_vip);
		this.cashPanel = (UserCashPanel_2) this.findViewById(R.id.cashinfo);

		this.profilePanel.setHighlighted(false);
        this.vipButton.setVipBackground();

		this.playNowButton = this.findViewById(R.id.btn_playnow);
		this.createTableButton = this.findViewById(R.id.btn_create_table);
		this.selectTableButton = (Button) this.findViewById(R.id.btn_select_table);
		this.tableListScroll = (HorizontalScrollView) this.findViewById(R.id.list_table);
		this.tableListContainer = (LinearLayout) this.findViewById(R.id.scroll_list_table);
		this.buyDetailPanel = this.findViewById(R.id.money_buy_follow_bet);
		this.buyDetailText = (TextView) this.buyDetailPanel.findViewById(R.id.buy_detail);
		this.betDetailText = (TextView) this.buyDetailPanel.findViewById(R.id.bet_detail);
		this.buyDetailText.setText(getString(R.string.buy_money) + getString(R.string.lobby_tablestate_all));
		this.gallery = (MGallery) this.findViewById(R.id.lobby_slider_bar);
		this.gallery.setAdapter(new OptionAdapter(getApplicationContext()));
		this.gallery.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
		((AnimationDrawable) this.findViewById(R.id.footer).getBackground()).start();
	}
	
	protected final void saveFilterPrefs() {
		// Mode 0 is MODE_PRIVATE. Filters are stored in a separate preferences file per game
		// title.
		SharedPreferences perf = getSharedPreferences("filter_table_" + gameItem.getTitle(), 0);
		SharedPreferences.Editor edit = perf.edit();
		edit.putInt("flag_filter_seat", filterSeat);
		edit.putBoolean("flag_filter_table_empty", filterEmptyTables);
		edit.putBoolean("flag_filter_table_full", filterFullTables);
		edit.commit();
	}
	
	protected final void loadFilterPrefs() {
		SharedPreferences perf = getSharedPreferences("filter_table_" + gameItem.getTitle(), 0);
		// Defaults are no seat filter, with both empty and full tables shown.
		filterSeat = perf.getInt("flag_filter_seat", -1);
		filterEmptyTables = perf.getBoolean("flag_filter_table_empty", true);
		filterFullTables = perf.getBoolean("flag_filter_table_full", true);
	}
		
	/// handle event
	@Override
	public final void guestLogin() {
		super.guestLogin();
		
		// guestLogin must run after autoLogin, because these views are looked up there.
		this.playNowButton.setOnClickListener(new PlayNowClickListener(this));
		
		this.createTableButton.setOnClickListener(new CreateTableClickListener(this));
		
        this.selectTableButton.setOnClickListener(new ToggleFilterClickListener(this));
        this.gallery.setOnItemClickListener(new  LobbyItemClickListener(this));
	}

	@Override
	protected final void onLobbyReady() {
	}


	/**
	 * filterPanel must already be set before either setup method runs. This one puts the seat
	 * picker before the two toggles and uses a dismiss callback that also receives the seat item.
	 */
	final void setupSeatFilterViews() {
		seatFilter = new LobbyFilterSeatView(getApplicationContext());
		seatFilter.setSelectedSeat(filterSeat);
		filterPanel.addItem(
				seatFilter);

		emptyTableFilter = new LobbyFilterView(getApplicationContext());
		emptyTableFilter.setName(getString(R.string.lobby_filter_table_empty));
		emptyTableFilter.setOn(filterEmptyTables);
		filterPanel.addItem(
				emptyTableFilter);

		fullTableFilter = new LobbyFilterView(
				getApplicationContext());
		fullTableFilter.setName(getString(R.string.lobby_filter_table_full));
		fullTableFilter.setOn(filterFullTables);
		filterPanel.addItem(
				fullTableFilter);
		filterPanel.setDismissCallback(new LobbyToggleWithItemCallback(this));
	}

	final void setupFilterViews() {
		emptyTableFilter = new LobbyFilterView(getApplicationContext());
		emptyTableFilter.setName(getString(R.string.lobby_filter_table_empty));
		emptyTableFilter.setOn(filterEmptyTables);
		filterPanel.addItem(
				emptyTableFilter);

		fullTableFilter = new LobbyFilterView(
				getApplicationContext());
		fullTableFilter.setName(getString(R.string.lobby_filter_table_full));
		fullTableFilter.setOn(filterFullTables);
		filterPanel.addItem(
				fullTableFilter);
		filterPanel.setDismissCallback(new LobbyToggleCallback(this));
	}



	/**
	 * A JSONException skips the request silently, but the play-now button is still disabled.
	 */
	final void requestTableList() {
		try {
			setLoadingVisible(true);
			ServerRequests.sendStringIntRequest(
					new LobbyResultCallback(
							this),
					gameItem.getTitle(), app.getCurrentUser().name);
		} catch (JSONException je) {
		}
		playNowButton.setEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before autoLogin looks up views, and guestLogin then wires
		// listeners to them.
		setContentView(R.layout.layout_lobby);
		autoLogin();
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.gameItem = (ActivityEntry) bundle.getSerializable("com.iwin.homegalleryitem.id");
			// Set a game rule tab
			gameRules = GameConfigManager.getInstance().getData(gameItem.getTitle()); 
			// With a single rule, its name is written into the first tab.
			if (gameRules.length == 1) {
				TextView txt = (TextView) tabLayout.findViewById(ruleViewIds[0]);
				txt.setText(this.gameRules[0].getSecond());
			}
			if (gameRules.length > 0)
				this.gameItem.setTitle(this.gameRules[this.selectedGameIndex].getFirst());
			Logger.debug("Lobby_v2", "----------------Flurry Log GameRule --------------: game: " + this.gameItem.getSubtitle() + ", rule: " + this.gameRules[this.selectedGameIndex].getSecond());
			Map<String, String> articleParams = new HashMap<String, String>();
			articleParams.put(this.gameItem.getSubtitle(),  this.gameRules[this.selectedGameIndex].getSecond());
			com.flurry.android.t.a("game", articleParams);
			
			
			
			// Filters are loaded only after the title has been switched to the rule key, so they
			// are read from that rule's preferences file.
			loadFilterPrefs();
			buyMoneyLabel = getString(R.string.buy_money);
			dialogShowAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_show);
		} 
		guestLogin();
		// prefs is assigned last here, before onStart, which reads it in loadRoomList.
		prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both timers are cancelled so no countdown runs after the activity is gone, and the
		// current filters are then saved.
		if (hideViewTimer != null) {
			hideViewTimer.cancel();
		}
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		saveFilterPrefs();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// The activity is detached from the connection while paused; onStart attaches it again
		// only if the connection is up.
		ServerConnection.getInstance().setActivity(null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (ServerConnection.getInstance().isConnected()) {
			ServerConnection.getInstance().setActivity(this);
            // The table list stays hidden behind the loading view until renderRoomRows shows it
            // again.
            this.tableListScroll.setVisibility(View.GONE);
            findViewById(R.id.lobby_loading).setVisibility(View.VISIBLE);
            loadRoomList();
		}
	}

    boolean firstLoad;
    CountDownTimer pollTimer = new RefreshCountdownTimer(this);
    /**
     * The cached list for the current game key is drawn first with the fade-in, then a fresh
     * request is sent. The earlier session listener is removed first so repeated loads do not
     * stack listeners on the connection.
     */
    protected final void loadRoomList() {

		String gameData = prefs.getString(roomPrefKey+gameItem.getTitle().hashCode(), "");
		if (gameData != null && gameData.length()>0) {
			try {
				setRoomList(new JSONArray(gameData), true);
			} catch (JSONException je) {
				Logger.error("Lobby_v2", je.getMessage(), je);
			}
		}


		try {
			if (sessionListener != null) {
				ServerConnection.getInstance().removeListener(sessionListener);
			}
			sessionListener = new LobbyErrorCallback(this);
            ServerRequests.sendStringOneRequest(sessionListener, gameItem.getTitle());
        } catch (JSONException je) {
            Logger.error(getClass().getName(),
                    "Error@updateRoomList:" + je.getMessage(), je);
        }
	}

	@Override
	public final void attachSession() {
		super.attachSession();
		// Runs once a session is attached, so the room list loads even when onStart found no
		// connection.
		loadRoomList();
	}


}
