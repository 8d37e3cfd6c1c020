/*
 * Shows one leaderboard category and its entries. The category comes either from a parcelable
 * extra or from a category-list request for an id. The activity then shows the category's title
 * and tag buttons, requests the entries for the first tag, and appends them to the list adapter.
 * onCreate binds the views and the adapter before any request starts, because showCategory and the
 * response handlers write into titleView, tagToast, messageView and adapter. The static handlers
 * take the activity as an argument and switch the screen between a loading, an empty and an error
 * message.
 */
package com.ixnevan.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.BreadToast;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.LeaderBoardCategory;
import com.ixnevan.object.LeaderBoardTag;
import com.ixnevan.us.adapter.FriendListAdapter;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardCateActivity extends BaseActivityOutGame {
    private ListView listView;
    /**
     * The category last passed to showCategory; a null value there makes the activity finish.
     */
    private LeaderBoardCategory category;

    private BreadToast tagToast;
    ProgressBarChipSilver progressBar;
    TextView messageView, titleView;
    private View divider;
    FriendListAdapter adapter;

    /**
     * With no tags, the tag bar and divider are hidden and nothing is loaded. With one tag, the
     * bar stays hidden but that tag's entries are loaded. With two or more tags, one button is
     * added per tag, and only the first tag is loaded and marked selected. For example, three tags
     * give three buttons and a single request, for the first tag's url.
     */
    private void showCategory(LeaderBoardCategory category) {
        this.category = category;
        if (this.category == null) {
            finish();
        } else {

            titleView.setText(this.category.getCategoryName());

            //show tags
            int nTags = this.category.getTags().size();
            if (nTags <= 0) {
                divider.setVisibility(View.GONE);
                tagToast.setVisibility(View.GONE);
            } else if (nTags == 1) {
                divider.setVisibility(View.GONE);
                tagToast.setVisibility(View.GONE);
                createReconnectDialog(this.category.getTags().get(0).getUrl());
            } else {
                divider.setVisibility(View.VISIBLE);
                tagToast.setVisibility(View.VISIBLE);
                for (int i = 0; i < nTags; i++) {
                    LeaderBoardTag tag = this.category.getTags().get(i);
                    tagToast.addButton(tag.getTitle(), new TagClickListener(this, tag));
                    // The first button is added before selectFirst, so there is a button to
                    // select, and its request goes out only once.
                    if (i == 0) {
                        createReconnectDialog(tag.getUrl());
                        tagToast.selectFirst();
                    }
                }
            }
        }
    }

    /**
     * show loading bar and loading message
     */
    static void showLoading(LeaderboardCateActivity activity) {
        // Turns the spinner and message on together, so this state must be undone through
        // hideLoading, goToLogin or showLoadError.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.messageView.setVisibility(View.VISIBLE);
        activity.messageView.setText(activity.getString(R.string.leaderboard_loading));
    }

    static void loadTagContent(LeaderboardCateActivity activity, String url) {
        // Requests the entries for the given url through the same path used for the first tag.
        activity.createReconnectDialog(url);
    }

    /**
     * handle the category list response and show the first category
     */
    static void onCategoriesLoaded(LeaderboardCateActivity activity, JSONObject response) throws JSONException {
        if (response == null) {
            activity.showLoadError();
        } else {
            // A missing data or content key throws out of this method, because this lookup sits
            // outside the try below.
            JSONObject content = response.getJSONObject("data").getJSONObject("content");
            if (content == null) {
                activity.showLoadError();
            } else {
                try {
                    String title = content.getString("title");
                    activity.titleView.setText(title);
                    JSONArray cates = content.getJSONArray("cates");
                    int length = cates.length();
                    ArrayList<LeaderBoardCategory> list = new ArrayList<>();
                    // An empty cates array shows the none-found message instead of hiding the
                    // loader; otherwise the loader is hidden before the first category is shown.
                    if (length > 0) {
                        activity.hideLoading();
                    } else {
                        activity.goToLogin();
                    }
                    for (int i = 0; i < length; i++) {
                        list.add(new LeaderBoardCategory(cates.getJSONObject(i)));
                    }
                    // Only the first parsed category is displayed; the rest are parsed but not
                    // shown.
                    if (!list.isEmpty()) {
                        activity.showCategory(list.get(0));
                    }
                } catch (JSONException e) {
                    // A malformed field switches to the error message, so the spinner does not
                    // stay visible.
                    Logger.error("LeaderboardCateActivity_JOHND", "Error@onComplete:" + e.getMessage(), e);
                    activity.showLoadError();
                }
            }
        }
    }

    /**
     * Loads the leaderboard entries of a tag.
     */
    private void createReconnectDialog(String url) {
        // choose language
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Falls back to "vi" when no language has been stored.
        String lang = sharedPref.getString(getString(R.string.pref_lang), "vi");
        boolean isVn;
        if (lang.equals("vi")) {
            isVn = true;
        } else {
            isVn = false;
        }
        try {
            // Sends a GET on the tag's path with no body; the reply goes to a TagContentCallback
            // that holds this activity.
            ApiClient.sendPath(url, (JSONObject) null, "GET", new TagContentCallback(this));
        } catch (JSONException e) {
            Logger.error("LeaderboardCateActivity_JOHND", "Error@loadTagContentProxy:" + e.getMessage(), e);
        }
    }

    /**
     * handle the tag content response and fill the list
     */
    static void onTagContentLoaded(LeaderboardCateActivity activity, JSONObject response) throws JSONException {
        if (response == null) {
            activity.showLoadError();
        } else {
            // As in onCategoriesLoaded, a missing data or content key throws from here, outside
            // the try.
            JSONArray content = response.getJSONObject("data").getJSONArray("content");
            if (content == null) {
                activity.showLoadError();
            } else {
                try {
                    int length = content.length();
                    // Zero entries shows the none-found message. Otherwise the entries are
                    // appended and the list is refreshed once, after the loop, rather than once
                    // per item.
                    if (length == 0) {
                        activity.goToLogin();
                    } else {
                        activity.hideLoading();
                        for (int i = 0; i < length; i++) {
                            activity.adapter.addItem(new FriendData(content.getJSONObject(i)));
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A parse failure here only logs. Items parsed before the bad one stay in the
                    // list, and the loader is already hidden.
                    Logger.error("LeaderboardCateActivity_JOHND", "Error@onComplete:" + e.getMessage(), e);
                }
            }
        }
    }

    @Override
    protected final void onSetup() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_leaderboard);
        titleView = (TextView) findViewById(R.id.title);
        tagToast = (BreadToast) findViewById(R.id.tags);
        listView = (ListView) findViewById(R.id.list_leader);
        listView.setVisibility(View.VISIBLE);
        progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
        messageView = (TextView) findViewById(R.id.message);
        divider = findViewById(R.id.divider);
        imageButton = (ImageButton)  findViewById(R.id.btn_home);
        imageButton.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.GONE);
        // The adapter starts empty and is filled only by tag-content responses.
        adapter = new FriendListAdapter(getApplicationContext(), new ArrayList<ExpiringItem>(), new LeaderboardItemClickListener(this), 0, null);
            listView.setAdapter(adapter);
        // check and load category
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the activity stays open; extras with neither key
        // finish it.
        if (extras != null) {
            if (extras.containsKey("com.ixnevan.us.LeaderboardCateActivity.EXTRA_CATE")) {
                // A parcelable category takes priority over an id when both keys are present.
                showCategory((LeaderBoardCategory) extras.getParcelable("com.ixnevan.us.LeaderboardCateActivity.EXTRA_CATE"));
            } else if (extras.containsKey("com.ixnevan.us.LeaderboardCateActivity.EXTRA_CID")) {
                String cid = extras.getString("com.ixnevan.us.LeaderboardCateActivity.EXTRA_CID");

                // A null or empty id finishes the activity, since there is nothing to request.
                if (cid == null || cid.equals("")) {
                    finish();
                } else { // load category data
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String lang = sharedPref.getString(getString(R.string.pref_lang), "vi");
                     // A stored "vi" is sent as "vn"; any other language code is passed through
                     // unchanged.
                     if (lang.equals("vi")) {
                        lang = "vn";
                    }
                    try {
						ApiClient.requestWithLang("/apis/leaderboard/listcates",lang,cid, new CategoryLoadCallback(this));
                    } catch (JSONException e) {
                        Logger.error("LeaderboardCateActivity_JOHND", "Error@loadCateProxy:" + e.getMessage(), e);
                    }
                }
            } else {
                finish();
            }
        }
        imageButton.setOnClickListener(new HomeClickListener(this));
    }

    /**
     * implements not use
     */
    @Override
    public final void onArrayResponse(JSONArray cates) {

    }

    /**
     * show empty result message
     */
    final void goToLogin() {
        // Stops the spinner and shows the none-found text; no navigation happens here.
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(getString(R.string.leaderboard_loadnone));
    }

    /**
     * hide loading bar
     */
    final void hideLoading() {
        // Hides both the spinner and the message, leaving the list and tags as the only content.
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * show error load message
     */
    final void showLoadError() {
        // Shows the error text in place of the spinner; no retry is started from here.
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(getString(R.string.leaderboard_loaderror));
    }
}
