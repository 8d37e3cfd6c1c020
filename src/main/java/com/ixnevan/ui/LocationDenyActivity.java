/*
 * Shows lottery draw results for three selectable days, either as a scrolling list of districts or
 * as a grid fed by LotteryGridAdapter. Results arrive off the main thread, through
 * FetchLotteryResultsThread and the XosoRequest handlers, and are turned into state by
 * parseResponse and parseDays. View changes are posted through runOnUiThread. The fields
 * selectedDay and viewMode are the shared state: the tab and mode switchers read and update them,
 * then either refetch results or ask the server for the day's time check before the grid is
 * filled. onCreate must run first, since it binds the view fields and starts the first fetch for
 * day 1.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.games.lottery.LotteryArea;
import com.ixnevan.games.lottery.LotteryDistrict;
import com.ixnevan.games.lottery.LotteryGridAdapter;
import com.ixnevan.games.lottery.customviews.LotteryMainResultHeader;
import com.ixnevan.net.http.XosoRequest;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationDenyActivity extends FragmentActivity {
	
	LinearLayout resultLayout;
	private LotteryMainResultHeader resultHeader;
	private Button updateButton;
	/**
	 * selectedDay is 1, 2 or 3 and picks dayOneData, dayTwoData or dayThreeData; it starts at 1 to
	 * match the first fetch in onCreate.
	 */
	int selectedDay = 1, pendingDay = 0;
	// 4: result list shown, 8: result grid shown
	int viewMode = 4;
	TextView northTab, centralTab, southTab;

	Button resultButton;
	private Button statisticButton;
	Button betButton;
	
	ScrollView resultScroll;
	GridView resultGrid;
	LotteryGridAdapter resultAdapter;
	/**
	 * Districts from the latest non-empty response, rebuilt by parseResponse and indexed by
	 * showResultAt.
	 */
	private ArrayList<LotteryDistrict> resultList = new ArrayList<LotteryDistrict>();
	/**
	 * Per-day area data filled by parseDays; each stays null until a response supplies that day,
	 * which is why readers check for null before use.
	 */
	LotteryArea dayOneData, dayTwoData, dayThreeData;
	
	/**
	 * Posts to the UI thread so it can be called from any thread, including from parseResponse.
	 */
	private void showResult( final LotteryDistrict dateDetail ) {
		this.runOnUiThread(new ShowDistrictResultRunnable(this, dateDetail));
	}
	
	/**
	 * The index must lie within resultList, otherwise get throws IndexOutOfBoundsException; the
	 * list only changes when parseResponse receives a non-empty data array.
	 */
	protected final void showResultAt( int index ) {
		showResult(resultList.get(index));
	}
	
	/**
	 * Builds a one-button dialog whose close button listener is handed both the activity and the
	 * caller's OnCompleteListener.
	 */
	static Dialog createCloseDialog(LocationDenyActivity activity, String message, OnCompleteListener listener) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(message);
		builder.setNeutralButton(activity.getString(R.string.general_close), new DialogCloseClickListener(activity, listener));
		return builder.buildLinearDialog();
	}
	
	/**
	 * Does nothing when the requested mode is already active, so choosing the current mode again
	 * does not refetch. Mode 4 shows the list and reloads results for selectedDay. Mode 8 shows
	 * the grid and, for a day whose data carries district names, sends a time check whose handler
	 * receives that day's data. Any other value is still stored in viewMode but leaves the views
	 * untouched.
	 */
	static void switchViewMode(LocationDenyActivity activity, int mode) {
		if ( activity.viewMode != mode ) {
			activity.viewMode = mode;
			switch ( mode ) {
				case 4:
					activity.resultScroll.setVisibility(View.VISIBLE);
					activity.resultGrid.setVisibility(View.GONE);
					// The active mode's button is made unclickable and given the focus background,
					// so only the other mode can be chosen.
					activity.resultButton.setClickable(false);
					activity.betButton.setClickable(true);
					activity.resultButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_green_focus));
					activity.betButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_green_v2));
					activity.fetchResults(activity.selectedDay, System.currentTimeMillis());
					break;
				case 8: {
					activity.resultScroll.setVisibility(View.GONE);
					activity.resultGrid.setVisibility(View.VISIBLE);
					activity.resultAdapter.clear();
					activity.resultAdapter.notifyDataSetChanged();
					activity.resultButton.setClickable(true);
					activity.betButton.setClickable(false);
					activity.betButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_green_focus));
					activity.resultButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_green_v2));
					LotteryArea dayData;
					// Day numbers outside 1 to 3 leave dayData null, which skips the request below
					// and leaves the grid empty.
					switch ( activity.selectedDay ) {
						case 1:
							dayData = activity.dayOneData;
							break;
						case 2:
							dayData = activity.dayTwoData;
							break;
						case 3:
							dayData = activity.dayThreeData;
							break;
						default:
							dayData = null;
							break;
					}
					activity.resultAdapter.clear();
					activity.resultAdapter.notifyDataSetChanged();
					// Without parsed day data or district names there is nothing to place in the
					// grid, so the adapter stays cleared.
					if ( dayData != null && dayData.districtNames != null ) {
						XosoRequest.sendCheckTime(activity.selectedDay, new ResultModeRequestHandler(activity, dayData));
					}
					break;
				}
				default:
					break;
			}
		}
	}
	
	/**
	 * Choosing the current day again only matters in grid mode, where that day's results are
	 * re-shown when it has more than one district name. A different day updates selectedDay,
	 * highlights its tab and refetches by mode. In grid mode a time check is sent with the day's
	 * data, which is null if parseDays has not supplied it. In list mode results are fetched for
	 * the current time.
	 */
	static void switchDay(LocationDenyActivity activity, int day) {
		if ( activity.selectedDay == day ) {
			if ( activity.viewMode == 8 ) {
				// Starts from day one, so any day other than 2 or 3 falls back to dayOneData here,
				// unlike the null default used when the day changes.
				LotteryArea dayData = activity.dayOneData;
				switch ( day ) {
					case 2:
						dayData = activity.dayTwoData;
						break;
					case 3:
						dayData = activity.dayThreeData;
						break;
					default:
						break;
				}
				if ( dayData != null && dayData.districtNames != null && dayData.districtNames.length > 1 ) {
					activity.showDayResults(dayData);
				}
			}
		} else {
			activity.selectedDay = day;
			LotteryArea dayData;
			switch ( day ) {
				case 1:
					dayData = activity.dayOneData;
					// Exactly one tab gets the focus background and bold text; the other two are
					// reset, so the highlight follows selectedDay.
					activity.northTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
					activity.centralTab.setBackgroundDrawable(null);
					activity.southTab.setBackgroundDrawable(null);
					activity.northTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
					activity.centralTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					activity.southTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					break;
				case 2:
					activity.centralTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
					activity.northTab.setBackgroundDrawable(null);
					activity.southTab.setBackgroundDrawable(null);
					activity.centralTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
					activity.northTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					activity.southTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					dayData = activity.dayTwoData;
					break;
				case 3:
					activity.southTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
					activity.centralTab.setBackgroundDrawable(null);
					activity.northTab.setBackgroundDrawable(null);
					activity.southTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
					activity.centralTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					activity.northTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
					dayData = activity.dayThreeData;
					break;
				default:
					dayData = null;
					break;
			}
			// A viewMode other than 4 or 8 only changes the tab highlight.
			if ( activity.viewMode == 8 ) {
				activity.resultAdapter.clear();
				activity.resultAdapter.notifyDataSetChanged();
				XosoRequest.sendCheckTime(activity.selectedDay, new DaySwitchRequestHandler(activity, dayData));
			} else if ( activity.viewMode == 4 ) {
				activity.fetchResults(activity.selectedDay, System.currentTimeMillis());
			}
		}
	}
	
	/**
	 * Reads the required date and id_area first, so a response missing either throws JSONException
	 * to the caller before any view changes. A non-empty error_msg shows the no-result view, the
	 * message and a header with no districts, yet parsing then continues with the data array. An
	 * empty data array keeps the previous resultList. Otherwise the list is rebuilt, with each
	 * district stamped with the date as label and the area as mode, and the first district is
	 * shown.
	 */
	protected final void parseResponse(JSONObject result) throws JSONException {
        String ngay = result.getString("date");
        int area = result.getInt("id_area");
        
        try{
        	// getString throws when the key is absent, which the catch below treats as no error.
        	String error_msg = result.getString("error_msg");
        	if ( error_msg.length() > 0 )
        	{
        		runOnUiThread(new LotteryNoResultRunnable(this));
        		showMessage(error_msg);
        		resultHeader.setResults(ngay, area, null);
        	}
        } catch ( JSONException e ) {
        	// error_msg is optional
        }
        
        JSONArray list = result.getJSONArray("data");
		// resultList is not cleared on this path, so showResultAt still sees the earlier
		// districts.
		if ( list.length() == 0 ) {
			runOnUiThread(new LotteryNoResultRunnable(this));
		} else {
			this.resultList.clear();
		
			for ( int x = 0; x < list.length(); x++ ) {
		        JSONObject r = list.getJSONObject(x);
		        LotteryDistrict p = new LotteryDistrict(r);
		        
		        p.label = ngay;
		        p.mode = area;
				this.resultList.add(p);
		    }
			this.resultHeader.setResults( ngay, area, resultList);
	
			// The loop added one district per data entry, so index 0 exists whenever this branch
			// runs.
			if ( !this.resultList.isEmpty() )
				this.showResult(resultList.get(0));
		}
	}
	
	/**
	 * Maps array position to day: index 0 fills dayOneData, index 1 fills dayTwoData, and every
	 * later index overwrites dayThreeData, so with four entries dayThreeData ends up built from
	 * index 3. Each object gets areaId 1, 2 or 3, matching its day number. With fewer than three
	 * entries, the fields for the missing days keep their earlier values, possibly null.
	 */
	protected final void parseDays(JSONArray days) throws JSONException {
		for ( int x = 0; x < days.length(); x++ ) {
			JSONObject dayJSON = days.getJSONObject(x);
			
			if ( x == 0 ) {
				dayOneData = new LotteryArea(dayJSON);
				dayOneData.areaId = 1;
			} else if ( x == 1 ) { 
				dayTwoData = new LotteryArea(dayJSON);
				dayTwoData.areaId = 2;
			} else {
				dayThreeData = new LotteryArea(dayJSON);
				dayThreeData.areaId = 3;
			}
		}	
	}
		    

	/**
	 * Turns on the loading state, then starts a new FetchLotteryResultsThread for the given day
	 * and time; each call starts its own thread.
	 */
	final public void fetchResults( int day, long time ) {		
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(time);
		setLoading(true);
		new FetchLotteryResultsThread(this, day, time).start();
	}
	
	/**
	 * Like the other show and set helpers below, this posts to the UI thread so that callers on
	 * background threads can use it.
	 */
	public final void showMessage(final String msg) {
		this.runOnUiThread(new LotteryMessageRunnable(this, msg));
	}
	
	protected final void showDayData( final LotteryArea dayData ) {
		this.runOnUiThread(new ShowDayDataRunnable(this, dayData));
	}
	
	protected final void showDayResults( final LotteryArea dayData ) {
		this.runOnUiThread(new ShowDayResultsRunnable(this, dayData));
	}
	
	protected ProgressDialog ticketFilterView, dateFilterView;
	
	public final void setLoading(final boolean _status) {
		this.runOnUiThread(new LotteryLoadingRunnable(this, _status));
	}
	
	/**
	 * Binds the views, wires each click and header listener, then requests today's info and
	 * fetches day 1 results for the current time.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_main);
        
        northTab = (TextView) findViewById(R.id.lottery_main_bac_btn);
        centralTab = (TextView) findViewById(R.id.lottery_main_trung_btn);
        southTab = (TextView) findViewById(R.id.lottery_main_nam_btn);
        
        resultHeader = (LotteryMainResultHeader) findViewById(R.id.lottery_main_result_header);
        resultLayout = (LinearLayout) findViewById(R.id.lottery_main_result_layout);
        updateButton = (Button) findViewById(R.id.lottery_main_update_btn);
        resultButton = (Button) findViewById(R.id.lottery_main_btn);
        betButton = (Button) findViewById(R.id.lottery_main_bet_btn);
        statisticButton = (Button) findViewById(R.id.lottery_main_statistic_btn);
        
        // The result, bet and statistic buttons start hidden on this screen.
        resultButton.setVisibility(View.GONE);
        betButton.setVisibility(View.GONE);
        statisticButton.setVisibility(View.GONE);
        
        resultScroll = (ScrollView) findViewById(R.id.lottery_main_scroll);
        resultGrid = (GridView) findViewById(R.id.lottery_main_grid);
        
        // The adapter holds the application context and receives the activity separately through
        // setActivity.
        resultAdapter = new LotteryGridAdapter( this.getApplicationContext(), 1);
        resultAdapter.setActivity(this);
        resultGrid.setAdapter(resultAdapter);
        
        findViewById(R.id.lottery_main_button_back).setOnClickListener(new BackClickListener(this));
        
        updateButton.setOnClickListener(new LotteryUpdateClickListener(this));
        resultButton.setOnClickListener(new LotteryResultClickListener(this));
        betButton.setOnClickListener(new LotteryBetClickListener(this));
        statisticButton.setOnClickListener(new LotteryStatisticClickListener(this));
        
        northTab.setOnClickListener(new LotteryNorthTabClickListener(this));
        southTab.setOnClickListener(new LotterySouthTabClickListener(this));
        centralTab.setOnClickListener(new LotteryCentralTabClickListener(this));
        
		resultHeader.setItemSelectListener(new LotteryResultFilterListener(this));
		resultHeader.setDrawSelectListener(new LocationDenyCallback(this));
		
		XosoRequest.sendTodayInfo(new LotterySessionHandler(this));
		
		// Matches the initial selectedDay of 1 and the list mode that viewMode starts in.
		this.fetchResults(1, System.currentTimeMillis());
       
		// A missing activity_root or a background too large for memory is only logged, and the
		// screen continues without that background.
		try {
			View v = findViewById(R.id.activity_root);
			v.setBackgroundResource(R.drawable.bg_buychip);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
}
