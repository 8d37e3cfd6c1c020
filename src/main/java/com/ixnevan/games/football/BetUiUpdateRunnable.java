package com.ixnevan.games.football;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnevan.games.football.models.TaixiuInfo;
import com.ixnevan.games.football.customviews.FootballBetTaixiu;
import com.ixnevan.games.football.customviews.FootballBetTyso;
import com.ixnevan.ui.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// binds bet data from server to views
final class BetUiUpdateRunnable implements Runnable {
	final FootballBetActivity activity;
	final JSONObject json;
	
	BetUiUpdateRunnable(FootballBetActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}
	
	@Override
	public final void run() {
		// parse info about this match (on going, team names, ...)
		try {
			// If "info" or any key in it is missing, the rest of this block is skipped, but the
			// bet lists below are still rebuilt.
			JSONObject info = this.json.getJSONObject("info");
			
			// min amount to bet
			activity.betAmount = info.getLong("min");
			// The minimum bet becomes the starting amount, and max is set only if min was read.
			activity.maxBet = info.getLong("max");
			// status of match
			activity.statusText.setText(info.getString("on_time"));
			
			// title of match
			activity.titleText.setText(info.getString("teamA") + " - " + info.getString("teamB"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// list of match bet options
		LinearLayout taixiuView = (LinearLayout)activity.findViewById( R.id.football_bet_layout_taixiu );
		// layout params for each row
       	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                                                          , LinearLayout.LayoutParams.WRAP_CONTENT);
       	
       	// remove all in current view and add new content
       	taixiuView.removeAllViews();
       	FootballBetTaixiu taixiuItem;  // taixiu view
       	// Every element of singleBets must be a TaixiuInfo, or the cast throws.
       	for (int i=0; i<activity.singleBets.size(); i++) {
    		taixiuItem = new FootballBetTaixiu(activity.getApplicationContext(), (TaixiuInfo) activity.singleBets.get(i), activity.betListener);
    		
    		taixiuView.addView(taixiuItem, params);
    	}
       	
       	// list of score bet options
       	LinearLayout tysoView = (LinearLayout)activity.findViewById(R.id.football_bet_layout_tyso);
       	tysoView.removeAllViews();
       	// Holds the items for one score row and is cleared after each row is added.
       	ArrayList arr = new ArrayList<>();
       	FootballBetTyso item;  // a row
       	// create new row, each row has 3 element
       	if (activity.scoreBets.size()>0)
       		activity.findViewById(R.id.football_bet_textview_tyso).setVisibility(View.VISIBLE);
       	
       	for (int k=0; k<activity.scoreBets.size(); k++) {
       		arr.add( activity.scoreBets.get(k) );

       		// A row is added after every third item, so 7 score bets give rows of 3, 3 and 1.
       		if (k%3 == 2) {
       			item = new FootballBetTyso(activity.getApplicationContext(), arr, activity.betListener);
        		
        		tysoView.addView(item, params);
        		
        		arr.clear();
       		}
       	}
       	// The one or two leftover items form the last, shorter row.
       	if (arr.size()!=0) {
       		item = new FootballBetTyso(activity.getApplicationContext(), arr, activity.betListener);
    		
    		tysoView.addView(item, params);
    		
    		arr.clear();
       	}
	}
}
