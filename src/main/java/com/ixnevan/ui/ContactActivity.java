/*
 * Shows a searchable list of friends or contacts whose source and controls depend on the mode from
 * the launching intent: 0 gives four status filters, 1 gives a titled list with online and
 * friend-list filters, and 2 gives phone contacts with no filter. On each resume, resetList
 * empties the list, disables search and filter and shows the loading row. Only while the server
 * connection is up is the request for the current mode then sent. showContacts undoes that loading
 * state and fills the adapter. Filtering goes through the adapter's filter, fed a status prefix
 * joined to the search text.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.LobbySidebarButton;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.FriendRequests;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.us.adapter.FriendListAdapter;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.contacts.ContactImportTask;
import com.ixnevan.utils.contacts.PhoneContactsTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ContactActivity extends BaseActivityOutGame
{

    /**
     * Cac gia tri filter-prefix gan vao dau chuoi filter gui cho adapter
     */
    public final static CharSequence ALL_FILTER_PREFIX = "__FILTER_PREFIX_ALL__";
    public final static CharSequence ONLINE_FILTER_PREFIX = "__FILTER_PREFIX_ONLINE__";
    public final static CharSequence OFFLINE_FILTER_PREFIX = "__FILTER_PREFIX_OFFLINE__";
    public final static CharSequence PLAYING_FILTER_PREFIX = "__FILTER_PREFIX_PLAYING__";

    /**
     * Created in onCreate with the intent's mode and with callbacks that receive this activity; it
     * holds the list items and also performs the prefix-based filtering.
     */
    FriendListAdapter adapter;

    EditText searchField;
    private ListView friendListView;
    LinearLayout loadingLayout;
    TextView emptyMessageView;
    ImageButton clearButton;
    ImageView searchIcon;
    ButtonSpinner filterSpinner;
    /**
     * Filter that showContacts puts back when it is not told to select the first entry; onCreate
     * sets it only in mode 1, to the online item.
     */
    BackMenuItem selectedFilter;

    private LobbySidebarButton sendChipButton;
    private LobbySidebarButton sendGiftButton;
    private LobbySidebarButton importFriendButton;

    private TextView titleView;

    /**
     * Read from the intent extras; stays -1 when the activity starts without extras, and becomes 0
     * if extras exist but lack the key, since getInt defaults to 0.
     */
    int position = -1;
    /**
     * Chooses layout, filters and data source in onCreate and onResume; it is 0 when there are no
     * extras or the key is absent.
     */
    public int mode = 0;
    /**
     * Format string passed in by the caller, as FreeChipsListActivity does with mode 2; empty when
     * not supplied.
     */
    String smsFormat = "";

    /**
     * Created with the activity on the main thread, so it posts to that thread's looper; responses
     * are handed to it so the list is touched only there.
     */
    Handler handler2 = new Handler();

    /**
     * Receives the answer to the mode 1 list request sent from onResume.
     */
    ResponseCallback friendListCallback = new FriendListResponseCallback(this);

    // The filter string joins the prefix and the search text with "@@@"
    static void filterContacts(ContactActivity activity, CharSequence prefix, String query)
    {
        // With ONLINE_FILTER_PREFIX and the query "an", the adapter receives
        // "__FILTER_PREFIX_ONLINE__@@@an"; an empty query gives "__FILTER_PREFIX_ONLINE__@@@".
        activity.adapter.getFilter().filter(new StringBuilder().append(prefix).append("@@@").append(query));
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Ends the loading state begun by resetList: re-enables filter and search, hides the loading
     * row, then appends the contacts in order and redraws once. Items are added, not replaced, so
     * the list must already be cleared, as resetList does before each request.
     */
    static void showContacts(ContactActivity activity, FriendData[] contacts, boolean selectFirst)
    {
        activity.filterSpinner.setEnabled(true);
        activity.searchField.setEnabled(true);
        activity.loadingLayout.setVisibility(View.GONE);
        // An empty array leaves the adapter untouched and shows the empty-list message instead.
        if (contacts.length == 0) {
            activity.emptyMessageView.setVisibility(View.VISIBLE);
            activity.emptyMessageView.setText(activity.getString(R.string.friendlist_empty_message));
        } else {
            for (int i = 0; i < contacts.length; i++) {
                activity.adapter.addItem(contacts[i]);
            }
            activity.adapter.notifyDataSetChanged();
        }
        // With selectFirst the first spinner entry is chosen (the all filter in mode 0); otherwise
        // the stored selectedFilter is restored.
        if (selectFirst) {
            activity.filterSpinner.selectItem(0, true);
        } else {
            activity.filterSpinner.setSelectedItem(activity.selectedFilter);
        }
    }

    /**
     * Builds the accept/decline confirmation shown before importing the phone's contact list; both
     * buttons get listeners bound to this activity.
     */
    static Dialog createImportConfirmDialog(ContactActivity activity)
    {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.general_confirm));
        builder.setMessage(activity.getString(R.string.import_contactlist_confirm));
        builder.setPositiveButton(activity.getString(R.string.general_accept), new ContactConfirmClickListener(activity));
        builder.setNegativeButton(activity.getString(R.string.general_decline), new ContactDismissClickListener(activity));
        return builder.buildLinearDialog();
    }

    @Override
    public void finish()
    {   
        super.finish();
        // Runs after super.finish so the closing screen slides out downward, matching the
        // push_bottom_in entry that FreeChipsListActivity uses when it opens this screen.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Puts the screen into its loading state before a fresh request: the adapter is emptied and
     * redrawn, and search and filter are disabled so nothing filters the empty list while data is
     * on its way.
     */
    final void resetList()
    {
        adapter.clear();
        adapter.notifyDataSetChanged();

        filterSpinner.setEnabled(false);
        searchField.setEnabled(false);

        loadingLayout.setVisibility(View.VISIBLE);
        emptyMessageView.setVisibility(View.GONE);
    }

    protected final void goToLogin()
    {
        // Reads through this activity's content resolver; the result goes to
        // ContactsLoadedCallback rather than back to the caller.
        ContactImportTask task = new ContactImportTask(getContentResolver());
        task.setCallback(new ContactsLoadedCallback(this));
        task.execute();
    }

    @Override
    protected final void onSetup()
    {
    }

    /**
     * Ask the server to join the friend's table; the game screen opens on the answer.
     */
    final void requestWithDialog(String gameType, String tableId, int seat, boolean showLoading, int mode)
    {
        if (showLoading) {
            setLoadingVisible(true);
        }
        // The mode argument, not the field of the same name, is sent along with the game type,
        // table id and seat; JoinTableCallback is given the game type and table id so it can act
        // on the answer.
        ServerRequests.sendProfileRequest(new JoinTableCallback(this, gameType, tableId, 0), gameType, tableId, seat, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_friendlist);

        searchField = (EditText) findViewById(R.id.friendlist_search);

        filterSpinner = (ButtonSpinner) findViewById(R.id.filter);
        sendChipButton = (LobbySidebarButton) findViewById(R.id.send_chip);
        sendGiftButton = (LobbySidebarButton) findViewById(R.id.send_gift);
        loadingLayout = (LinearLayout) findViewById(R.id.list_loading);
        friendListView = (ListView) findViewById(R.id.friendlist_list);
        emptyMessageView = (TextView) findViewById(R.id.emptymessage);
        clearButton = (ImageButton) findViewById(R.id.clear);
        searchIcon = (ImageView) findViewById(R.id.icon_search);
        titleView = (TextView) findViewById(R.id.title);
        importFriendButton = (LobbySidebarButton) findViewById(R.id.import_friend);

        emptyMessageView.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);

        // Without extras, mode, position and smsFormat keep their field defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("com.ixnevan.friendlistactivity.mode");
            position = extras.getInt("com.ixnevan.friendlistactivity.position");
            smsFormat = extras.getString("com.ixnevan.friendlistactivity.sms_format", "");
        }

        // The adapter is built only after the extras are read, because it takes the mode.
        adapter = new FriendListAdapter(getApplicationContext(), new ArrayList<ExpiringItem>(), new ContactGameCallback(this), mode, new ContactPageCallback(this));

        friendListView.setAdapter(this.adapter);

        // Spinner entry ids are all 0, online 1, offline 2, playing 3 and friend list 4; onResume
        // checks for id 1 to pick the mode 1 request.
        switch(mode) {
            case 0:
                titleView.setVisibility(View.GONE);
                SpinnerItem allItem = new BackMenuItem(0, getString(R.string.friendlist_filter_all));
                SpinnerItem onlineItem = new BackMenuItem(1, getString(R.string.friendlist_filter_online));
                SpinnerItem offlineItem = new BackMenuItem(2, getString(R.string.friendlist_filter_offline));
                SpinnerItem playingItem = new BackMenuItem(3, getString(R.string.friendlist_filter_playing));
                filterSpinner.addEntry(allItem);
                filterSpinner.addEntry(onlineItem);
                filterSpinner.addEntry(offlineItem);
                filterSpinner.addEntry(playingItem);

                filterSpinner.setOnSelectListener(new FilterAllSelectListener(this));
                break;
            case 1:
                titleView.setVisibility(View.VISIBLE);
                SpinnerItem onlineItem1 = new BackMenuItem(1, getString(R.string.friendlist_filter_online));
                SpinnerItem friendlistItem = new BackMenuItem(4, getString(R.string.friendlist_filter_friendlist));
                filterSpinner.addEntry(onlineItem1);
                filterSpinner.addEntry(friendlistItem);
                // Stored so that a showContacts call without selectFirst lands on the online
                // filter.
                selectedFilter = (BackMenuItem) onlineItem1;
                filterSpinner.setOnSelectListener(new FilterFriendSelectListener(this));
                break;
            case 2:
                // Mode 2 has no status filter, so the spinner is hidden.
                titleView.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                break;
            // Any other mode gets no spinner entries and no select listener, and onResume sends no
            // request for it.
            default:
                break;
        }

        searchField.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        filterSpinner.setOnClickListener(new FilterSpinnerClickListener(this));
        sendChipButton.setOnClickListener(new ContactComingSoonClickListener(this));
        sendGiftButton.setOnClickListener(new ContactInviteClickListener(this));
        importFriendButton.setOnClickListener(new ContactShowDialogClickListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The list is cleared on every resume, so returning to the screen always reloads it from
        // its source.
        resetList();
        // When disconnected nothing is requested, so the list stays in the loading state with
        // search and filter disabled.
        if (ServerConnection.getInstance().isConnected()) {
            if(mode == 0) {
                FriendRequests.requestFriendList(new ContactListCallback(this));
            } else if(mode == 1) {
                // The local mode shadows the field: the online entry (id 1) sends 0, and any other
                // entry, such as the friend list (id 4), sends 1, together with an empty string
                // and 20.
                int mode = filterSpinner.getSelectedItem().getId() == 1 ? 0 : 1;
                ServerRequests.sendStringIntIntRequest(this.friendListCallback, "", mode, 20);
            } else if(mode == 2) {
                new PhoneContactsTask(getContentResolver(), new PhoneContactsLoadedCallback(this)).execute();
            }
        }
    }

    @Override
    public final void onArrayResponse(final JSONArray friends)
    {
        // The array is handed to a runnable posted on handler2, so the display work runs on the
        // thread owning that handler.
        handler2.post(new ShowSecondMessageToastRunnable(this, friends));
    }

    @Override
    public final void onRoomInfo(String code, String message)
    {

    }

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException {
        // The base class handles the packet first; this screen then reacts only to the GME
        // command, posting its "ok" array through handler2.
        super.onResponse(packet);

        final byte[] code = packet.payload;
        if (StringUtils.isEqual(code, CommandCodes.GME)) {
            final JSONArray users = packet.getJsonArray("ok");
            handler2.post(new ShowFirstMessageToastRunnable(this, users));
        }
    }
}
