/*
 * Shows the chip amounts that can be bought from one supplier, which arrives as a serializable
 * ListEntry extra. onCreate reads the supplier, registers not-exported receivers for SMS sent and
 * delivered broadcasts, sends ApiClient.requestPurchaseQuantity with a callback chosen by
 * supplier.id, and shows a loading message. When a PAYMENT packet with command 2 reaches
 * onResponse, its rows become IapProduct objects, are split into pages of eight and are handed to
 * the handler as an AmountListUpdater. The static helpers take the activity as an argument and
 * work on its fields, and billing runs through a BillingService plus an observer registered with
 * BillingManager.
 */
package com.ixnevan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnevan.billing.BillingManager;
import com.ixnevan.billing.BillingService;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.PagerIndicator;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.customviews.adapter.ChipGridAdapter;
import com.ixnevan.customviews.adapter.ChipPagerAdapter;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.IapProduct;
import com.ixnevan.object.ListEntry;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BuyChipSelectAmountActivity extends BaseActivityOutGame
{
    static final int DIALOG_CANNOT_CONNECT_ID = 1;
    static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

    /**
     * Products per grid page; showPages cuts the product list into slices of this size.
     */
    static final int ITEM_PER_PAGE = 8;

    ViewPager viewPager;
    ChipPagerAdapter pagerAdapter;
    PagerIndicator pagerIndicator;
    TextView messageView;
    ProgressBarChipSilver progressBar;

    private TextView titleView;

    /**
     * Set from the intent extras in onCreate; its id selects the request callback and its display
     * name replaces the title.
     */
    ListEntry supplier;

    private PendingIntent smsSentIntent, smsDeliveredIntent;

    /**
     * Builds the alert but does not show it; it cannot be dismissed with back, so the only way out
     * is the OK button and its AmountDialogClickListener.
     */
    private Dialog createErrorDialog(int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BuyChipSelectAmountActivity.this);
        builder.setTitle(title)
            .setIcon(android.R.drawable.stat_sys_warning)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, new AmountDialogClickListener(BuyChipSelectAmountActivity.this));
        return builder.create();
    }

    // The display name is expected in the form "<amount> - <price>", optionally ending with "$"
    static void showSmsPaymentConfirm(BuyChipSelectAmountActivity activity, IapProduct product) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        String displayName = product.getDisplayName(activity.getApplicationContext());
        // The name must contain a dash. The amount is the trimmed text before the first dash and
        // the price is the rest, with the last character cut off whenever the name contains a "$"
        // anywhere. For "100000 - 10000$" this gives "100000" and "10000".
        int dashIndex = displayName.indexOf('-');
        String amountText = displayName.substring(0, dashIndex).trim();
        String priceText = displayName.substring(dashIndex + 1, displayName.contains("$") ? displayName.length() - 1 : displayName.length()).trim();
        // product.price, which sendSms uses as the SMS destination, is the first format argument,
        // followed by the parsed amount and price.
        dialogBuilder.setMessage(activity.getString(R.string.mwork_confirm_pay_to_smspayment, product.price, amountText, priceText));
        dialogBuilder.setPositiveButton(activity.getString(R.string.general_accept), new SmsPaymentAcceptListener(activity, product));
        dialogBuilder.setNegativeButton(activity.getString(R.string.general_cancel), new SmsPaymentCancelListener(activity));
        dialogBuilder.buildLinearDialog().show();
    }

    static void postPages(BuyChipSelectAmountActivity activity, ArrayList items) {
        activity.showPages(items);
    }

    private void showPages(ArrayList<IapProduct> items) {
        // Ceiling of size / 8: 17 products give 2 full pages plus 1 for the remainder, 3 in all
        // (indices 0-7, 8-15, 16).
        int totalPages = items.size() / ITEM_PER_PAGE + (items.size() % ITEM_PER_PAGE != 0 ? 1 : 0);
        // For 1 to 7 products the formula already yields 1, so this only matters for an empty
        // list, which then still produces one empty page instead of none.
        if (items.size() < ITEM_PER_PAGE)
            totalPages = 1;

        ArrayList<ArrayList<IapProduct>> pages = new ArrayList<ArrayList<IapProduct>>();
        for (int pageIndex = 0; pageIndex < totalPages; ++pageIndex) {
            ArrayList<IapProduct> localItems = new ArrayList<IapProduct>();

            // Each page covers indices [pageIndex * 8, (pageIndex + 1) * 8), clamped to the list
            // size so the last page can be short.
            int toIndex = (pageIndex + 1) * ITEM_PER_PAGE;
            if (toIndex > items.size()) toIndex = items.size();
            for (int subIndex = pageIndex * ITEM_PER_PAGE; subIndex < toIndex; ++subIndex)
                localItems.add(items.get(subIndex));

            pages.add(localItems);
        }

        // done filling in items, update the ui
        handler.post(new AmountListUpdater(this, pages));
    }

    // Opens the SMS composer prefilled with the product's short code and body
    static void sendSms(BuyChipSelectAmountActivity activity, IapProduct product) {
        // Rewrites product.currency, the SMS body, in place, so a second call on the same product
        // applies the change again. With tvaSmsFormat the first three characters are replaced by
        // "TVA " and "@@" plus BaseActivity.channel is appended; otherwise, if either suffix flag
        // is set, a space and BaseActivity.retail are appended.
        if (AppConfig.tvaSmsFormat) {
            product.currency = "TVA " + product.currency.substring(3) + "@@" + BaseActivity.channel;
        } else if (AppConfig.smsSuffixEnabled || AppConfig.extraSmsSuffixEnabled) {
            product.currency = product.currency + " " + BaseActivity.retail;
        }
        try {
            // A VIEW intent of the mms-sms type with "address" and "sms_body" extras opens a
            // messaging app with the number from product.price and the body prefilled; the message
            // is not sent from here.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", product.price);
            intent.putExtra("sms_body", product.currency);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception while starting the composer, such as no app handling the intent, is
            // reported through SmsComposerErrorRunnable on the UI thread.
            activity.runOnUiThread(new SmsComposerErrorRunnable(activity));
        }
    }

    static void fillPager(BuyChipSelectAmountActivity activity, ArrayList pages) {
        // Replaces the pager adapter with a new one holding one ChipGridAdapter per page, all
        // sharing a single click listener, then attaches it and sets the indicator to the same
        // page count. Each element of pages must be a List of IapProduct.
        activity.pagerAdapter = new ChipPagerAdapter(activity.getApplicationContext());
        AmountItemClickListener itemClickListener = new AmountItemClickListener(activity);
        int size = pages.size();
        for (int i = 0; i < size; i++) {
            ChipGridAdapter page = new ChipGridAdapter(activity.getApplicationContext(), itemClickListener);
            page.addChips((List<IapProduct>) pages.get(i));
            activity.pagerAdapter.addAdapter(page);
        }
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.pagerIndicator.setPageCount(pages.size());
    }

    static int chipIcon(int index) {
        return chipIconForIndex(index);
    }

    /**
     * Positions 0 to 6 get their own chip image; 7 and every other value, including negatives,
     * fall to getchip_7, so all products from the eighth on share that image.
     */
    private static int chipIconForIndex(int index) {
        int icon;
        switch (index) {
            case 0: icon = R.drawable.getchip_0; break;
            case 1: icon = R.drawable.getchip_1; break;
            case 2: icon = R.drawable.getchip_2; break;
            case 3: icon = R.drawable.getchip_3; break;
            case 4: icon = R.drawable.getchip_4; break;
            case 5: icon = R.drawable.getchip_5; break;
            case 6: icon = R.drawable.getchip_6; break;
            case 7:
            default: icon = R.drawable.getchip_7; break;
        }
        return icon;
    }

    static void bindNavigation(BuyChipSelectAmountActivity activity) {
        // Both listeners need viewPager and imageButton, so this must run after onCreate has
        // looked them up.
        activity.viewPager.setOnPageChangeListener(new AmountPageChangeListener(activity));
        activity.imageButton.setOnClickListener(new AmountHomeClickListener(activity));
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
        // ResponseRunnable is posted for every packet, before the payload check, so it also runs
        // for packets this screen otherwise ignores.
        handler.post(new ResponseRunnable(this, data));

        if (!StringUtils.isEqual(data.payload, CommandCodes.PAYMENT))
            return;

        // Only command 2 of a PAYMENT packet is parsed; other commands fall through the switch.
        switch (data.command) {
            case 2: {
                JSONArray incomingItems = data.getJsonArray("ok");
                ArrayList<IapProduct> items = new ArrayList<IapProduct>();
                final int totalSize = incomingItems.length();
                for (int pos = 0; pos < totalSize; ++pos) {
                    JSONArray jsonItem = incomingItems.getJSONArray(pos);
                    // Each row is a JSON array of an int followed by three strings; the int is
                    // turned into a string for the first constructor argument. A row of another
                    // shape makes the getters throw JSONException, which propagates out of this
                    // method.
                    IapProduct item = new IapProduct(jsonItem.getInt(0) + "", jsonItem.getString(1), jsonItem.getString(2), jsonItem.getString(3));
                    item.type = 0;
                    items.add(item);
                    // level holds a drawable id picked by the row's position, not a numeric level;
                    // setting it after add still reaches the listed object because the list holds
                    // the same reference.
                    item.level = chipIconForIndex(pos);
                }
                showPages(items);
            }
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
    protected final void onSetup() {
        titleView.setText(R.string.buychip_title);
    }

    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.android_push_left_in, R.anim.android_push_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 returning RESULT_OK closes this screen with RESULT_OK too, passing
            // success up to its caller; any other result leaves it open.
            case 0:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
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
        settingButton.setVisibility(View.GONE);
        imageButton = (ImageButton) findViewById(R.id.btn_home);
        imageButton.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        // Without extras the screen closes at once; with extras the supplier entry is required,
        // since its display name is read immediately.
        if (extras != null) {
            supplier = (ListEntry) extras.getSerializable("com.ixnevan.buychipfillcarddata.supplierdata");
            ((TextView) findViewById(R.id.title)).setText(supplier.getDisplayName(getApplicationContext()));
        }
        else {
            // if we fail to pass us the appropriate extra data, close activity
            finish();
            // Returning here skips receiver registration and billing setup, so onDestroy's
            // catch-all absorbs the unbind and unregister calls that then fail.
            return;
        }

        // Both broadcasts use request code 0, but their distinct actions keep them separate
        // PendingIntents; FLAG_IMMUTABLE stops whoever receives them from changing the wrapped
        // intent.
        smsSentIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_SENT"), PendingIntent.FLAG_IMMUTABLE);
        smsDeliveredIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVERED"), PendingIntent.FLAG_IMMUTABLE);

        smsSentReceiver = new SmsSentReceiver(this);
        smsDeliveredReceiver = new SmsDeliveredReceiver(this);

        // Registered as not exported, so other apps cannot deliver these actions to them;
        // onDestroy unregisters both.
        this.registerReceiver(smsSentReceiver, new IntentFilter("SMS_SENT"), RECEIVER_NOT_EXPORTED);
        this.registerReceiver(smsDeliveredReceiver, new IntentFilter("SMS_DELIVERED"), RECEIVER_NOT_EXPORTED);

        try {
            // Ids -1 and 0 go through the shared sessionListener, 1 and 2 through dedicated
            // callbacks; any other id sends no request, yet the loading message below is still
            // shown.
            switch (supplier.id) {
                case -1:
                case 0:
                    ApiClient.requestPurchaseQuantity(sessionListener, supplier.name, supplier.id);
                    break;
                case 1:
                    ApiClient.requestPurchaseQuantity(new CardFillCallback(this), supplier.name, supplier.id);
                    break;
                case 2:
                    ApiClient.requestPurchaseQuantity(new PurchaseCallback(this), supplier.name, supplier.id);
                    break;
            }
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.buychip_getquantity_loading));
        }
        catch (JSONException e) {
            // When building the request throws, nothing is sent and the loading indicator is not
            // turned on.
            Logger.log(getClass().getName(), "Error@requestPurchaseQuantity:" + e.getMessage(), e);
        }

        // The observer gets a Handler created here on the UI thread, and BillingService gets this
        // activity as its context before any call.
        this.purchaseObserver = new BuyChipBillingObserver(this, new Handler());
        this.billingService = new BillingService();
        this.billingService.setContext(this);

        BillingManager.register(purchaseObserver);
        // Billing support is only checked when billing is enabled in AppConfig; the observer is
        // registered either way.
        if (AppConfig.billingEnabled) {
            billingService.checkBillingSupported("inapp");
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Maps the two dialog ids to their title and message strings; any other id yields no
        // dialog.
        switch (id) {
            case DIALOG_BILLING_NOT_SUPPORTED_ID:
                dialog = createErrorDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
                break;
            case DIALOG_CANNOT_CONNECT_ID:
                dialog = createErrorDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // One try covers all three calls: the first one to throw skips the rest, and the exception
        // is dropped.
        try {
            billingService.unbind();
            unregisterReceiver(smsSentReceiver);
            unregisterReceiver(smsDeliveredReceiver);
        }
        catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the observer on every start, pairing with the unregister in onStop; onCreate
        // has already registered it once before the first start.
        BillingManager.register(this.purchaseObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BuyChipBillingObserver observer = this.purchaseObserver;
        BillingManager.unregister();
    }

    private BuyChipBillingObserver purchaseObserver;
    BillingService billingService;
    private BroadcastReceiver smsSentReceiver;
    private BroadcastReceiver smsDeliveredReceiver;
}
