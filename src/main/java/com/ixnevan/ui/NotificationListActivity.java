/*
 * Shows a paged list of notifications. The adapter starts empty, and each requestNotifications
 * call uses the number of loaded items as the offset for the next page. Replies come to onResponse
 * and are posted to the handler as a NotificationLoadTask. The package-level static helpers let
 * that code switch the progress bar and message view without being inside the activity. The
 * footer, item clicks and hotline button each get their own listener objects.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.us.adapter.NotificationAdapter;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationListActivity extends BaseActivityOutGame {
    ListView listView;
    NotificationAdapter adapter;
    ProgressBarChipSilver progressBar;
    TextView messageView;
    LoadMoreFooter footer;
    View hotlineButton;

    /**
     * Hides the spinner and shows the load-error text, leaving the message view visible.
     */
    static void showLoadError(NotificationListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setText(activity.getString(R.string.notification_load_error));
    }

    /**
     * Same as showLoadError, but shows the text for an empty result.
     */
    static void showNoNotifications(NotificationListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setText(activity.getString(R.string.notification_load_none));
    }

    /**
     * Used once items can be shown: the spinner and the message view both disappear.
     */
    static void hideProgressAndMessage(NotificationListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_notificationlist);
        this.listView = (ListView) findViewById(R.id.list);
        this.progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
        this.messageView = (TextView) findViewById(R.id.message);
        this.footer = new LoadMoreFooter(this, getApplicationContext());
        this.footer.setOnClickListener(new ListRefreshClickListener(this));
        this.listView.setOnItemClickListener(new NotificationItemClickListener(this));
        this.settingButton.setVisibility(View.GONE);
        this.hotlineButton = findViewById(R.id.btn_hotline);
        this.hotlineButton.setVisibility(View.VISIBLE);
        // Starting empty makes the first request use offset 0, and the footer is not shown as
        // loading for it.
        this.adapter = new NotificationAdapter(getApplicationContext(), new ArrayList<>());
        this.listView.setAdapter(this.adapter);
        this.hotlineButton.setOnClickListener(new HotlineClickListener2(this));
        requestNotifications();
    }

    @Override
    protected final void onSetup() {
    }

    @Override
    public final void applyBackground() {
        try {
            findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == -1) {
                    boolean z = data != null && data.getBooleanExtra("close", false);
                    if (z) {
                        finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Requests the next page of notifications, starting after the items already loaded.
    final void requestNotifications() {
        try {
            // Each call asks for 11 items, so with 11 already loaded the next request starts at
            // offset 11. The current user's name comes from getCurrentUser, which never returns
            // null.
            ApiClient.requestNotificationList(this.adapter.getCount(), 11, this.sessionListener, this.app.getCurrentUser().name);
            // Only later pages show loading in the footer; the first load relies on the progress
            // bar.
            if (this.adapter.getCount() > 0) {
                this.footer.showLoading();
            }
        } catch (JSONException e) {
            Logger.error("BaseActivityOutGame_JDOE", "Error in requestNotification " + e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(JsonObjectPacket json) {
        // The packet is handled later on the handler.
        this.handler.post(new NotificationLoadTask(this, json));
    }

    @Override
    public final void onArrayResponse(JSONArray jsonData) {
    }
}
