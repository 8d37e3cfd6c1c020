/*
 * Shows the signed-in user's friends in a filterable list and lets the user send chips or gifts to
 * them or import phone contacts. The `mode` intent extra picks the setup: mode 0 filters locally
 * by status and search text, mode 1 re-queries the server whenever its filter changes, and mode 2
 * hides the filter and reuses a static cache. Every load path, whether the request callbacks,
 * `onResponse` or `onFriendsReceived`, ends in `showFriends`, which refills the adapter and hides
 * the loading view that `showLoadingState` turned on. Picture URLs from loaded friends are also
 * written into `MainActivity.myFriendIds`, keyed as `userId-profileId`.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.LobbySidebarButton;
import com.ixnevan.customviews.SpinnerModel;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.games.data.ProfileData;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.FriendRequests;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.FriendEntry;
import com.ixnevan.us.adapter.FriendListAdapter;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.contacts.ContactImportTask;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Friend list activity class
 */

public class FriendListActivity extends BaseActivityOutGame {

    /**
     * These markers are the first part of the filter string that `applyFilter` builds, so the
     * adapter's filter must recognise these exact values to tell the status filter apart from the
     * search text.
     */
    public final static CharSequence FILTER_PREFIX_ALL = "__FILTER_PREFIX_ALL__";
    public final static CharSequence FILTER_PREFIX_ONLINE = "__FILTER_PREFIX_ONLINE__";
    public final static CharSequence FILTER_PREFIX_OFFLINE = "__FILTER_PREFIX_OFFLINE__";
    public final static CharSequence FILTER_PREFIX_PLAYING = "__FILTER_PREFIX_PLAYING__";
    /**
     * Static cache shared by every instance of this screen. `showFriends` sets it only while it is
     * null and only with a non-empty list, so later lists do not replace it. The contact import
     * clears it so the next load can fill it again. When it is non-null, `onResume` skips the
     * loading state and mode 2 shows it without a request.
     */
    public static Vector<FriendData> cachedFriends = null;

    EditText searchInput;
    LinearLayout loadingView;
    TextView emptyMessageView;
    ImageButton clearButton;
    ImageView searchIcon;
    private ListView friendListView;
    ButtonSpinner filterSpinner;
    private LobbySidebarButton sendChipButton;
    private LobbySidebarButton sendGiftButton;
    private LobbySidebarButton importFriendButton;
    CountDownTimer countDownTimer;
    FriendListAdapter friendAdapter;
    private TextView titleView;
    private PendingIntent smsPendingIntent;
    BroadcastReceiver smsDeliveredReceiver;
    /**
     * Restored on the spinner after each refill. It is assigned only in mode 1, where it is the
     * online entry; in other modes it stays null.
     */
    SpinnerModel.BackMenuItem selectedFilter;

    /**
     * Read from the intent extras in `onCreate`. `Bundle.getInt` returns 0 when the key is absent,
     * so a missing extra gives mode 0.
     */
    public int mode = 0;

    /**
     * Built while the activity is being constructed on the main thread, so it is bound to that
     * thread's looper. Runnables posted to it from `onResponse` and `onFriendsReceived` therefore
     * touch views on the UI thread.
     */
    Handler handler3 = new Handler();
    /**
     * Stays -1 only when the intent has no extras; with extras but no such key, `getInt` yields 0.
     */
    int position = -1;
    /**
     * Replaced by the intent extra when extras exist, and `Bundle.getString` gives null if that
     * key is missing.
     */
    String smsFormat = "";

    // filter text is "<prefix>@@@<search text>"
    private void applyFilter(CharSequence prefix, String text) {
        // For example, prefix `FILTER_PREFIX_ONLINE` and text "an" produce
        // `__FILTER_PREFIX_ONLINE__@@@an`. An empty search still sends the prefix and separator.
        friendAdapter.getFilter().filter(prefix + "@@@" + text);
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the selected entry's id to a prefix. A null selection, id 0, or the mode 1 id 4 all
     * fall through to `FILTER_PREFIX_ALL`. The search watcher uses it so typing keeps the current
     * status filter.
     */
    private CharSequence currentFilterPrefix() {
        if (filterSpinner.getSelectedItem() == null) {
            return FILTER_PREFIX_ALL;
        }
        if (filterSpinner.getSelectedItem().getId() == 1) {
            return FILTER_PREFIX_ONLINE;
        }
        if (filterSpinner.getSelectedItem().getId() == 2) {
            return FILTER_PREFIX_OFFLINE;
        }
        if (filterSpinner.getSelectedItem().getId() == 3) {
            return FILTER_PREFIX_PLAYING;
        }
        return FILTER_PREFIX_ALL;
    }

    private void showFriends(Vector<FriendData> friends) {

        // Only the first non-empty list is cached; a null or empty result never overwrites or
        // creates the cache.
        if (cachedFriends == null && friends != null && !friends.isEmpty()) {
            cachedFriends = friends;
        }

        filterSpinner.setEnabled(true);
        searchInput.setEnabled(true);
        if (friends == null || friends.isEmpty()) {

            // Visibility is checked before the loading view is hidden below. An empty result that
            // arrives while loading is shown just hides the loading view, without the message. The
            // message appears only if loading was already hidden. On this branch the adapter is
            // not cleared, so any existing rows stay.
            if (loadingView.getVisibility() == View.GONE) {

                emptyMessageView.setText(getString(com.ixnevan.ui.R.string.friendlist_empty_message));
                emptyMessageView.setVisibility(View.VISIBLE);

            }
            loadingView.setVisibility(View.GONE);

        } else {
            // Rows are rebuilt from scratch in list order. The empty message is not touched here;
            // `showLoadingState` is what hides it.
            friendAdapter.clear();
            for (int a = 0; a < friends.size(); a++) {
                friendAdapter.addItem(friends.elementAt(a));
            }
            friendAdapter.notifyDataSetChanged();

            loadingView.setVisibility(View.GONE);
        }

        // Reapplies the remembered filter entry after the refill.
        filterSpinner.setSelectedItem(selectedFilter);
    }

    /**
     * Works like `showFriends` for an array of entries, with two differences: the empty message is
     * shown whether or not loading was visible, and `entries` must be non-null because its length
     * is read directly. With `selectFirst` set, the first spinner entry is selected instead of the
     * remembered one.
     */
    private void showEntries(FriendEntry[] entries, boolean selectFirst) {
        filterSpinner.setEnabled(true);
        searchInput.setEnabled(true);
        loadingView.setVisibility(View.GONE);
        if (entries.length == 0) {
            emptyMessageView.setVisibility(View.VISIBLE);
            emptyMessageView.setText(getString(com.ixnevan.ui.R.string.friendlist_empty_message));
        } else {
            friendAdapter.clear();
            for (int a = 0; a < entries.length; a++) {
                friendAdapter.addEntry(entries[a]);
            }
            friendAdapter.notifyDataSetChanged();
        }
        if (selectFirst) {
            filterSpinner.setSelectedIndex(0, true);
        } else {
            filterSpinner.setSelectedItem(selectedFilter);
        }
    }

    /**
     * Callback for the mode 1 server queries made from the spinner and from `onResume`. The packet
     * goes through the base class handler first. Only a packet whose code is `CommandCodes.GME`,
     * received while in mode 1, changes the list; any other code is ignored. A JSON error is only
     * printed, so the loading view stays visible.
     */
    ResponseCallback responseCallback = new ResponseCallback() {

        @Override
        public void responseReceived(final JsonObjectPacket packet) {
            if (packet != null) {
                try {
                    FriendListActivity.super.onResponse(packet);
                    switch (packet.getString("code")) {
                        case CommandCodes.GME:
                            if (mode == 1) {
                                Vector<FriendData> friends = FriendData.parseFromJsonArray(packet.getJsonArray("f"));
                                // After a removal, `i` is stepped back so the element that shifted
                                // into slot `i` is checked too. For [A, B, C] where A and B lack
                                // both ids: A is removed, `i` returns to 0, B is removed, and C at
                                // index 0 is kept.
                                for (int i = 0; i < friends.size(); i++) {
                                    FriendData friend = friends.get(i);
                                    // drop friends that have neither a social id nor an e-mail
                                    if ((friend.socialId == null || "null".equals(friend.socialId) || "".equals(friend.socialId)) && (friend.profile.email == null || "null".equals(friend.profile.email) || "".equals(friend.profile.email))) {
                                        friends.remove(i);
                                        i--;
                                    }
                                }
                                showFriends(friends);
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Requests the friend list and displays it. Only a packet whose payload equals
     * `CommandCodes.FRE` is handled, with friends read from its "ok" array. A null packet, a null
     * parse result, or a JSON error all lead to `showFriends(null)`, which shows the empty state.
     * A packet with any other payload leaves the screen unchanged.
     */
    final void loadFriends() {
        FriendRequests.requestFriendList(new ResponseCallback() {

            @Override
            public void responseReceived(final JsonObjectPacket packet) {
                if (packet != null) {
                    try {
                        FriendListActivity.super.onResponse(packet);
                        if (StringUtils.isEqual(packet.payload, CommandCodes.FRE)) {
                            JSONArray friendsJson = packet.getJsonArray("ok");

                            Vector<FriendData> friends = FriendData.parseFromJsonArray(friendsJson);
                            if (friends != null) {
                                for (FriendData friend : friends) {
                                    if (friend.profile != null) {
                                        // Writes happen only when the shared map exists. For
                                        // userId 42 with profile id 7, the key is "42-7".
                                        if (friend.profile.pictureUrl != null && MainActivity.myFriendIds != null) {
                                            MainActivity.myFriendIds.put(friend.userId + "-" + friend.profile.id, friend.profile.pictureUrl);
                                        }
                                    }
                                }
                                // Set after every parsed list, even when no entries were written
                                // to the map.
                                MainActivity.myFriendIds_written = true;
                                showFriends(friends);
                            } else {
                                showFriends(null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        showFriends(null);
                    }

                } else {
                    showFriends(null);
                }
            }

        });

    }

    /**
     * Hiện trạng thái loading.
     */
    final void showLoadingState() {
        // Clears the rows and disables the spinner and the search field. They stay disabled until
        // `showFriends` or `showEntries` re-enables them.
        friendAdapter.clear();
        friendAdapter.notifyDataSetChanged();
        filterSpinner.setEnabled(false);
        searchInput.setEnabled(false);
        loadingView.setVisibility(View.VISIBLE);
        emptyMessageView.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog without showing it; the import button's handler calls `show`. Accept
     * dismisses it and starts the contact import through `goToLogin`; decline only dismisses.
     */
    private Dialog createImportConfirmDialog() {
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle(getString(com.ixnevan.ui.R.string.general_confirm));
        dialog.setMessage(getString(com.ixnevan.ui.R.string.import_contactlist_confirm));
        dialog.setPositiveButton(getString(com.ixnevan.ui.R.string.general_accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface iface, final int which) {
                        iface.dismiss();
                        goToLogin();
                    }
                });
        dialog.setNegativeButton(getString(com.ixnevan.ui.R.string.general_decline),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface iface, final int which) {
                        iface.dismiss();
                    }
                });
        return dialog.buildLinearDialog();
    }

    protected final void showSendChipConfirm(final ProfileData profile) {
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle(getString(com.ixnevan.ui.R.string.general_confirm));
        // The message is built as the first string, a space, the friend's name, a space, and the
        // second string.
        dialog.setMessage(getString(com.ixnevan.ui.R.string.send_freechip_sms_confirm1) + " "
                + profile.name + " "
                + getString(com.ixnevan.ui.R.string.send_freechip_sms_confirm2));
        dialog.setPositiveButton(getString(com.ixnevan.ui.R.string.general_accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface iface, final int which) {
                        iface.dismiss();
                        // Accepting only calls `onChipSent`, which shows the sending toast.
                        onChipSent(profile);
                    }
                });
        dialog.setNegativeButton(getString(com.ixnevan.ui.R.string.general_decline),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface iface, final int which) {
                        iface.dismiss();
                    }
                });
        dialog.buildLinearDialog().show();

    }

    protected final void onChipSent(final ProfileData profile) {

        // Posting through `runOnUiThread` lets this be called from any thread while the toast is
        // still created on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(
                        FriendListActivity.this,
                        StringUtils.getString(FriendListActivity.this,
                                com.ixnevan.ui.R.string.send_freechip_sending_chip), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException {

        // The base class handles the packet first. Then, only for a `CommandCodes.FRE` payload,
        // the "ok" array is read on the calling thread, where a `JSONException` propagates to the
        // caller. Parsing and display are posted to `handler3`. A null parse result leaves the
        // screen unchanged.
        super.onResponse(packet);
        if (StringUtils.isEqual(packet.payload, CommandCodes.FRE)) {
            final JSONArray friendsJson = packet.getJsonArray("ok");
            handler3.post(new Runnable() {

                @Override
                public void run() {
                    Vector<FriendData> friends = FriendData.parseFromJsonArray(friendsJson);
                    if (friends != null) {
                        for (final FriendData friend : friends) {
                            if (friend.profile != null) {
                                if (friend.profile.pictureUrl != null) {
                                    // Unlike `loadFriends`, this path writes to the map without
                                    // checking it for null, so `MainActivity.myFriendIds` must
                                    // already exist.
                                    MainActivity.myFriendIds.put(friend.userId + "-" + friend.profile.id, friend.profile.pictureUrl);
                                }
                            }
                        }
                        showFriends(friends);
                    }
                }
            });

        }
    }

    @Override
    public final void onFriendsReceived(final JSONArray result) {
        // Same parse, picture-URL and display steps as the FRE branch of `onResponse`, for an
        // array delivered directly. It also expects `MainActivity.myFriendIds` to be non-null.
        handler3.post(new Runnable() {

            @Override
            public void run() {
                Vector<FriendData> friends = FriendData.parseFromJsonArray(result);
                if (friends != null) {
                    for (final FriendData friend : friends) {
                        if (friend.profile != null) {
                            if (friend.profile.pictureUrl != null) {
                                MainActivity.myFriendIds.put(friend.userId + "-" + friend.profile.id, friend.profile.pictureUrl);
                            }
                        }
                    }
                    showFriends(friends);
                }
            }
        });
    }

    /**
     * Friend action results are deliberately ignored on this screen.
     */
    @Override
    public final void onFriendActionResult(final String action, final String endPoint) {
    }

    // hình nền
    @Override
    public final void applyBackground() {
        try {
            // A missing root view throws `NullPointerException`, and decoding a large background
            // can throw `OutOfMemoryError`. Both are caught, so the screen keeps its default
            // background instead of crashing.
            findViewById(com.ixnevan.ui.R.id.activity_root).setBackgroundResource(com.ixnevan.ui.R.drawable.bg_buychip);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onSetup() {

    }

    @Override
    public void finish() {
        super.finish();
        // Must run right after `super.finish()` to take effect. 0 means no enter animation for the
        // screen underneath, while this screen leaves with the push-bottom-out animation.
        overridePendingTransition(0, com.ixnevan.ui.R.anim.push_bottom_out);
    }

    protected final void goToLogin() {
        // Runs a contact import with a progress message. When it finishes, the message is
        // dismissed, the static cache is cleared, and the list is fetched again from the server.
        // The list handed to `onFinish` is not displayed directly.
        ContactImportTask contactImportTask = new ContactImportTask(getContentResolver());
        contactImportTask.setTaskListener(new ContactImportTask.TaskListener() {

            @Override
            public void onFinish(ArrayList<FriendData> friends) {
                dismissReconnecting();
                FriendListActivity.cachedFriends = null;
                loadFriends();

            }
        });
        showReconnecting(StringUtils.getString(this, com.ixnevan.ui.R.string.import_contactlist_importing));
        contactImportTask.execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1254 is handled, and for it the OK and cancelled results are only
        // logged.
        switch (requestCode) {
            case 1254:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Logger.log("OKi");
                        break;

                    case Activity.RESULT_CANCELED:
                        Logger.log("Cancel");
                        break;
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(com.ixnevan.ui.R.layout.base_friendlist);
        searchInput = (EditText) findViewById(com.ixnevan.ui.R.id.friendlist_search);
        filterSpinner = (ButtonSpinner) findViewById(com.ixnevan.ui.R.id.filter);
        sendChipButton = (LobbySidebarButton) findViewById(com.ixnevan.ui.R.id.send_chip);
        sendGiftButton = (LobbySidebarButton) findViewById(com.ixnevan.ui.R.id.send_gift);
        loadingView = (LinearLayout) findViewById(com.ixnevan.ui.R.id.list_loading);
        friendListView = (ListView) findViewById(com.ixnevan.ui.R.id.friendlist_list);
        emptyMessageView = (TextView) findViewById(com.ixnevan.ui.R.id.emptymessage);
        clearButton = (ImageButton) findViewById(com.ixnevan.ui.R.id.clear);
        searchIcon = (ImageView) findViewById(com.ixnevan.ui.R.id.icon_search);
        titleView = (TextView) findViewById(com.ixnevan.ui.R.id.title);
        importFriendButton = (LobbySidebarButton) findViewById(com.ixnevan.ui.R.id.import_friend);
        // Forces the label inside the import button to be visible.
        importFriendButton.findViewById(com.ixnevan.ui.R.id.lobby_sidebarbutton_label).setVisibility(View.VISIBLE);
        // `settingButton` comes from the base class and is hidden on this screen.
        settingButton.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);

        // lấy dữ liệu từ intent gửi tới
        Bundle bundle = getIntent().getExtras();
        // lấy chế độ mở activity này
        if (bundle != null) {
            // Each key falls back to its `Bundle` default when missing: 0 for the integers, null
            // for the string.
            mode = bundle.getInt("com.ixnevan.friendlistactivity.mode");
            position = bundle.getInt("com.ixnevan.friendlistactivity.position");
            smsFormat = bundle.getString("com.ixnevan.friendlistactivity.sms_format");

        }

        // khởi tạo adapter cho listview
        friendAdapter = new FriendListAdapter(getApplicationContext(), new ArrayList<FriendData>(),
                new FriendListAdapter.ButtonClickListener() {

                    @Override
                    public void onButtonClick(final FriendData friend) {
                        // Row buttons are ignored for friends without a profile. The adapter's
                        // send-chip listener goes straight to the same confirmation.
                        if (friend.profile != null) {
                            showSendChipConfirm(friend.profile);
                        }
                    }
                }, mode, new FriendListAdapter.SendChipListener() {

                    @Override
                    public void onSendChip(final ProfileData profile) {
                        showSendChipConfirm(profile);
                    }
                });

        // The adapter starts empty; rows are filled later by `showFriends` or `showEntries`.
        friendListView.setAdapter(friendAdapter);

        // Mode 0 gets four status entries whose ids equal their positions, so the index given to
        // `onSelect` matches the id that `currentFilterPrefix` reads. Mode 1 gets two entries,
        // online (id 1) and friend list (id 4). Other modes add no entries.
        switch (mode) {

            case 0:
                titleView.setVisibility(View.GONE);
                SpinnerModel.BackMenuItem allItem = new SpinnerModel.BackMenuItem(0, getString(com.ixnevan.ui.R.string.friendlist_filter_all));
                SpinnerModel.BackMenuItem onlineItem = new SpinnerModel.BackMenuItem(1, getString(com.ixnevan.ui.R.string.friendlist_filter_online));
                SpinnerModel.BackMenuItem offlineItem = new SpinnerModel.BackMenuItem(2, getString(com.ixnevan.ui.R.string.friendlist_filter_offline));
                SpinnerModel.BackMenuItem playingItem = new SpinnerModel.BackMenuItem(3, getString(com.ixnevan.ui.R.string.friendlist_filter_playing));

                filterSpinner.addEntry(allItem);
                filterSpinner.addEntry(onlineItem);
                filterSpinner.addEntry(offlineItem);
                filterSpinner.addEntry(playingItem);

                filterSpinner.setOnSelectListener(new ButtonSpinner.OnSelectListener() {

                    @Override
                    public void onSelect(final ButtonSpinner spinner, final int index) {
                        CharSequence prefix;
                        switch (index) {
                            case 1:
                                prefix = FILTER_PREFIX_ONLINE;
                                break;
                            case 2:
                                prefix = FILTER_PREFIX_OFFLINE;
                                break;
                            case 3:
                                prefix = FILTER_PREFIX_PLAYING;
                                break;
                            default:
                                prefix = FILTER_PREFIX_ALL;
                                break;
                        }
                        // Reuses the current search text so that changing the status filter keeps
                        // the search.
                        applyFilter(prefix, searchInput.getText().toString());
                    }
                });
                break;

            case 1:
                titleView.setVisibility(View.VISIBLE);
                onlineItem = new SpinnerModel.BackMenuItem(1, getString(com.ixnevan.ui.R.string.friendlist_filter_online));
                SpinnerModel.BackMenuItem friendsItem = new SpinnerModel.BackMenuItem(4, getString(com.ixnevan.ui.R.string.friendlist_filter_friendlist));

                filterSpinner.addEntry(onlineItem);
                filterSpinner.addEntry(friendsItem);
                selectedFilter = onlineItem;

                filterSpinner.setOnSelectListener(new ButtonSpinner.OnSelectListener() {

                    @Override
                    public void onSelect(final ButtonSpinner spinner, final int index) {
                        // Clears the list before re-querying, because the answer arrives later
                        // through `responseCallback`. The first entry sends status 0 and the
                        // second sends 1.
                        showLoadingState();
                        ServerRequests.sendStringIntIntRequest(responseCallback, "", index == 0 ? 0 : 1, 100);
                    }
                });
                break;

            default:
                break;
        }

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence input, final int start, final int before, final int count) {
                // Mode 0 combines the text with the selected status prefix; other modes filter by
                // text alone. The filter is applied on every keystroke.
                applyFilter(mode == 0 ? currentFilterPrefix() : FILTER_PREFIX_ALL, input.toString());
                // Reset the timer
                if (countDownTimer != null) {
                    // Each keystroke cancels the previous one-second timer and starts a new one.
                    // `countDownTimer` is therefore non-null only until one second after the last
                    // change, when `onFinish` sets it back to null.
                    countDownTimer.cancel();
                }
                // Restart the timer
                countDownTimer = new CountDownTimer(1000, 500) {

                    @Override
                    public void onFinish() {
                        countDownTimer = null;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                }.start();

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Non-empty text swaps the search icon for the clear button; empty text swaps them
                // back.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                    return;
                }
                clearButton.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);

            }
        });

        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Clearing the text fires the watcher above, which re-applies the filter with
                // empty text and restores the search icon.
                searchInput.getText().clear();
                searchInput.clearFocus();
                UIAnimator.hideKeyboard(FriendListActivity.this, View.VISIBLE);

            }
        });

        filterSpinner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Tapping the spinner hides the keyboard and drops focus from the search field
                // first.
                UIAnimator.hideKeyboard(FriendListActivity.this, View.VISIBLE);

                searchInput.clearFocus();

            }

        });
        sendChipButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Collects the profile of every current adapter item and stamps each one as an SMS
                // invite. `getItem(a).profile` must be non-null for every item. The chosen
                // profiles land in `selectedFriends`, and `onSelect` shows one sending toast per
                // chosen friend.
                Vector<ProfileData> friends = new Vector<ProfileData>();
                final Vector<ProfileData> selectedFriends = new Vector<ProfileData>();
                for (int a = 0; a < friendAdapter.getCount(); a++) {
                    final ProfileData thisFriend = friendAdapter.getItem(a).profile;
                    thisFriend.type = Constants.FRIEND_INVITE_VIA_SMS;
                    friends.add(thisFriend);
                }

                ContactSelectionDialog newFragment = new ContactSelectionDialog(friends, selectedFriends) {
                    @Override
                    public void onSelect() {
                        for (ProfileData friend : selectedFriends) {
                            onChipSent(friend);
                        }
                    }
                };
                DialogManager.showDialog(newFragment);

            }
        });

        sendGiftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                Vector<ProfileData> friends = new Vector<ProfileData>();
                final Vector<ProfileData> friendSelecteds = new Vector<ProfileData>();

                for (FriendData friend : friendAdapter.getFriends()) {
                    // Only friends with a profile and a non-empty phone number are offered. Each
                    // profile is tagged for gift-by-SMS and given the friend's social id before it
                    // is added.
                    if (friend.profile != null && friend.profile.phoneNumber != null && !friend.profile.phoneNumber.isEmpty()) {
                        friend.profile.type = Constants.FRIEND_SEND_GIFT_VIA_SMS;
                        friend.profile.socialId = friend.socialId;
                        friends.add(friend.profile);
                    }
                }

                ContactSelectionDialog newFragment = new ContactSelectionDialog(friends, friendSelecteds) {
                    @Override
                    public void onSelect() {
                    }

                };

                DialogManager.showDialog(newFragment);

            }
        });

        importFriendButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // A new confirmation dialog is built on every tap.
                createImportConfirmDialog().show();
            }
        });

        if (mode == 2) {
            // Mode 2 has no status filter. It shows the cache at once if there is one, and
            // otherwise loads from the server.
            filterSpinner.setVisibility(View.GONE);
            if (cachedFriends != null) {
                showFriends(cachedFriends);
            } else {
                // The background step does no work. `onPostExecute` runs `loadFriends` on the UI
                // thread once the task has passed through an executor.
                AsyncTask<String, Void, Void> loadTask = new AsyncTask<String, Void, Void>() {
                    @Override
                    protected Void doInBackground(String... params) {
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        loadFriends();
                    }
                };

                // From Honeycomb on, `execute` uses a serial executor shared by all tasks, so the
                // thread pool is chosen explicitly. Older versions only have `execute`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    loadTask.execute();
                }

            }

            // When fired, it broadcasts an intent with the action "SMS_DELIVERED", using request
            // code 0 and no flags.
            smsPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVERED"), 0);
            smsDeliveredReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(final Context context, final Intent intent) {

                }
            };

        } else if (mode == 1) {
            ((TextView) findViewById(com.ixnevan.ui.R.id.bar_title)).setText(getString(com.ixnevan.ui.R.string.invitefriend_title));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `unregisterReceiver` throws when the receiver was never registered or is null, as in
        // modes other than 2, so any exception is swallowed.
        try {
            unregisterReceiver(smsDeliveredReceiver);

        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // With a cache, the current rows stay on screen while any refresh runs. Without one, the
        // loading view stays up until a response arrives, which does not happen if the connection
        // is down.
        if (cachedFriends == null) {
            showLoadingState();
        }
        if (ServerConnection.getInstance().isConnected()) {
            // Mode 0 reloads the full list on every resume. Mode 1 re-queries with its current
            // filter. Mode 2 relies on the load started in `onCreate`.
            if (mode == 0) {
                loadFriends();
            } else if (mode == 1) {
                int status = 0;
                // Expects a selected spinner item in mode 1. The online entry (id 1) maps to
                // status 0 and any other entry maps to 1, matching the spinner's `onSelect`
                // handler.
                if (filterSpinner.getSelectedItem().getId() == 1) {
                    status = 0;
                } else {
                    status = 1;
                }
                ServerRequests.sendStringIntIntRequest(responseCallback, "", status, 100);
            }
        }

    }

}
