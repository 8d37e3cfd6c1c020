package com.ixnevan.us.transaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list fed page by page by a PagedListAdapter: shows a loading footer while more pages are
 * coming and keeps an optional header pinned over the first visible section.
 */
public class AmazingListView extends ListView implements PagingListener {
	private View loadingView;
	private View pinnedHeaderView;
	private PagedListAdapter adapter;

	public AmazingListView(Context context) {
		super(context);
	}

	public AmazingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The footer shown while the next page loads.
	 */
	public final void setLoadingView(View view) {
		loadingView = view;
	}

	/**
	 * The header kept at the top of the list.
	 */
	public final void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		if (pinnedHeaderView != null) {
			// A pinned header turns off the fading edge. requestLayout applies the change and
			// places the header.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		// Only a PagedListAdapter gets the paging listener and scroll callbacks. Any other adapter
		// is simply shown.
		if (listAdapter instanceof PagedListAdapter) {
			adapter = (PagedListAdapter) listAdapter;
			adapter.setListener(this);
			setOnScrollListener(adapter);
		}
		super.setAdapter(listAdapter);
	}

	/**
	 * Places the pinned header for the first visible item: hidden before the first section,
	 * pushed up by the next section's first row.
	 */
	public final void configureHeaderView(int position) {
		if (pinnedHeaderView == null || adapter == null) {
			return;
		}
		// Item types: 0 hides the header before the first section, 1 shows it in place, and 2 lets
		// the next section push it up.
		switch (adapter.getItemType(position)) {
		case 0:
			pinnedHeaderView.setVisibility(View.GONE);
			break;
		case 1:
			pinnedHeaderView.setVisibility(View.VISIBLE);
			pinnedHeaderView.setTranslationY(0);
			break;
		case 2:
			View firstView = getChildAt(0);
			int offset = 0;
			// Example: with a header 40 px tall and the first child's bottom at 25 px, the offset
			// is -15, sliding the header up 15 px.
			if (firstView != null && firstView.getBottom() < pinnedHeaderView.getHeight()) {
				offset = firstView.getBottom() - pinnedHeaderView.getHeight();
			}
			pinnedHeaderView.setVisibility(View.VISIBLE);
			pinnedHeaderView.setTranslationY(offset);
			break;
		}
	}

	@Override
	public final void onLoadingStarted() {
		// Footer changes are posted so they run on the UI thread whatever thread reports paging.
		post(new LoadingFooterRunnable(this, true));
	}

	@Override
	public final void onLoadingStopped() {
		post(new LoadingFooterRunnable(this, false));
	}

	/**
	 * Adds or removes the loading footer.
	 */
	final void showLoadingFooter(boolean show) {
		// Without a loading view, paging shows no footer.
		if (loadingView == null) {
			return;
		}
		// The count check keeps at most one footer, so the loading view is never added twice.
		if (show && getFooterViewsCount() == 0) {
			addFooterView(loadingView);
		} else if (!show && getFooterViewsCount() > 0) {
			removeFooterView(loadingView);
		}
	}
}
