/*
 * Runnable that shows a two-button dialog whose text is the given message followed by the
 * selling_dealer string. Accept sends a table request through BaiCaoSellingAcceptListener, and
 * close only dismisses through BaiCaoSellingCloseListener.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

final class BaiCaoSellingDialogTask implements Runnable {

    final BaiCaoActivity activity;

    final String message;

    BaiCaoSellingDialogTask(final BaiCaoActivity activity, final String message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        final DialogBuilder builder = new DialogBuilder(activity);
        // The message is used as a prefix, and the resource text is appended directly with no
        // separator added here.
        builder.setMessage(new StringBuilder(message).append(StringUtils.getString(activity, R.string.selling_dealer)).toString());
        builder.setPositiveButton(StringUtils.getString(activity, R.string.general_accept), new BaiCaoSellingAcceptListener(this));
        builder.setNegativeButton(StringUtils.getString(activity, R.string.general_close), new BaiCaoSellingCloseListener(this));
        builder.buildLinearDialog().show();
    }
}
