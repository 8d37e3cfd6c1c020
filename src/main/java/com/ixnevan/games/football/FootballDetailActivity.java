package com.ixnevan.games.football;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.net.http.BetRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Màn hình chi tiết trận đấu: thông tin cơ bản và các biến cố của trận đấu
// (ghi bàn, thẻ đỏ, thẻ vàng,....)
public class FootballDetailActivity extends BaseActivity {
	private ListView eventList; // Listview chứa các sự kiện của trận đấu
	MatchEventAdapter eventAdapter; // Adapter cho Listview trên
	private Button updateButton; // Button refresh
	private String matchId = "1351272"; // Mã trận đấu
	TextView titleText; // Tên trận đấu
	TextView statusText; // status: trạng thái trận đấu (45+1" hay HIỆP 2)
	String homeTeamName = ""; // Tên đội nhà
	String awayTeamName = ""; // Tên đội khách
	String matchResult = ""; // Kết quả trận đấu (0 - 0, 1- 1, 2 - 0,....)
	ProgressDialog loadingDialog;

	// Requests the events of the current match
	final void autoLogin() {
		try {
			DetailResponseCallback callback = new DetailResponseCallback(this);
			// This local copy shadows the field. The request uses the id as it was when sent.
			String matchId = this.matchId;
			Dialog dialog;
			// One loading dialog is reused per activity. With cancel disabled, it stays until a
			// response handler dismisses it.
			if (loadingDialog != null) {
				dialog = loadingDialog;
			} else {
				ProgressDialogBuilder loadingDialogBuilder = new ProgressDialogBuilder(this);
				loadingDialogBuilder.setMessage(getString(R.string.general_loading));
				loadingDialogBuilder.disableCancel();
				loadingDialog = loadingDialogBuilder.build();
				dialog = loadingDialog;
			}
			// The dialog is shown before the request goes out.
			dialog.show();
			BetRequest.sendFunction(callback, "get_match_action_player", new String[] { "match_id" }, new String[] { matchId });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parsing and view updates run in DetailLoadRunnable on the UI thread, so this can be called
	 * from any thread.
	 */
	protected final void showDetail(JSONObject json) {
		runOnUiThread(new DetailLoadRunnable(this, json));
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
		this.setContentView(R.layout.football_detail);
		statusText = (TextView) findViewById(R.id.football_detail_status);
		titleText = (TextView) findViewById(R.id.football_detail_title);
		updateButton = (Button) findViewById(R.id.football_detail_update_btn);
		
		eventAdapter = new MatchEventAdapter(this);
		eventList = (ListView) findViewById(R.id.football_detail_list);
		eventList.setAdapter(eventAdapter);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) { // mã trận đấu được truyền qua Intent
			matchId = bundle.getString("FOOTBAL_MATCH_ID");
			autoLogin();
		}

		findViewById(R.id.football_detail_button_back).setOnClickListener(
				new DetailBackClickListener(this));
		updateButton.setOnClickListener(new DetailRefreshClickListener(this));
		applyBackground();
	}
}
