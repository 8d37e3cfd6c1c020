/*
 * Shows the help overlay. On every click it finds the view with id help, loads it again with the
 * activity's help pages and makes it visible. The cast throws if that view is not a ViewHelp.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.games.songbac.customviews.ViewHelp;
import com.ixnevan.ui.R;

final class HelpClickListener implements View.OnClickListener {

    final SongBacActivity activity;

    HelpClickListener(SongBacActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewHelp help = (ViewHelp) this.activity.findViewById(R.id.help);
        help.setPages(this.activity.getHelpPages());
        help.setVisibility(View.VISIBLE);
    }
}
