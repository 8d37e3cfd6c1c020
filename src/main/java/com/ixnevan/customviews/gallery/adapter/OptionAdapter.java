package com.ixnevan.customviews.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.ixnevan.ui.R;

import java.util.ArrayList;

/*
 * The lobby's strip of bet levels: first "all tables", then each bet level met in the room list once,
 * with the sub label (the money needed) of its first table. Each level is half the strip wide, so the selected one
 * sits in the middle with a quarter of each neighbour beside it.
 */
public class OptionAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> betLabels = new ArrayList<String>();
	private final ArrayList<String> subLabels = new ArrayList<String>();
	public int halfWidth = 0;
	public int quarterWidth = 0;

	public OptionAdapter(Context context) {
		this.context = context;
	}

	/*
	 * Adds a bet level unless it is already there
	 */
	public final void addBetLabel(String label) {
		if (!betLabels.contains(label)) {
			betLabels.add(label);
		}
	}

	/*
	 * Gives the sub label to the bet level added last when it has none yet
	 */
	public final void addSubLabel(String label) {
		// Keeps one sub label per bet level: the first one offered after addBetLabel. Later ones
		// for a level already present are dropped because the sizes are equal.
		if (subLabels.size() < betLabels.size()) {
			subLabels.add(label);
		}
	}

	public final void resetItems() {
		betLabels.clear();
		subLabels.clear();
	}

	public final String getBetLabel(int position) {
		// Position 0 is "all tables" and level n sits at position n. Positions out of range also
		// get the "all" string.
		if (position <= 0 || position > betLabels.size()) {
			return context.getString(R.string.lobby_tablestate_all);
		}
		return betLabels.get(position - 1);
	}

	/*
	 * The bet shown in the detail panel
	 */
	public final String getDetail(int position) {
		return getBetLabel(position);
	}

	/*
	 * The money needed to sit at the level's tables
	 */
	public final String getPrice(int position) {
		// A level that never got a sub label shows the "all" string.
		if (position <= 0 || position > subLabels.size()) {
			return context.getString(R.string.lobby_tablestate_all);
		}
		return subLabels.get(position - 1);
	}

	@Override
	public int getCount() {
		// One more than the levels, for the leading "all tables" entry.
		return betLabels.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getBetLabel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view may come from another position, so every property is set again.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Until halfWidth is set, each item wraps its text.
		view.setLayoutParams(new Gallery.LayoutParams(halfWidth > 0 ? halfWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setGravity(Gravity.CENTER);
		view.setSingleLine();
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		view.setTextColor(Color.WHITE);
		view.setText(getBetLabel(position));
		return view;
	}
}
