/*
 * Builds and shows the bet-result dialog for a list of results. It inflates and scales the layout,
 * fills the list through GameResultAdapter and shows the empty label when there are no results. It
 * then wires a close button and an 8-second auto-dismiss timer. It creates and shows views, so it
 * has to run on the UI thread.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import java.util.ArrayList;

final class BetResultDialogRunnable implements Runnable{

    final SongBacActivity activity;
    final ArrayList results;

    BetResultDialogRunnable(SongBacActivity activity, ArrayList results){
        this.activity=activity;
        this.results=results;
    }

    @Override public final void run(){
        DialogBuilder builder=new DialogBuilder(this.activity);
        View view=View.inflate(this.activity.getApplicationContext(), R.layout.dialog_game_songbac_bet_result, null);
        DisplayUtil.scaleView(view);
        ListView board=(ListView) view.findViewById(R.id.lst_board);
        View close=view.findViewById(R.id.btn_close);
        board.setAdapter(new GameResultAdapter(this.activity.getApplicationContext(), this.results));
        builder.setCustomView(view);
        // The view is freshly inflated, so the empty label only ever needs to be made visible,
        // never hidden again.
        if(this.results.isEmpty())
            view.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        Dialog dialog=builder.buildLinearDialog();
        dialog.show();
        // The close listener and the timer are attached after show(), and both dismiss the same
        // dialog.
        close.setOnClickListener(new DismissClickListener(this, dialog));
        new DialogAutoDismissTimer(this, dialog).start();
    }
}
