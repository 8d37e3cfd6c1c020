/*
 * Pager adapter that splits a flat list of game views into pages of ten. Each page is built on
 * demand as a centered vertical panel of horizontal rows, filled with the page's games and then
 * invisible copies of the game layout. getCount rounds the list size up to whole pages. The
 * returned RelativeLayout is both the page view and its key.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

import java.util.ArrayList;

final class GamePagerAdapter extends PagerAdapter {
	final ArrayList<View> views = new ArrayList<View>();
	Context context;

	GamePagerAdapter(Context context, ArrayList<View> list) {
		this.context = context;
		// Copies the references, so later adds or removes on the caller's list do not change the
		// pages.
		views.addAll(list);
	}

	// Each page holds ten games laid out in rows of five; empty slots are
	// padded with invisible placeholders.
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout layout = new RelativeLayout(context);
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		LinearLayout panelLine = new LinearLayout(context);
		panel.addView(panelLine);
		// Number of games placed in the current row, carried into the padding loop below.
		int import_count = 0;
		// Games on this page: with 23 views, page 2 gets min(10, 23 - 20) = 3.
		int count = Math.min(
				10, views.size() - position
						* 10);
		for (int i = 0; i < count; i++) {
			View game = views.get(position * 10 + i);
			// A game view may still sit in a page built earlier; it is detached first because a
			// view can have only one parent.
			if (game.getParent() instanceof ViewGroup)
				((ViewGroup) game.getParent()).removeView(game);
			panelLine.addView(game);
			import_count++;
			// After the fifth game, a new row with a dimen10 top margin starts; none is added
			// after the tenth, where the page ends.
			if ((i + 1) % 5 == 0) {
				if (i + 1 < 10) {
					import_count = 0;
					panelLine = new LinearLayout(context);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.topMargin = (int) context.getResources().getDimension(
							R.dimen.dimen10);
					panel.addView(panelLine, lp);
				}
			}
		}

		// Placeholders continue the row count: for 3 games, import_count is 3, so placeholder i =
		// 1 completes the row at 5 and i = 6 reaches 10 without opening a row.
		for (int i = 0; i < 10 - count; i++) {
			View emptyView = View.inflate(context, R.layout.view_one_game, null);
			((ImageView) emptyView.findViewById(R.id.game_icon))
					.setImageResource(R.drawable.icon_maubinh);
			((TextView) emptyView.findViewById(R.id.game_name)).setText("abc");
			// INVISIBLE keeps the placeholder's space, so short pages keep the same grid size.
			emptyView.setVisibility(View.INVISIBLE);
			panelLine.addView(emptyView);
			if ((i + import_count + 1) % 5 == 0) {
				if (i + import_count + 1 < 10) {
					panelLine = new LinearLayout(context);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.topMargin = (int) context.getResources().getDimension(
							R.dimen.dimen10);
					panel.addView(panelLine, lp);
				}
			}
		}
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which centers the panel in the page.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		layout.addView(panel, lp);
		((ViewPager) container).addView(layout);
		return layout;
	}


	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == (RelativeLayout) object;
	}

	@Override
	public final int getCount() {
		// Ceiling of size over ten: 23 views give 2, plus 1 for the remainder, so 3 pages; an
		// empty list gives 0.
		int count = views.size() / 10;
		if (views.size() % 10 != 0)
			count++;
		return count;
	}
}
