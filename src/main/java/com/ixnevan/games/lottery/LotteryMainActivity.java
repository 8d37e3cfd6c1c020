/*
 * Lottery home screen for three areas, numbered 1 to 3 and held in bacData, trungData and namData.
 * onCreate wires the views, sends the today-info request and loads results for area 1. parseAreas
 * and parseResults take JSON data and fill the area slots and the result list. selectArea and
 * switchViewMode change the area or view mode and then reload. View mode 4 reloads results through
 * loadResults, and view mode 8 requests the district list through XosoRequest.sendCheckTime. View
 * updates are posted with runOnUiThread.
 */
package com.ixnevan.games.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.games.lottery.customviews.LotteryMainResultHeader;
import com.ixnevan.net.http.XosoRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryMainActivity extends BaseActivity
{
    /**
     * Stays null until parseAreas fills it from the matching array position.
     */
    LotteryArea bacData;
    Button betTabButton;
    TextView bacTab;
    private Button updateButton;
    Button resultTabButton;
    TextView namTab;
    TextView trungTab;
    LotteryArea namData;
    LotteryArea trungData;
    private LotteryMainResultHeader resultHeader;
    /**
     * Filled by parseResults; showResultAt indexes into it, so the index must be below its size.
     */
    private ArrayList<LotteryDistrict> resultList;
    LinearLayout resultLayout;
    GridView resultGrid;
    LotteryGridAdapter resultAdapter;
    ScrollView resultScroll;
    private Button statisticButton;
    /**
     * Area 1, 2 or 3; it starts at 1 to match the first loadResults call in onCreate.
     */
    int selectedArea;
    int mode;
    /**
     * Starts at 4, so a first switch to mode 4 does nothing.
     */
    int viewMode;
    
    public LotteryMainActivity() {
        this.selectedArea = 1;
        this.mode = 0;
        this.viewMode = 4;
        this.resultList = new ArrayList<LotteryDistrict>();
    }
    
    // View mode 4 shows the results list, view mode 8 shows the bet grid
    static void switchViewMode(final LotteryMainActivity activity, final int viewMode) {
        // Nothing happens when the mode is already current, so repeated taps send no request.
        if (activity.viewMode != viewMode) {
            activity.viewMode = viewMode;
            switch (viewMode) {
                case 4:
                    activity.resultScroll.setVisibility(View.VISIBLE);
                    activity.resultGrid.setVisibility(View.GONE);
                    activity.resultTabButton.setClickable(false);
                    activity.betTabButton.setClickable(true);
                    // The active tab gets the focus background and becomes unclickable, while the
                    // other tab becomes clickable.
                    activity.resultTabButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_green_focus));
                    activity.betTabButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_green_v2));
                    // Each switch to results reloads them for the selected area at the current
                    // time.
                    activity.loadResults(activity.selectedArea, System.currentTimeMillis());
                    break;
                case 8: {
                    activity.resultScroll.setVisibility(View.GONE);
                    activity.resultGrid.setVisibility(View.VISIBLE);
                    activity.resultAdapter.clear();
                    activity.resultAdapter.notifyDataSetChanged();
                    activity.resultTabButton.setClickable(true);
                    activity.betTabButton.setClickable(false);
                    activity.betTabButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_green_focus));
                    activity.resultTabButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_green_v2));
                    LotteryArea lotteryArea;
                    switch (activity.selectedArea) {
                        case 1:
                            lotteryArea = activity.bacData;
                            break;
                        case 2:
                            lotteryArea = activity.trungData;
                            break;
                        case 3:
                            lotteryArea = activity.namData;
                            break;
                        default:
                            lotteryArea = null;
                            break;
                    }
                    activity.resultAdapter.clear();
                    activity.resultAdapter.notifyDataSetChanged();
                    // The district request is sent only when the area has been parsed and has
                    // district names; otherwise the grid stays empty.
                    if (lotteryArea != null && lotteryArea.districtNames != null) {
                        XosoRequest.sendCheckTime(activity.selectedArea, new MainTypeListResponseWithDistrictListener(activity, lotteryArea));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
    
    /**
     * Rendering one district is posted to the UI thread, so it can be called from whichever thread
     * delivers the data.
     */
    private void showResult(final LotteryDistrict lotteryDistrict) {
        this.runOnUiThread(new MainResultRenderer(this, lotteryDistrict));
    }
    
    static void selectArea(final LotteryMainActivity activity, final int area) {
        if (activity.selectedArea == area) {
            // Tapping the already selected area in view mode 8 calls showStatisticArea instead of
            // reloading, and only when the area has more than one district.
            if (activity.viewMode == 8) {
                // Unlike switchViewMode, any area other than 2 or 3 falls back to bacData here.
                LotteryArea lotteryArea = activity.bacData;
                switch (area) {
                    case 2:
                        lotteryArea = activity.trungData;
                        break;
                    case 3:
                        lotteryArea = activity.namData;
                        break;
                    default:
                        break;
                }
                if (lotteryArea != null && lotteryArea.districtNames != null && lotteryArea.districtNames.length > 1) {
                    activity.showStatisticArea(lotteryArea);
                }
            }
        }
        else {
            // Each case highlights its own tab with the focus background and bold style, and
            // resets the other two tabs to no background and normal style.
            activity.selectedArea = area;
            LotteryArea lotteryArea;
            switch (area) {
                case 1:
                    lotteryArea = activity.bacData;
                    activity.bacTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
                    activity.trungTab.setBackgroundDrawable(null);
                    activity.namTab.setBackgroundDrawable(null);
                    activity.bacTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
                    activity.trungTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    activity.namTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    break;
                case 2:
                    activity.trungTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
                    activity.bacTab.setBackgroundDrawable(null);
                    activity.namTab.setBackgroundDrawable(null);
                    activity.trungTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
                    activity.bacTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    activity.namTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    lotteryArea = activity.trungData;
                    break;
                case 3:
                    activity.namTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
                    activity.trungTab.setBackgroundDrawable(null);
                    activity.bacTab.setBackgroundDrawable(null);
                    activity.namTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
                    activity.trungTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    activity.bacTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
                    lotteryArea = activity.namData;
                    break;
                default:
                    // An unknown area highlights no tab and leaves lotteryArea null.
                    lotteryArea = null;
                    break;
            }
            // In view mode 8 the grid is emptied and the new area's district list is requested; in
            // view mode 4 the area's results are reloaded for now.
            if (activity.viewMode == 8) {
                activity.resultAdapter.clear();
                activity.resultAdapter.notifyDataSetChanged();
                XosoRequest.sendCheckTime(activity.selectedArea, new MainTypeListResponseWithDistrictListener(activity, lotteryArea));
            }
            else if (activity.viewMode == 4) {
                activity.loadResults(activity.selectedArea, System.currentTimeMillis());
            }
        }
    }
    
    /**
     * Builds {id_area, date} and posts it to "/apis/xoso/getresult", and
     * MainResultResponseListener gets the reply. The loading indicator is shown before sending.
     */
    public final void loadResults(final int areaId, final long time) {
        try {
            final Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time);
            this.setLoadingVisible(true);
            final long timeInMillis = instance.getTimeInMillis();
            final MainResultResponseListener mainResultResponseListener = new MainResultResponseListener(this);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("id_area", areaId);
            // The date is sent in whole seconds; e.g. 90,500 ms becomes 90.
            jsonObject.put("date", timeInMillis / 1000L);
            XosoRequest.sendPath("/apis/xoso/getresult", jsonObject, null, mainResultResponseListener);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * The grid refresh for an area is posted to the UI thread through MainTypeAdapterRefresher.
     */
    protected final void showResultsArea(final LotteryArea lotteryArea) {
        this.runOnUiThread(new MainTypeAdapterRefresher(this, lotteryArea));
    }
    
    @Override
    public final void onArrayResponse(final JSONArray jsonArray) {
    }
    
    protected final void parseResults(final JSONObject jsonObject) throws JSONException {
        // date and id_area are required; if either is missing, JSONException reaches the caller
        // before any view changes.
        final String date = jsonObject.getString("date");
        final int areaId = jsonObject.getInt("id_area");
        try {
            // error_msg is optional: getString throws when it is absent, and the empty catch skips
            // the check. A non-empty message clears the views, shows the message and gives the
            // header no results. Parsing then continues with data.
            final String errorMessage = jsonObject.getString("error_msg");
            if (errorMessage.length() > 0) {
                this.runOnUiThread(new MainClearViewsRunnable(this));
                this.notifyMessage(errorMessage);
                this.resultHeader.setResults(date, areaId, null);
            }
        }
        catch (JSONException ex) {}
        // data is required. When it is empty, the views are cleared and resultList keeps its old
        // entries.
        final JSONArray jsonArray = jsonObject.getJSONArray("data");
        if (jsonArray.length() == 0) {
            this.runOnUiThread(new MainClearViewsTask(this));
            return;
        }
        this.resultList.clear();
        for (int i = 0; i < jsonArray.length(); ++i) {
            final LotteryDistrict district = new LotteryDistrict(jsonArray.getJSONObject(i));
            // Each district is tagged with the response's date as its label and the response's
            // area as its mode.
            district.label = date;
            district.mode = areaId;
            this.resultList.add(district);
        }
        // The header gets the full list, and the first district is shown at once.
        this.resultHeader.setResults(date, areaId, this.resultList);
        if (!this.resultList.isEmpty()) {
            this.showResult(this.resultList.get(0));
        }
    }
    
    @Override
    public final void onResponse(final JsonObjectPacket jsonObjectPacket) {
    }
    
    /**
     * index must be within resultList, which parseResults replaces on each non-empty response.
     */
    protected final void showResultAt(final int index) {
        this.showResult(this.resultList.get(index));
    }
    
    protected final void showStatisticArea(final LotteryArea lotteryArea) {
        this.runOnUiThread(new MainPickerDialogRunnable(this, lotteryArea));
    }
    
    protected final void parseAreas(final JSONArray jsonArray) throws JSONException {
        // Array position decides the area: index 0 becomes area 1 (bacData) and index 1 becomes
        // area 2 (trungData). Every later index becomes area 3, so with four entries the last one
        // ends up in namData.
        for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (i == 0) {
                (this.bacData = new LotteryArea(jsonObject)).areaId = 1;
            }
            else if (i == 1) {
                (this.trungData = new LotteryArea(jsonObject)).areaId = 2;
            }
            else {
                (this.namData = new LotteryArea(jsonObject)).areaId = 3;
            }
        }
    }
    
    @Override
    public final void applyBackground() {
        // If the root view is missing or memory runs out while the drawable loads, the error is
        // printed and the background stays unset.
        try {
            this.findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.lottery_main);
        this.bacTab = (TextView)this.findViewById(R.id.lottery_main_bac_btn);
        this.trungTab = (TextView)this.findViewById(R.id.lottery_main_trung_btn);
        this.namTab = (TextView)this.findViewById(R.id.lottery_main_nam_btn);
        this.resultHeader = (LotteryMainResultHeader)this.findViewById(R.id.lottery_main_result_header);
        this.resultLayout = (LinearLayout)this.findViewById(R.id.lottery_main_result_layout);
        this.updateButton = (Button)this.findViewById(R.id.lottery_main_update_btn);
        this.resultTabButton = (Button)this.findViewById(R.id.lottery_main_btn);
        this.betTabButton = (Button)this.findViewById(R.id.lottery_main_bet_btn);
        this.statisticButton = (Button)this.findViewById(R.id.lottery_main_statistic_btn);
        this.resultScroll = (ScrollView)this.findViewById(R.id.lottery_main_scroll);
        this.resultGrid = (GridView)this.findViewById(R.id.lottery_main_grid);
        // resultAdapter backs resultGrid, which view mode 8 shows; switchViewMode and selectArea
        // clear it before each district request.
        this.resultAdapter = new LotteryGridAdapter(this.getApplicationContext(), 1);
        this.resultAdapter.setActivity(this);
        this.resultGrid.setAdapter(this.resultAdapter);
        this.findViewById(R.id.lottery_main_button_back).setOnClickListener(new MainBackClickListener(this));
        this.updateButton.setOnClickListener(new MainTimestampClickListener(this));
        this.resultTabButton.setOnClickListener(new MainFourthTypeClickListener(this));
        this.betTabButton.setOnClickListener(new MainEighthTypeClickListener(this));
        this.statisticButton.setOnClickListener(new StatisticOpenClickListener(this));
        this.bacTab.setOnClickListener(new MainPeriodOneClickListener(this));
        this.namTab.setOnClickListener(new MainPeriodThreeClickListener(this));
        this.trungTab.setOnClickListener(new MainPeriodTwoClickListener(this));
        this.resultHeader.setItemSelectListener(new MainItemSelectListener(this));
        this.resultHeader.setDrawSelectListener(new MainDrawSelectListener(this));
        // The today-info reply goes to MainDistrictListResponseListener, and nothing here waits
        // for it before the results load below.
        XosoRequest.sendTodayInfo(new MainDistrictListResponseListener(this));
        // Area 1 and the current time match the initial selectedArea.
        this.loadResults(1, System.currentTimeMillis());
        this.applyBackground();
    }
}
