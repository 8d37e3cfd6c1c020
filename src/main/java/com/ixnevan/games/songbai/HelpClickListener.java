/*
 * Shows the help text for the autoplay and open-all controls when clicked. It builds an HTML
 * string of two bold titles, each followed by a line break and its text, with a blank line between
 * the two sections. The string goes to showSeatEffect with no toggle listener.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class HelpClickListener implements View.OnClickListener {
   final BaCayv2Activity activity;

   HelpClickListener(BaCayv2Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StringBuilder builder = new StringBuilder();
      builder = builder.append("<b>").append(this.activity.getString(R.string.help_bacay_auto_ready_title)).append("</b><br />").append(this.activity.getString(R.string.help_bacay_auto_ready)).append("<br /><br /><b>").append(this.activity.getString(R.string.help_bacay_open_all_title)).append("</b><br />").append(this.activity.getString(R.string.help_bacay_open_all));
      this.activity.showSeatEffect(builder.toString(), (OnToggleListener)null);
   }
}
