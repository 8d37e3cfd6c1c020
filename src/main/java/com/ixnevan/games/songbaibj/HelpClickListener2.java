/*
 * Click handler that builds the help text as HTML and passes it to the activity's showSeatEffect
 * with no toggle listener. The text has three sections, general help, auto-ready and open-all,
 * each a bold title followed by its body.
 */
package com.ixnevan.games.songbaibj;

import android.view.View;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class HelpClickListener2 implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // A blank line ("<br /><br />") separates the sections and a single "<br />" follows each
        // title, so the result reads title, body, title, body, title, body.
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append((new StringBuilder("<b>")).append(activity.getString(R.string.help_bacayga_title)).append("</b>").toString());
        stringbuilder.append("<br />").append(activity.getString(R.string.help_bacayga));
        stringbuilder.append((new StringBuilder("<br /><br /><b>")).append(activity.getString(R.string.help_bacayga_auto_ready_title)).append("</b>").toString());
        stringbuilder.append("<br />").append(activity.getString(R.string.help_bacayga_auto_ready));
        stringbuilder.append((new StringBuilder("<br /><br /><b>")).append(activity.getString(R.string.help_bacayga_open_all_title)).append("</b>").toString());
        stringbuilder.append("<br />").append(activity.getString(R.string.help_bacayga_open_all));
        activity.showSeatEffect(stringbuilder.toString(), (OnToggleListener) null);
    }

    final BaCayGaActivity activity;

    HelpClickListener2(BaCayGaActivity bacaygaactivity) {
        activity = bacaygaactivity;
    }
}
