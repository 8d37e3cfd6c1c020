/*
 * Lists round results, one row per String array of player name, money as a decimal long, and note.
 * Each row inflates view_game_result_item and caches its three TextViews in a GameResultViewHolder
 * stored as the view's tag.
 */
package com.ixnevan.games.songbac;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

final class GameResultAdapter extends ArrayAdapter<String[]> {
	
	final ArrayList<String[]> rows;
	
	public GameResultAdapter(Context context, List<String[]> rows) {
		super(context, 0, rows);
		// The rows are copied, and getCount and getItem read this copy, so later changes to the
		// caller's list do not change what is shown.
		this.rows = new ArrayList<String[]>();
		this.rows.addAll(rows);
	}
	private String[] getRow(int pos) {
		return rows.get(pos);
	}
	public final int getCount() {
		return rows.size();
	}
	public final String[] getItem(int pos) {
		return getRow(pos);
	}
	public final long getItemId(int pos) {
		return pos;
	}
	public final View getView(int position, View view, ViewGroup container) {
		GameResultViewHolder col = null;
		if (view == null) {
			view = View.inflate(getContext(), R.layout.view_game_result_item, null);
			col = new GameResultViewHolder();
			col.nameView = (TextView) view.findViewById(R.id.tv_player);
			col.moneyView = (TextView) view.findViewById(R.id.tv_money);
			col.noteView = (TextView) view.findViewById(R.id.tv_note);
			view.setTag(col);
		} else {
			col = (GameResultViewHolder) view.getTag();
		}
		String[] data = getRow(position);
		col.nameView.setText(data[0]);
		// parseLong throws NumberFormatException if the money field is not a whole number.
		String money = MoneyFormatter.format(Long.parseLong(data[1]), new String[]{"K", "M", "B", "T"});
		col.moneyView.setText(money);
		col.noteView.setText(data[2]);
		return view;
	}
}
