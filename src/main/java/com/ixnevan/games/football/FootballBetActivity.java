/*
 * Runs the bet screen for one match: it fetches the match's bet options, sorts them into two lists
 * by type and hands the reply to a runnable that updates the UI, then sends a chosen bet and
 * applies the reply to the local balance. The request paths go out through BetRequest with
 * callback objects that call back into loadBetItems and handleBetResponse. One loading dialog,
 * created lazily, is shared by both paths; it cannot be cancelled by the user, so it is closed
 * only when a bet reply is handled.
 */
package com.ixnevan.games.football;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.games.football.callbacks.BetCallback;
import com.ixnevan.games.football.models.TaixiuInfo;
import com.ixnevan.games.football.models.TysoInfo;
import com.ixnevan.net.http.BetRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballBetActivity extends BaseActivity {
	private Button updateButton;
	/**
	 * Holds items of type 1 or 2 from the options reply; any other type never lands here.
	 */
	ArrayList<TaixiuInfo> singleBets = new ArrayList<TaixiuInfo>();
	/**
	 * Holds items of type 4 from the options reply.
	 */
	ArrayList<TysoInfo> scoreBets = new ArrayList<TysoInfo>();
	private String matchId = "1351311";
	/**
	 * Starts at zero and is read by FootballBetCallback both for the balance check and as the
	 * dialog's opening amount.
	 */
	Long betAmount = 0l;
	Long maxBet = 0l;
	TextView statusText;
	TextView titleText;
	ProgressDialog loadingDialog;
	/**
	 * Gives the bet option views a FootballBetCallback bound to this screen.
	 */
	BetCallback betListener = new FootballBetCallback(this);

	// Requests the bet options of the current match
	final void autoLogin() {
		try {
			guestLogin().show();
			BetRequest.sendFunction(new BetResponseCallback(this), "getCuaNew",
					new String[] { "match_id" }, new String[] { matchId });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected final void loadBetItems(JSONObject object) {
		try {
			// Both lists are cleared first, so a refresh replaces the earlier options instead of
			// adding to them.
			singleBets.clear();
			scoreBets.clear();
			JSONArray jsonArray = object.getJSONArray("res");
			for (int index = 0; index < jsonArray.length(); index++) {
				JSONObject item = jsonArray.getJSONObject(index);
				// Types 1 and 2 become TaixiuInfo, type 4 becomes TysoInfo, and every other type
				// is skipped; a parse error stops the loop but keeps the items read so far.
				switch (item.getInt("type")) {
				case 1:
				case 2:
					singleBets.add(new TaixiuInfo(item));
					break;
				case 4:
					scoreBets.add(new TysoInfo(item));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even after a parse error, so the UI is updated with whatever the lists hold.
		runOnUiThread(new BetUiUpdateRunnable(this, object));
	}

	// Returns the shared loading dialog, creating it on first use
	private Dialog guestLogin() {
		if (loadingDialog != null) {
			return loadingDialog;
		}
		ProgressDialogBuilder loadingDialogBuilder = new ProgressDialogBuilder(
				this);
		loadingDialogBuilder.setMessage(getString(R.string.general_loading));
		loadingDialogBuilder.disableCancel();
		loadingDialog = loadingDialogBuilder.build();
		return loadingDialog;
	}

	protected final void placeBet(String matchCua, long betAmount) {
		MyApplication application = (MyApplication) getApplication();
		try {
			String userId = application.getMarkId();
			// The request carries the user id, a fixed dt_id of "10", the chosen option and the
			// amount as a decimal string; the callback keeps the amount for handleBetResponse.
			BetRequest.sendFunction(new BetSubmitCallback(this, betAmount),
					"insert_user_bet", new String[] { "id_user", "dt_id",
							"id_match_cua", "num_coin" }, new String[] {
							userId, "10", matchCua, betAmount + "" });
			// The dialog is shown after the request is sent, so a JSONException from sendFunction
			// leaves it hidden.
			guestLogin().show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected final void handleBetResponse(JsonObjectPacket data, long betAmount) throws JSONException {
		MyApplication application = (MyApplication) getApplication();
		// Only code 0 takes the stake from the local balance, e.g. 1000 with a bet of 200 leaves
		// 800; the server message is shown for every code.
		if (data.getInt("code") == 0) {
			application.getCurrentUser().money -= betAmount;
		}
		String message = data.getString("msg");
		if (loadingDialog != null)
			loadingDialog.dismiss();
		notifyMessage(message);
	}

	@Override
	public final void onArrayResponse(JSONArray data) {
	}

	@Override
	public final void onResponse(JsonObjectPacket data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.football_bet);
		statusText = (TextView) findViewById(R.id.football_bet_status);
		titleText = (TextView) findViewById(R.id.football_bet_title);
		updateButton = (Button) findViewById(R.id.football_bet_update_btn);
		updateButton.setOnClickListener(new BetRefreshClickListener(this));
		findViewById(R.id.football_bet_button_back).setOnClickListener(
				new BetBackClickListener(this));

		Bundle bundle = getIntent().getExtras();
		// Without extras no request is sent and matchId keeps its initial value.
		if (bundle != null) {
			matchId = bundle.getString("FOOTBAL_MATCH_ID");
			autoLogin();
		}
		applyBackground();
	}
}
