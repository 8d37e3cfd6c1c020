/*
 * Inflates one prize row and fills its two text views from a JSON object holding name_prize and
 * result.
 */
package com.ixnevan.games.lottery.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One prize row of a draw's results: the prize's name and its numbers
 * ({"name_prize": ..., "result": ...}).
 */
public class LotteryMainResultItem extends LinearLayout {
	private TextView nameText;
	private TextView resultText;

	public LotteryMainResultItem(Context context) {
		super(context);
		initViews();
	}

	public LotteryMainResultItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Inflating with this as the parent makes the layout's views children of this row, so the
	 * findViewById calls below find them.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.lottery_main_result_item, this);
		nameText = (TextView) findViewById(R.id.lottery_result_item_name_txt);
		resultText = (TextView) findViewById(R.id.lottery_result_item_result_txt);
	}

	/**
	 * getString throws JSONException when a key is missing; if result is missing, the name has
	 * already been set.
	 */
	public final void setData(JSONObject data) throws JSONException {
		nameText.setText(data.getString("name_prize"));
		resultText.setText(data.getString("result"));
	}
}
