/*
 * Keeps the entries in a list and builds the rows only when the menu is shown. Each row comes from
 * the entry's createView, with a thin divider between rows, and its clicks go to a
 * MenuItemClickListener holding this menu and the entry. onItemClicked hides the menu before
 * telling the ChipActionListener. The popup's size and place come from measuring the content with
 * no limits and comparing the room above and below the anchor.
 */
package com.ixnevan.customviews.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnevan.customviews.popup.BasePopupMenu;
import com.ixnevan.ui.R;

import java.util.ArrayList;

/*
 * A drop-down list of entries shown next to an anchor view; picking one closes it and tells the listener
 */
public class BackMenuDialog extends BasePopupMenu {
	private final ArrayList<SpinnerItem> items = new ArrayList<SpinnerItem>();
	private LinearLayout trackLayout;
	private ChipActionListener listener;

	public BackMenuDialog(Context context) {
		super(context);
	}

	/*
	 * Builds the list view; the entries are laid into it when the menu is shown
	 */
	public final void init() {
		// Only the first call inflates; later calls return at once, so show can call init every
		// time.
		if (trackLayout != null) {
			return;
		}
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupmenu, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		trackLayout = (LinearLayout) view.findViewById(R.id.tracks);
		trackLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(view);
	}

	/*
	 * The text colour of entries that fit this menu
	 */
	public final int getItemStyle() {
		return Color.WHITE;
	}

	public final void addItem(SpinnerItem item) {
		items.add(item);
	}

	public final int indexOf(SpinnerItem item) {
		return items.indexOf(item);
	}

	public final SpinnerItem getItem(int index) {
		return items.get(index);
	}

	public final int getItemCount() {
		return items.size();
	}

	public final void setListener(ChipActionListener listener) {
		this.listener = listener;
	}

	final void onItemClicked(SpinnerItem item) {
		// Hides first, so the menu is already closed when the listener runs.
		hide();
		if (listener != null) {
			listener.onItemClick(item);
		}
	}

	/*
	 * Shows the menu under the anchor, or above it when there is more room there
	 */
	public final void show(View anchor) {
		init();
		preShow();
		// Rows are rebuilt on each show, so entries added since the last show appear.
		trackLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// There is one divider before each row but the first: n entries give n - 1 dividers.
			if (i > 0) {
				View divider = new View(context);
				divider.setBackgroundColor(Color.parseColor("#444444"));
				trackLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.dimen1));
			}
			SpinnerItem item = items.get(i);
			View row = item.createView(context);
			row.setOnClickListener(new MenuItemClickListener(this, item));
			trackLayout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		contentView.measure(unspecified, unspecified);
		// At least as wide as the anchor, and wider when an entry needs the room.
		int width = Math.max(anchor.getWidth(), contentView.getMeasuredWidth());
		int height = contentView.getMeasuredHeight();
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		int below = screenHeight - (location[1] + anchor.getHeight());
		int above = location[1];
		int y;
		// The menu goes below when all of it fits there, or when below has at least as much room
		// as above. Example: screen 1920, anchor top 1500, height 100: below is 320 and above is
		// 1500, so a 600px menu opens above with height 600 at y 900.
		if (height <= below || below >= above) {
			y = location[1] + anchor.getHeight();
			// Clipped to the room on the chosen side, so a long list is cut to fit the space
			// there.
			height = Math.min(height, below);
		} else {
			height = Math.min(height, above);
			y = location[1] - height;
		}
		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
		// x is the anchor's left edge on screen; with NO_GRAVITY, the coordinates give the popup's
		// top-left corner.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
	}

	public final void hide() {
		// Dismisses only when showing, so hide can be called at any time.
		if (isShowing()) {
			dismiss();
		}
	}

	public final void toggle(View anchor) {
		if (isShowing()) {
			hide();
		} else {
			show(anchor);
		}
	}
}
