/*
 * Base adapter for lists that grow page by page. getView asks the subclass for the row and calls
 * loadPage with the current page number when the last row is drawn while loading is on. Subclasses
 * advance page with nextPage and switch loading with startLoading and stopLoading, which also
 * notify an optional PagingListener. Section lookups for SectionIndexer and header handling are
 * left to the subclass.
 */
package com.ixnevan.us.transaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class PagedListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {
    public static final String TAG = PagedListAdapter.class.getSimpleName();

    @Override
    public abstract int getSectionForPosition(int position);

    @Override
    public abstract int getPositionForSection(int section);

    public PagedListAdapter() {
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {

        View itemView = getItemView(i, convertView);
        // reaching the last row loads the next page when more data is available
        if (i == getCount() - 1 && loading) {
            loadPage(page);
        }

        getPositionForSection(this.getSectionForPosition(i));
        return itemView;
    }

    /**
     * Returns 0 for a negative position or an empty list, 2 for the row just before the next
     * section starts, and 1 otherwise; for example, if the next section starts at 5, position 4
     * gives 2.
     */
    public final int getItemType(int position) {
        if (position < 0 || this.getCount() == 0) return 0;

        int nextSectionPosition = this.getPositionForSection(this.getSectionForPosition(position) + 1);
        return nextSectionPosition != -1 && position == nextSectionPosition - 1 ? 2 : 1;
    }

    public abstract View getItemView(int position, View convertView);

    public void onScroll(AbsListView abs, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only an AmazingListView gets its header view updated on scroll.
        if (abs instanceof AmazingListView) {
            ((AmazingListView) abs).configureHeaderView(firstVisibleItem);
        }

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final void nextPage() {
        ++page;
    }

    public abstract void reset();

    protected abstract void loadPage(int page);

    /**
     * Next page number to load; nextPage raises it, and LogAdapter.setType sets it back to
     * firstPage.
     */
    public int page = 1;

    final void setListener(PagingListener listener) {
        this.listener = listener;
    }

    public final void startLoading() {
        loading = true;
        if (listener != null) {
            listener.onLoadingStarted();
        }

    }

    public final void stopLoading() {
        loading = false;
        if (listener != null) {
            listener.onLoadingStopped();
        }
    }

    int firstPage = 1;
    PagingListener listener;
    /**
     * Stays off until a subclass calls startLoading, so no load is triggered by scrolling before a
     * reply shows that more data exists.
     */
    boolean loading;
}
