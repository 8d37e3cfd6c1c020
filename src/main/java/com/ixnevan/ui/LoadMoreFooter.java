/*
 * List footer for the notification screen that shows either a load-more prompt or a loading
 * spinner. showLoadMoreable and showLoading switch between the two states, and loadMoreable is
 * true only while the prompt is the visible state.
 */
package com.ixnevan.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressBarChipSilver;

final class LoadMoreFooter extends RelativeLayout {
  private ProgressBarChipSilver progressBar;
  private TextView title;
  private boolean loadMoreable = false;
  final NotificationListActivity activity;

  public LoadMoreFooter(NotificationListActivity activity, Context context) {
    super(context);
    this.activity = activity;
    activity.getLayoutInflater().inflate(R.layout.item_loading, this);
    title = (TextView) findViewById(R.id.title);
    progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
    setBackgroundResource(R.drawable.list_selector);
  }

  public final boolean isLoadMoreable() {
    return loadMoreable;
  }

  public final void showLoadMoreable() {
    title.setText(R.string.general_loadmoreable);
    // 4 is View.INVISIBLE, which hides the spinner but keeps its space in the layout.
    progressBar.setVisibility(4);
    loadMoreable = true;
  }

  public final void showLoading() {
    title.setText(R.string.general_loading);
    // 0 is View.VISIBLE.
    progressBar.setVisibility(0);
    loadMoreable = false;
  }
}
