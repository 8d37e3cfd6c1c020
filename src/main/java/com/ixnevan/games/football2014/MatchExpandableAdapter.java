/*
 * Feeds an ExpandableListView in FootballActivity: each group is a TournamentGroup shown as a bold
 * title with its match count, and each child is one of its MatchInfo entries rendered from HTML.
 * Groups live in an internal list copied from the array given at construction, so clearGroups and
 * addGroups change what is shown without touching the caller's array. Child rows are recycled
 * through MatchChildViewHolder, and rows whose state is not -1 get a detail button wired to
 * MatchForumClickListener.
 */
package com.ixnevan.games.football2014;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import java.util.ArrayList;

final class MatchExpandableAdapter extends BaseExpandableListAdapter {
	private final int redColor = -3407872;
	private final int greenColor = -16738048;
	private final int grayColor = -10066330;
	private final int darkGrayColor = -13421773;
	/**
	 * The list is filled from input arrays; neither clearGroups nor addGroups calls
	 * notifyDataSetChanged, so callers must do that themselves.
	 */
	private ArrayList<TournamentGroup> groups;
	private Context context;
	final FootballActivity activity;

	MatchExpandableAdapter(final FootballActivity activity, final Context context, final TournamentGroup[] groups) {
		super();
		this.activity = activity;
		this.groups = new ArrayList<TournamentGroup>();

		this.context = context;
		for (int i = 0; i < groups.length; ++i) {
			this.groups.add(groups[i]);
		}
	}

	public final void clearGroups() {
		this.groups.clear();
	}

	public final void addGroups(final TournamentGroup[] groups) {
		for (int i = 0; i < groups.length; ++i) {
			this.groups.add(groups[i]);
		}
	}

	/**
	 * Returns the MatchInfo at the given position; a position past the group's matches array
	 * throws.
	 */
	public Object getChild(final int groupPosition, final int childPosition) {
		return this.groups.get(groupPosition).matches[childPosition];
	}

	/**
	 * Every child reports id 0, which pairs with hasStableIds returning false.
	 */
	public long getChildId(final int groupPosition, final int childPosition) {
		return 0L;
	}

	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
			final View convertView, final ViewGroup parent) {
		final MatchInfo match = (MatchInfo) this.getChild(groupPosition, childPosition);
		MatchChildViewHolder holder;
		View view;

		// Only a fresh inflation looks up the subviews; recycled rows reuse the holder stored in
		// their tag.
		if (convertView == null) {
			view = View.inflate(this.context, R.layout.view_expandable_child_main_match, (ViewGroup) null);
			holder = new MatchChildViewHolder(this);
			holder.parentLayout = (LinearLayout) view.findViewById(R.id.parent);
			holder.stateView = (TextView) view.findViewById(R.id.state);
			holder.matchView = (TextView) view.findViewById(R.id.match);
			holder.indicatorView = (ImageView) view.findViewById(R.id.indicator);
			holder.detailButton = (Button) view.findViewById(R.id.detail);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (MatchChildViewHolder) view.getTag();
		}
		// The background follows position: a group of 3 gets top, middle and bottom drawables,
		// while a group of 1 gets the unique drawable.
		if (childPosition == 0 && isLastChild) {
			view.setBackgroundResource(R.drawable.bg_expandable_child_unique_img);
		}
		else if (childPosition == 0) {
			view.setBackgroundResource(R.drawable.bg_expandable_child_top_img);
		}
		else if (isLastChild) {
			view.setBackgroundResource(R.drawable.bg_expandable_child_bottom_img);
		}
		else {
			view.setBackgroundResource(R.drawable.bg_expandable_child_middle_img);
		}
		// stateText is parsed as HTML, so any markup in it is rendered.
		holder.stateView.setText((CharSequence) Html.fromHtml(match.stateText));
		// State -1 rows show only the team names, hide the detail button and show the indicator;
		// other rows show both goal counts between the names.
		if (match.state == -1) {
			holder.matchView.setText(Html.fromHtml("<font color=\"-13421773\">" + match.team1
					+ "&nbsp;&nbsp;-&nbsp;&nbsp;" + match.team2 + "</font>"));
			holder.detailButton.setVisibility(View.GONE);
		}
		else {
			holder.matchView.setText((CharSequence) Html
					.fromHtml("<font color=\"-13421773\">" + match.team1 + "&nbsp;&nbsp;</font>" + "<font color=\""
							+ -16738048 + "\"><b>" + match.goal1 + "</b></font>"
							+ "<font color=\"-13421773\">&nbsp;&nbsp;-&nbsp;&nbsp;</font>" + "<font color=\""
							+ -16738048 + "\"><b>" + match.goal2 + "</b>&nbsp;&nbsp;</font>" + "<font color=\""
							+ -13421773 + "\">" + match.team2 + "</font>"));
			// The button appears only for a non-empty url, yet its listener is set either way.
			holder.detailButton.setVisibility((match.url != null && match.url.length() > 0) ? View.VISIBLE : View.GONE);
			holder.detailButton.setOnClickListener(new MatchForumClickListener(this, match));
		}
		holder.indicatorView.setVisibility((match.state == -1) ? View.VISIBLE : View.GONE);
		// Even positions get colour 0 and odd positions the other constant, giving alternating row
		// shading.
		holder.parentLayout.setBackgroundColor((childPosition % 2 == 0) ? 0 : 536870912);
		return view;
	}

	public int getChildrenCount(final int groupPosition) {
		return this.groups.get(groupPosition).matches.length;
	}

	public Object getGroup(final int groupPosition) {
		return this.groups.get(groupPosition);
	}

	public int getGroupCount() {
		return this.groups.size();
	}

	public long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
		final TournamentGroup group = (TournamentGroup) this.getGroup(groupPosition);
		// The count comes from the matches array length, not matchCount; a tournament with 4
		// matches shows "Name  (4)".
		final String groupName = group.tournamentName + "  (" + this.getChildrenCount(groupPosition) + ")";
		// A new TextView is styled once here; recycled views keep that styling and only get new
		// text.
		if (convertView == null) {
			convertView = new TextView(this.context);
			((TextView) convertView).setTextAppearance(this.context, R.style.OutGame_TextView_BlocTitle);
			((TextView) convertView).setTypeface((Typeface) null, Typeface.BOLD);
			((TextView) convertView).setTextSize((float) DisplayUtil.dpToPx(this.context, 8));
			((TextView) convertView).setSingleLine();
			// Padding is 15dp top and bottom with a third of it on the left; at 30px that gives
			// 10px on the left.
			final int padding = DisplayUtil.dpToPx(this.context, 15);
			convertView.setPadding(padding / 3, padding, 0, padding);
		}
		((TextView) convertView).setText((CharSequence) groupName);
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning true lets child rows take clicks, which FootballChildClickListener relies on.
	 */
	public boolean isChildSelectable(final int groupPosition, final int childPosition) {
		return true;
	}
}
