/*
 * Renders each match event as one row, placing the player name and an event icon in the home or
 * away column. Rows are recycled through a MatchEventHolder kept in the view's tag, and a reused
 * row is reset before it is filled. setHomeTeamIds must be called before the list draws, because
 * every row compares the event's club with the first id.
 */
package com.ixnevan.games.football;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class MatchEventAdapter extends ArrayAdapter<MatchDetailItem> {
	private LayoutInflater inflater;
	private String[] homeTeamIds;

	public MatchEventAdapter(Context context) {
		super(context, R.layout.football_detail_item);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only the first id is used; a null array makes getView fail.
	 */
	public final void setHomeTeamIds(String[] ids) {
		this.homeTeamIds = ids;
	}

	@Override
	public final View getView(final int index, View convertView, final ViewGroup parent) {
		MatchEventHolder holder;
		final MatchDetailItem data = getItem(index);
		if (convertView == null) {
			holder = new MatchEventHolder(this);
			convertView = inflater.inflate(R.layout.football_detail_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.football_detail_item_time);
			holder.resultText = (TextView) convertView.findViewById(R.id.football_detail_item_result);
			holder.homePlayerText = (TextView) convertView.findViewById(R.id.football_detail_item_hometeam_player);
			holder.awayPlayerText = (TextView) convertView.findViewById(R.id.football_detail_item_awayteam_player);
			holder.awayIcon = (ImageView) convertView.findViewById(R.id.football_detail_item_awayteam_icon);
			holder.homeIcon = (ImageView) convertView.findViewById(R.id.football_detail_item_hometeam_icon);
			convertView.setTag(holder);
		} else {
			// A reused row is cleared and all optional views hidden, so text and icons from its
			// previous event never show through.
			holder = (MatchEventHolder) convertView.getTag();
			holder.timeText.setText("");
			holder.resultText.setText("");
			holder.homePlayerText.setText("");
			holder.awayPlayerText.setText("");
			holder.resultText.setVisibility(View.GONE);
			holder.homePlayerText.setVisibility(View.GONE);
			holder.awayPlayerText.setVisibility(View.GONE);
			holder.homeIcon.setVisibility(View.GONE);
			holder.awayIcon.setVisibility(View.GONE);
		}
			
		TextView textViewPlayerName;
		ImageView imageViewIcon;
		// A club that matches homeTeamIds[0] goes to the home column; every other club, including
		// unknown ones, goes to the away column.
		if (data.club.equals(homeTeamIds[0])) {
			//home
			textViewPlayerName = holder.homePlayerText;
			imageViewIcon = holder.homeIcon;
		} else {
			//away
			textViewPlayerName = holder.awayPlayerText;
			imageViewIcon = holder.awayIcon;
		}
		textViewPlayerName.setVisibility(View.VISIBLE);
		textViewPlayerName.setText(data.name);
		
		imageViewIcon.setVisibility(View.VISIBLE);
		// Action codes choose the icon: 2 score, 1 yellow card, 6 red card, 3 missed penalty, 5
		// scored penalty, 7 double yellow; 4 uses the score icon and adds " (o.g)" to the name.
		if (data.action == 2) {
			imageViewIcon.setImageResource(R.drawable.score);
		} else if (data.action == 1) {
			imageViewIcon.setImageResource(R.drawable.yellowcard);
		} else if (data.action == 6) {
			imageViewIcon.setImageResource(R.drawable.redcard);
		} else if (data.action == 3) {
			imageViewIcon.setImageResource(R.drawable.penalty_miss);
		} else if (data.action == 5) {
			imageViewIcon.setImageResource(R.drawable.penalty_goal);
		} else if (data.action == 7) {
			imageViewIcon.setImageResource(R.drawable.double_yellow_card);
		} else if (data.action == 4) { // PHAN LUOI
			textViewPlayerName.setText(data.name + " (o.g)");
			imageViewIcon.setImageResource(R.drawable.score);
		} else { // khong xac dinh
			imageViewIcon.setVisibility(View.GONE);
		}
		holder.timeText.setText(data.time + "");
		// Only the goal actions 2, 4 and 5 show the running score, wrapped in brackets, e.g.
		// "[1-0]".
		if (data.action == 2 || data.action == 4 || data.action == 5) {//ghi bàn
			holder.resultText.setVisibility(View.VISIBLE);
			holder.resultText.setText("[" + data.result + "]");
		}
		return convertView;
	}
}
