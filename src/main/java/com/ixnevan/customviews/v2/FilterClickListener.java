/*
 * Click handler that flips the filter view's on flag and refreshes its icon through updateFlag.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class FilterClickListener implements View.OnClickListener
{
  final LobbyFilterView filterView;

  FilterClickListener(LobbyFilterView view)
  {
    this.filterView = view;
  }

  @Override
  public final void onClick(View view)
  {
    this.filterView.updateFlag(!this.filterView.on);
  }
}
