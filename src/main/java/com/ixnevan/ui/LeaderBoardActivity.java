/*
 * Asks the server for leaderboard categories in the user's language and shows them in a list with
 * a title. While the request is pending, a progress bar and a message are shown. The reply
 * replaces them with the list, a "none" message or an error message. Tapping a category opens
 * LeaderboardCateActivity with that category passed in the intent.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.network.api.AbstractHttpApiCallback;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.object.LeaderBoardCategory;
import com.ixnevan.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardActivity extends BaseActivityOutGame {
	
	/* Global variables */
	TextView titleText;
	private View tagsLayout;
	private ListView listView;
    ProgressBarChipSilver progressBar;
    TextView messageText;
    /**
     * Starts empty and is filled only by onCategoriesLoaded.
     */
    LeaderBoardAdapter adapter;

    /**
     * Hiển thị danh sách hạng mục bảng xếp hạng trả về từ server
     */
    private void onCategoriesLoaded(JSONObject response) throws JSONException {
    	// A null response stands for a failed request (see the callback in onCreate), so the error
    	// state is shown.
    	if (response == null) {
    		goToLogin();
    	} else {
    		// Categories sit under data.content; a missing key throws JSONException, which the
    		// caller's callback turns into the error state.
    		JSONObject content = response.getJSONObject("data").getJSONObject("content");
    		if (content == null) {
    			goToLogin();
    		} else {
    			try {
    				String title = content.getString("title");
    				titleText.setText(title);
    				JSONArray cates = content.getJSONArray("cates");
    				int length = cates.length();
    				// A category list of 0 entries shows the "none" text instead of hiding the
    				// message.
    				if (length > 0) {
    					progressBar.setVisibility(View.GONE);
    					messageText.setVisibility(View.GONE);
    				} else {
    					progressBar.setVisibility(View.GONE);
    					messageText.setVisibility(View.VISIBLE);
    					messageText.setText(getString(R.string.leaderboard_loadnone));
    				}
    				for (int i = 0; i < length; i++) {
    					adapter.add(new LeaderBoardCategory(cates.getJSONObject(i)));
    				}
    				adapter.notifyDataSetChanged();
    			} catch (JSONException e) {
    				Logger.error("LeaderBoardActivity_LAMTQ", "Error@onComplete:" + e.getMessage(), e);
    				goToLogin();
    			}
    		}
    	}
    }
    
    /**
     * Ẩn loading và hiện thông báo lỗi tải dữ liệu
     */
    final void goToLogin() {
	    // Hides the progress bar and shows the load-error text; used on a null or malformed reply.
	    progressBar.setVisibility(View.GONE);
   
	    messageText.setVisibility(View.VISIBLE);
	    messageText.setText(getString(R.string.leaderboard_loaderror));
    }

	@Override
	public final void onArrayResponse(final JSONArray cats) {
	}

	@Override
	protected final void onSetup() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.base_leaderboard);

		titleText = (TextView) findViewById(R.id.title);
		tagsLayout = findViewById(R.id.tags);
		listView = (ListView) findViewById(R.id.list);
		progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
		messageText = (TextView) findViewById(R.id.message);

		tagsLayout.setVisibility(View.GONE);

		// Stub list view
		adapter = new LeaderBoardAdapter(this, getApplicationContext(), new ArrayList<LeaderBoardCategory>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				// The tapped category is put in the extras as a Parcelable, under the key that the
				// category screen reads.
				LeaderBoardCategory item = adapter.getItem(index);

				Intent it = new Intent(LeaderBoardActivity.this, LeaderboardCateActivity.class);
				
				Bundle bundle = new Bundle();
				bundle.putParcelable("com.ixnevan.us.LeaderboardCateActivity.EXTRA_CATE", item);
				it.putExtras(bundle);
				
				startActivity(it);
			}
		});
			
		String curLang = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString(
						getString(R.string.pref_lang), "vi");
		// The stored language "vi" is sent as "vn"; any other value is sent unchanged.
		if (curLang.equals("vi")) curLang = "vn";
		
		try {				
			ApiClient.requestApi(
					"/apis/leaderboard/listcates", 
					curLang,
					null,
					new AbstractHttpApiCallback() {
						@Override
						public void handleJSONStringResult(
								String jsonString, 
								Throwable error) {
							try {
								// A request error is passed on as null, so the error and malformed
								// cases end in the same goToLogin state.
								onCategoriesLoaded(error == null ? new JSONObject(jsonString) : null);
							} catch (JSONException jex) {
								Logger.error("LeaderBoardActivity_LAMTQ", 
										"Error@loadCateProxy:" 
												+ jex.getMessage(),
										jex);
								goToLogin();
							}
						}
			});
		} catch (JSONException e) {
			Logger.error("LeaderBoardActivity_LAMTQ", "Error@loadCateProxy:"
					+ e.getMessage(), e);
		};
		
		// Turns on the loading state after the request has been issued; the callback replaces it
		// with the list or a message.
		progressBar.setVisibility(View.VISIBLE);

		messageText.setVisibility(View.VISIBLE);
		messageText.setText(getString(R.string.leaderboard_loading));		
	}
}
