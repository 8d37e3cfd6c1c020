/*
 * Lists the ways to buy chips. onCreate asks the server for purchase methods through
 * sessionListener, but only when ServerConnection reports a connection, and shows a loading
 * message either way. onResponse hides the progress and stops with an error when the packet has an
 * "error" key. Otherwise it turns a PAYMENT command 1 packet into SimpleListEntry items with icons
 * chosen by type and name, cuts them into pages of eight and posts them to the handler as a
 * CardProviderListUpdater. openFreeChipsList starts FreeChipsListActivity with the chosen entry,
 * and a successful result from it closes this screen with a success flag.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.PagerIndicator;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.customviews.adapter.ChipGridAdapter;
import com.ixnevan.customviews.adapter.ChipPagerAdapter;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.SimpleListEntry;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BuyChipSelectCardProviderActivity extends BaseActivityOutGame
{
    /**
     * Entries per grid page when onResponse builds pages.
     */
    static final int ITEM_PER_PAGE = 8;

    ViewPager viewPager;
    ChipPagerAdapter pagerAdapter;
    PagerIndicator pagerIndicator;
    TextView messageView;
    ProgressBarChipSilver progressBar;
    private TextView titleView;

    static String unselectedId = "-1";
    private View hotlineButton;

    /**
     * Builds a fresh pager adapter with one ChipGridAdapter per page, all sharing one click
     * listener, then attaches it and sets the indicator count. Each element of pages must be an
     * ArrayList of SimpleListEntry.
     */
    static void fillPager(BuyChipSelectCardProviderActivity activity, ArrayList pages) {
        activity.pagerAdapter = new ChipPagerAdapter(activity.getApplicationContext());
        CardProviderItemClickListener itemClickListener = new CardProviderItemClickListener(activity);
        int size = pages.size();
        for (int i = 0; i < size; i++) {
            ChipGridAdapter page = new ChipGridAdapter(activity.getApplicationContext(), itemClickListener);
            page.addChips((ArrayList<SimpleListEntry>) pages.get(i));
            activity.pagerAdapter.addAdapter(page);
        }
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.pagerIndicator.setPageCount(pages.size());
    }

    static void bindPageChangeListener(BuyChipSelectCardProviderActivity activity) {
        activity.viewPager.setOnPageChangeListener(new CardProviderPageChangeListener(activity));
    }

    /**
     * Returns the dialog without showing it; both the close button and cancelling go to listeners
     * that hold this activity.
     */
    public final Dialog createReconnectDialog(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(getString(R.string.general_close), new DismissAndFinishClickListener(this));
        dialogBuilder.setOnCancelListener(new DismissAndFinishCancelListener(this));
        return dialogBuilder.buildLinearDialog();
    }

    /**
     * The entry goes under the same extra key that BuyChipSelectAmountActivity reads its supplier
     * from; request code 0 is the one onActivityResult handles.
     */
    protected final void openFreeChipsList(SimpleListEntry cardProvider) {
        Intent intent = new Intent(getApplicationContext(), FreeChipsListActivity.class);
        intent.putExtra("com.ixnevan.buychipfillcarddata.supplierdata", cardProvider);
        startActivityForResult(intent, 0);
    }

    /**
     * Hide the progress and the loading message.
     */
    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public final void onArrayResponse(JSONArray data) {
    }

    @Override
    public final void onResponse(JsonObjectPacket data) throws JSONException {
        super.onResponse(data);
        // Progress is hidden for every packet, before any checks, since any reply ends the wait.
        handler.post(new HideProgressRunnable(this));

        // A packet with an "error" key shows the load error and stops; any other packet clears
        // that error before the payload check.
        if (data.hasKey("error")) {
            handler.post(new ShowLoadErrorRunnable(this));
            return;
        }

        handler.post(new HideLoadErrorRunnable(this));

        if (!StringUtils.isEqual(data.payload, CommandCodes.PAYMENT))
            return;

        // Command 1 carries the supplier rows; each is a JSON array of a name, an integer type and
        // a third string, in that order.
        if (data.command == 1) {
            // supply methods
            JSONArray incomingSuppliers = data.getJsonArray("ok");
            // An empty list shows the no-method message and builds no pages, so the paging below
            // always has at least one entry.
            if (incomingSuppliers.length() == 0) {
                handler.post(new ShowNoMethodRunnable(this));
                return;
            }

            ArrayList<SimpleListEntry> suppliers = new ArrayList<SimpleListEntry>();
            final int totalSize = incomingSuppliers.length();
            for (int pos = 0; pos < totalSize; ++pos) {
                JSONArray jsonSupplier = incomingSuppliers.getJSONArray(pos);
                SimpleListEntry entry = new SimpleListEntry(jsonSupplier.getString(0), jsonSupplier.getInt(1), jsonSupplier.getString(2));
                // The type picks the icon: -1 free chips, 0 SMS, 1 a card whose brand comes from a
                // case-sensitive match on the start of the name (generic card otherwise), 2 the
                // generic card. Other types leave iconRes as the constructor set it.
                switch (jsonSupplier.getInt(1)) {
                    case -1:
                        entry.iconRes = R.drawable.getchip_icon_free;
                        break;
                    case 0:
                        entry.iconRes = R.drawable.getchip_icon_sms;
                        break;
                    case 1:
                        if (entry.name.startsWith("Viettel")) {
                            entry.iconRes = R.drawable.getchip_icon_card_viettel;
                        }
                        else if (entry.name.startsWith("Mobifone")) {
                            entry.iconRes = R.drawable.getchip_icon_card_mobi;
                        }
                        else if (entry.name.startsWith("VTC")) {
                            entry.iconRes = R.drawable.getchip_icon_card_vtc;
                        }
                        else if (entry.name.startsWith("FPT")) {
                            entry.iconRes = R.drawable.getchip_icon_card_fpt;
                        }
                        else if (entry.name.startsWith("Vinaphone")) {
                            entry.iconRes = R.drawable.getchip_icon_card_vina;
                        }
                        else {
                            entry.iconRes = R.drawable.getchip_icon_card;
                        }
                        break;
                    case 2:
                        entry.iconRes = R.drawable.getchip_icon_card;
                        break;
                }
                suppliers.add(entry);
            }

            // build pages
            int totalPages = suppliers.size() / ITEM_PER_PAGE + (suppliers.size() % ITEM_PER_PAGE != 0 ? 1 : 0);
            // Ceiling of size / 8: 9 suppliers give one page of 8 and one page of 1.
            if (suppliers.size() < ITEM_PER_PAGE)
                totalPages = 1;

            ArrayList<ArrayList<SimpleListEntry>> pages = new ArrayList<ArrayList<SimpleListEntry>>();
            for (int pageIndex = 0; pageIndex < totalPages; ++pageIndex) {
                ArrayList<SimpleListEntry> localItems = new ArrayList<SimpleListEntry>();

                // Each page takes indices [pageIndex * 8, (pageIndex + 1) * 8), cut at the end of
                // the list.
                int toIndex = (pageIndex + 1) * ITEM_PER_PAGE;
                if (toIndex > suppliers.size()) toIndex = suppliers.size();
                for (int subIndex = pageIndex * ITEM_PER_PAGE; subIndex < toIndex; ++subIndex)
                    localItems.add(suppliers.get(subIndex));

                pages.add(localItems);
            }

            // done filling in items, update the ui
            handler.post(new CardProviderListUpdater(this, pages));
        }
    }

    @Override
    public final void applyBackground() {
        // A missing root view or an image too large to decode is only printed, and the screen
        // keeps its default background.
        try {
            View activityRootView = findViewById(R.id.activity_root);
            activityRootView.setBackgroundResource(R.drawable.bg_buychip);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showErrorMessage(String errorText, int errorId) {
        // The dialog is built and shown through a runnable posted to the handler, with errorText
        // as its message.
        handler.post(new ShowDialogRunnable2(this, errorText));
    }

    @Override
    protected final void onSetup() {
        titleView.setText(R.string.buychip_title);
    }

    public void finish() {
        super.finish();
        overridePendingTransition(-1, R.anim.push_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Success from FreeChipsListActivity (request code 0) is passed up as RESULT_OK
                // with the result_ok extra set to true, and this screen closes.
                if (resultCode == RESULT_OK) {
                    Intent result = new Intent();
                    result.putExtra("com.ixnevan.buychipselectmethod.result_ok", true);
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_buychip);
        viewPager = (ViewPager) findViewById(R.id.buychip_viewpager);
        pagerIndicator = (PagerIndicator) findViewById(R.id.pager_indicator);
        messageView = (TextView) findViewById(R.id.message);
        progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.title);
        hotlineButton = findViewById(R.id.btn_hotline);
        hotlineButton.setVisibility(View.VISIBLE);
        hotlineButton.setOnClickListener(new HotlineClickListener(this));
        settingButton.setVisibility(View.GONE);

        try {
            // The request is only sent when the shared ServerConnection is connected, but the
            // loading message below is shown either way.
            if (ServerConnection.getInstance().isConnected()) {
                ApiClient.requestPurchaseMethod(sessionListener);
            }
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.buychip_loading));
        }
        catch (JSONException e) {
            Logger.log(getClass().getName(), "Error@requestPurchaseMethod:" + e.getMessage(), e);
        }
    }
}
