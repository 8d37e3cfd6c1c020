/*
 * Renders match rows with a status line and a colored "home result away" title, and attaches a
 * click listener that opens the bet or detail screen. The canBet flag given at construction is
 * read by MatchItemClickListener.
 */
package com.ixnevan.games.football;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class MatchListAdapter extends ArrayAdapter<MatchInfo> {
	/**
	 * Read by MatchItemClickListener; only when true can a status-1 match open the bet screen.
	 */
	boolean canBet = false;
	private LayoutInflater inflater;
	Context context;

	public MatchListAdapter(Context context) {
		this(context, false);
	}

	public MatchListAdapter(Context context, boolean canBet) {
		super(context, R.layout.football_main_item);
		this.canBet = canBet;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public final View getView(final int index, View convertView, final ViewGroup group) {
		MatchItemHolder holder;
		final MatchInfo data = getItem(index);
		if (convertView == null) {
			holder = new MatchItemHolder(this);
			convertView = inflater.inflate(R.layout.football_main_item, null);
			holder.statusText = (TextView) convertView.findViewById(R.id.footbal_match_item_status);
			holder.titleText = (TextView) convertView.findViewById(R.id.footbal_match_item_title);
			convertView.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (MatchItemHolder) convertView.getTag();
		}
		// A new listener is set on every bind, because a recycled row may now show a different
		// match.
		convertView.setOnClickListener(new MatchItemClickListener(this, data));
		// Status 3 shows a fixed red label; every other status shows the onGame value as text.
		if (data.status == 3) {
			holder.statusText.setText(Html.fromHtml("<font color=\"#ED1C24\">Kết thúc</font>"));
		} else {
			holder.statusText.setText(data.onGame + "");
		}
		// Builds the title as team 0, the result in red with a space on each side, then team 1,
		// e.g. "A 1 - 0 B"; teamNames needs at least two entries.
		holder.titleText
				.setText(Html
						.fromHtml(
								"<font color=\"#333\">" + data.teamNames[0] + "</font>"
								+ "<font color=\"#ff0000\"> " + data.result + " </font>"
								+ "<font color=\"#333\">" + data.teamNames[1] + "</font>"));
		return convertView;
	}
}
