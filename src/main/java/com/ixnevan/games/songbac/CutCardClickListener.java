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
      this.activity.cutCardView.setVisibility(8);
      LongHoActivity longHoActivity = this.activity;
      longHoActivity.sendCutCard(this.activity.cutCardView.getPosition());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
