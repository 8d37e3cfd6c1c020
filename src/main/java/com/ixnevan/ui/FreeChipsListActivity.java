/*
 * Lists the entries for one supplier passed in the intent. onCreate builds an empty adapter, then
 * requests the supplier's data through ApiClient, but only while the server connection is up. Each
 * response packet is posted through the inherited handler to FreeChipsResponseRunnable. The static
 * helpers end the loading state, either with a no-data message or by hiding the message.
 * openFriendList opens ContactActivity in phone-contact mode with an item's format string.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.SimpleListEntry;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FreeChipsListActivity extends BaseActivityOutGame {

    FreeChipsAdapter adapter;
    private SimpleListEntry supplierData;

    ListView listView;
    TextView messageView;
    ProgressBarChipSilver progressBar;

    /**
     * Stops the progress bar and replaces the message text with the no-data notice, leaving the
     * message visible.
     */
    static void showEmptyMessage(FreeChipsListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setText(activity.getString(R.string.notification_load_none));
    }

    /**
     * Hides both the progress bar and the message, leaving only the list.
     */
    static void hideLoading(FreeChipsListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setVisibility(View.GONE);
    }

    @Override
    public final void onArrayResponse(JSONArray users) {
    }

    @Override
    public final void applyBackground() {
        try {
            findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        } catch (NullPointerException expt) {
            expt.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    @Override
    protected final void onSetup(){


    }

    /**
     * Mode 2 makes ContactActivity hide its filter and load phone contacts; the item's smsFormat
     * goes along, and the slide-in animation pairs with ContactActivity's slide-out on finish.
     */
    protected final void openFriendList(FreeChipsItem item) {
        Intent intent = new Intent(getApplicationContext(), ContactActivity.class);
        intent.putExtra("com.ixnevan.friendlistactivity.mode", 2);
        intent.putExtra("com.ixnevan.friendlistactivity.sms_format", item.smsFormat);
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_notificationlist);
        listView = (ListView) findViewById(R.id.list);
        progressBar = (ProgressBarChipSilver)findViewById(R.id.progressbar);
        messageView = (TextView) findViewById(R.id.message);
        listView.setOnItemClickListener(new FreeChipsItemClickListener(this));
        settingButton.setVisibility(View.GONE);
        imageButton = (ImageButton) findViewById(R.id.btn_home);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setOnClickListener(new FreeChipsHomeClickListener(this));
        Bundle extras = getIntent().getExtras();
        // Without extras there is no supplier to show, so the screen closes and the return stops
        // setup before any request.
        if(extras == null) {
            finish();
            return;
        } else {
            supplierData = (SimpleListEntry) extras.getSerializable("com.ixnevan.buychipfillcarddata.supplierdata");
            ((TextView) findViewById(R.id.title)).setText(supplierData.label);
            adapter = new FreeChipsAdapter(this, getApplicationContext(), new ArrayList<FreeChipsItem>());
            listView.setAdapter(adapter);
        }
        try {
            // While disconnected no request goes out, so the progress bar keeps running.
            if(ServerConnection.getInstance().isConnected()) {
                ApiClient.requestPurchaseQuantity(sessionListener, supplierData.name, supplierData.id);
            }
        } catch(final JSONException e) {
            // A JSONException from building the request is logged, and the screen stays in its
            // loading state.
            Logger.error("BaseActivityOutGame_DEV", (new StringBuilder("Error in requestNotification ")).append(e.getMessage()).toString(), e);
        }
    }

    @Override
    public final void onResponse(final JsonObjectPacket packet){
        // The packet is not handled inline; it is posted through the inherited handler to
        // FreeChipsResponseRunnable, which is given this activity.
        handler.post(new FreeChipsResponseRunnable(this, packet));
    }
}
