/*
 * Builds and shows a cancellable dialog. Its custom view is a padded vertical layout that holds
 * the html string rendered as styled text. DialogBuilder receives the view, then a close listener
 * that dismisses the dialog, and then builds and shows it.
 */
package com.ixnevan.games.songbaibj;

import android.text.Html;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class HtmlDialogTask implements Runnable {

    @Override
    public final void run() {
        com.ixnevan.customviews.DialogBuilder dialogbuilder = new com.ixnevan.customviews.DialogBuilder(activity);
        // dimen20, converted to pixels, pads all four sides of the layout.
        int i = activity.getResources().getDimensionPixelOffset(R.dimen.dimen20);
        LinearLayout linearlayout = new LinearLayout(activity.getApplicationContext());
        // -2 is LayoutParams.WRAP_CONTENT for both width and height; the text view reuses the same
        // params object.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        linearlayout.setLayoutParams(layoutparams);
        // 1 is LinearLayout.VERTICAL, so the text stacks above any view added after it.
        linearlayout.setOrientation(1);
        linearlayout.setBackgroundResource(R.drawable.dialogclosetop_trans_bg);
        linearlayout.setPadding(i, i, i, i);
        TextView textview = new TextView(activity.getApplicationContext());
        textview.setLayoutParams(layoutparams);
        // Html.fromHtml turns tags such as <b> and <br /> into styled spans, so any angle brackets
        // in html are read as markup.
        textview.setText(Html.fromHtml(html));
        linearlayout.addView(textview);
        if (checkListener != null) {
            CheckBox checkbox = new CheckBox(activity.getApplicationContext());
            checkbox.setLayoutParams(layoutparams);
            checkbox.setTextSize(2, 14F);
            checkbox.setText(activity.getString(R.string.dont_show_again));
            checkbox.setOnCheckedChangeListener(new CheckedChangeHandler(this));
            linearlayout.addView(checkbox);
        }
        dialogbuilder.setCustomView(linearlayout);
        dialogbuilder.setCloseListener(new DialogDismissListener(this));
        // The dialog is marked cancellable, in addition to the close listener that dismisses it.
        dialogbuilder.setCancelable(true);
        dialogbuilder.buildLinearDialog().show();
    }

    final LiengMauTayActivity activity;
    final OnToggleListener checkListener = null;
    final String html;

    HtmlDialogTask(LiengMauTayActivity liengmautayactivity, String s) {
        activity = liengmautayactivity;
        html = s;
    }
}
