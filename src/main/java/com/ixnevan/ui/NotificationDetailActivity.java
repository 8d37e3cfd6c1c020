/*
 * Shows one Announcement passed in the intent extras. The title is set at once from the item, and
 * the body is asked from the server with the shared sessionListener. The reply arrives in
 * onResponse and is posted to the activity's handler as a DetailEventRunnable. With no extras or
 * no item, the activity finishes and sends no request.
 */
package com.ixnevan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Announcement;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationDetailActivity extends BaseActivityOutGame {
    Announcement item;
    TextView contentView;
    private TextView titleView;

    /**
     * Does nothing when item is null, which is the case whenever onCreate has already called
     * finish.
     */
    private void requestDetail() {
        if (this.item != null) {
            try {
                ApiClient.requestNotificationDetail(this.item.getId(), this.sessionListener);
            } catch (JSONException e) {
                Logger.error("NotificationDetailActivity_JDOE", "Error @ requestDetail:" + e.getMessage(), e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_notificationdetail);
        this.titleView = (TextView) findViewById(R.id.title);
        this.contentView = (TextView) findViewById(R.id.content);
        this.settingButton.setVisibility(View.GONE);
        this.imageButton = (ImageButton) findViewById(R.id.btn_home);
        this.imageButton.setOnClickListener(new DetailHomeClickListener(this));
        Bundle extras = getIntent().getExtras();
        // finish does not end onCreate, so requestDetail below still runs and relies on its own
        // null check.
        if (extras == null) {
            finish();
        } else {
            this.item = (Announcement) extras.getSerializable("com.ixnevan.us.NotificationDetail.EXTRA_ITEM");
            if (this.item == null) {
                finish();
            } else {
                this.titleView.setText(this.item.getTitle());
            }
        }
        requestDetail();
    }

    @Override
    protected final void onSetup() {
    }

    @Override
    public final void onResponse(JsonObjectPacket json) {
        // Handling is passed to the handler instead of being done on the caller's thread.
        this.handler.post(new DetailEventRunnable(this, json));
    }

    @Override
    public final void applyBackground() {
        // A missing root view or running out of memory while setting the background is logged, and
        // the screen keeps its previous background.
        try {
            findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onArrayResponse(JSONArray jsonData) {
    }
}
