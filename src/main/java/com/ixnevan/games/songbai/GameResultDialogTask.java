/*
 * Runnable that shows the end-of-game results in a custom dialog: the rows go into a list through
 * GameResultAdapter, the close button dismisses the dialog, and a ResultDialogTimer dismisses it
 * after eight seconds.
 */
package com.ixnevan.games.songbai;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

import java.util.ArrayList;

final class GameResultDialogTask implements Runnable {
    final BaiVietActivity activity;
    final ArrayList results;

    GameResultDialogTask(BaiVietActivity baiVietActivity, ArrayList arraylist) {
        activity = baiVietActivity;
        results = arraylist;
    }

    @Override
    public final void run() {
        DialogBuilder dialogbuilder = new DialogBuilder(activity);
        // Inflated with the application context, while the dialog itself is built on the activity.
        View view = View.inflate(activity.getApplicationContext(), R.layout.dialog_game_baiviet_result, null);
        ListView listview = (ListView)view.findViewById(R.id.lst_board);
        View view1 = view.findViewById(R.id.btn_close);
        listview.setAdapter(new GameResultAdapter(activity.getApplicationContext(), results));
        dialogbuilder.setCustomView(view);
        Dialog dialog = dialogbuilder.buildLinearDialog();
        dialog.show();
        view1.setOnClickListener(new DismissDialogClickListener(this, dialog));
        (new ResultDialogTimer(this, dialog)).start();
    }
}
