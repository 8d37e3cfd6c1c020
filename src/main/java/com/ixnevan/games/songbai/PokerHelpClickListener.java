/*
 * Click listener that fills the help view with the activity's pages and then makes it visible.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.games.songbac.customviews.ViewHelp;
import com.ixnevan.ui.R;

final class PokerHelpClickListener implements android.view.View.OnClickListener {

    PokerHelpClickListener(PokerActivity pokeractivity)
    {
        super();
        activity = pokeractivity;
    }

    @Override
    public final void onClick(View view)
    {
        ViewHelp viewhelp = (ViewHelp)activity.findViewById(R.id.help);
        viewhelp.setPages(activity.getPages());
        // 0 is View.VISIBLE.
        viewhelp.setVisibility(0);
    }

    final PokerActivity activity;
}
