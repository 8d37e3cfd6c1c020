/*
 * ArrayAdapter over leaderboard categories whose rows show each category's name; it reuses a
 * recycled row when given one and otherwise inflates leaderboard_cate_item.
 */
package com.ixnevan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.object.LeaderBoardCategory;

import java.util.List;

/**
 * Rows of leaderboard categories: each shows the category's name.
 */
final class LeaderBoardAdapter extends ArrayAdapter<LeaderBoardCategory> {
	final LeaderBoardActivity activity;
	private final LayoutInflater inflater;

	LeaderBoardAdapter(LeaderBoardActivity activity, Context context, List<LeaderBoardCategory> categories) {
		super(context, R.layout.leaderboard_cate_item, categories);
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Reusing convertView avoids inflating a view for every row during scrolling; inflating
		// with a null parent skips the parent's layout params.
		if (view == null) {
			view = inflater.inflate(R.layout.leaderboard_cate_item, null);
		}
		((TextView) view.findViewById(R.id.name)).setText(getItem(position).getCategoryName());
		return view;
	}
}
