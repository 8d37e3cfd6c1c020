/*
 * Click handler for the cut view. It hides the view (8 is View.GONE) before it computes the chosen
 * cut index and sends it. A JSONException from the send is printed.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class CutCardClickListener implements View.OnClickListener {
  final LongHoActivity activity;

  CutCardClickListener(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    try {
      Logger.debug("LongHoActivity", "Do cat bai");
      this.activity.catBaiView.setVisibility(8);
      LongHoActivity longHoActivity = this.activity;
      longHoActivity.sendCutPosition(this.activity.catBaiView.computeCutIndex());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
