/*
 * Click listener whose handler ignores every click.
 */
package com.ixnevan.games.songbai;

import android.view.View;

final class MauBinhNoOpClickListener implements View.OnClickListener {
    final MauBinhActivity activity;

    MauBinhNoOpClickListener(MauBinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }

}
