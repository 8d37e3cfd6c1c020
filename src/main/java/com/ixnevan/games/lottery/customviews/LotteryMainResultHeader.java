/*
 * Builds the results header from lottery_main_result_header and gives its two buttons listener
 * objects. The date button opens a DatePickerDialog seeded from selectedTime; a pick stores the
 * new time and reaches the DateSelectListener. setResults posts a HeaderResultsRunnable, so
 * showResults rebuilds the date text and the province menu on the view's thread. A province pick
 * sets the button text and reaches the ItemSelectionListener.
 */
package com.ixnevan.games.lottery.customviews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuDialog;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.games.lottery.LotteryDistrict;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Header of the lottery results: the draw date (a click opens a date picker) and the province
 * whose results are shown (a click opens the list of the provinces drawn that day).
 */
public class LotteryMainResultHeader extends LinearLayout {
	Button dateButton;
	Button districtButton;
	/**
	 * Null until the first showResults, and replaced by a new dialog on each call.
	 */
	BackMenuDialog districtMenu;
	ItemSelectionListener itemSelectListener;
	DateSelectListener dateSelectListener;
	/** The date shown, in milliseconds */
	long selectedTime = System.currentTimeMillis();

	public LotteryMainResultHeader(Context context) {
		super(context);
		initViews();
	}

	public LotteryMainResultHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.lottery_main_result_header, this);
		dateButton = (Button) findViewById(R.id.lottery_result_header_date_btn);
		districtButton = (Button) findViewById(R.id.lottery_result_header_district_btn);
		dateButton.setOnClickListener(new HeaderDateClickListener(this));
		districtButton.setOnClickListener(new HeaderDistrictClickListener(this));
	}

	final void showDatePicker() {
		Calendar calendar = Calendar.getInstance();
		// selectedTime starts at construction time and changes only in onDatePicked, so the picker
		// opens on today at first and later on the last picked day.
		calendar.setTimeInMillis(selectedTime);
		new DatePickerDialog(getContext(), new HeaderDateSetListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	final void onDatePicked(long time) {
		// Stored before the listener runs, so the next picker opens on this day whatever the
		// listener does.
		selectedTime = time;
		if (dateSelectListener != null) {
			dateSelectListener.onSelect(time);
		}
	}

	/** Shows the draw's date and its provinces (none when districts is null); callable from any thread */
	public final void setResults(String date, int areaId, ArrayList<LotteryDistrict> districts) {
		// The list is copied before posting, so later changes to the caller's list do not alter
		// what showResults reads.
		post(new HeaderResultsRunnable(this, date, districts == null ? null : new ArrayList<LotteryDistrict>(districts)));
	}

	final void showResults(String date, ArrayList<LotteryDistrict> districts) {
		dateButton.setText(date);
		// A fresh menu on each call drops the previous draw's provinces. The listener is attached
		// even for an empty list, but the button is then disabled and the menu cannot open.
		districtMenu = new BackMenuDialog(getContext());
		districtMenu.init();
		districtMenu.setListener(new HeaderDistrictSelectListener(this));
		if (districts == null || districts.isEmpty()) {
			districtButton.setText("");
			districtButton.setEnabled(false);
			return;
		}
		for (int i = 0; i < districts.size(); i++) {
			// Each item's id is its index in districts; for example, the third province gets id 2.
			districtMenu.addItem(new BackMenuItem(i, districts.get(i).districtName));
		}
		// The first province becomes the shown choice without calling itemSelectListener.
		districtButton.setText(districts.get(0).districtName);
		districtButton.setEnabled(true);
	}

	public final void setItemSelectListener(ItemSelectionListener listener) {
		itemSelectListener = listener;
	}

	public final void setDrawSelectListener(DateSelectListener listener) {
		dateSelectListener = listener;
	}
}
