/*
 * Runnable that builds a district picker dialog for one area, with one green button for each
 * district name. Each button gets a PickerButtonClickListener holding the matching district id and
 * the dialog; that listener sets the activity's mode and shows the results. The close control
 * dismisses the dialog through PickerDismissListener.
 */
package com.ixnevan.games.lottery;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

final class MainPickerDialogRunnable
    implements Runnable
{

    MainPickerDialogRunnable(LotteryMainActivity lotterymainactivity, LotteryArea lotteryarea)
    {
        activity = lotterymainactivity;
        data = lotteryarea;
    }

    @Override
    public final void run()
    {
        DialogBuilder dialogbuilder = new DialogBuilder(activity);
        dialogbuilder.setCloseListener(new PickerDismissListener(this));
        View view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_district, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
        // Unit 1 is dip, so 5dp is converted to pixels for this screen's density.
        int i = (int)TypedValue.applyDimension(1, 5F, activity.getResources().getDisplayMetrics());
        // Only the top and right sides get the margin, which spaces the buttons vertically and
        // keeps them off the right edge.
        layoutparams.setMargins(0, i, i, 0);
        dialogbuilder.setCustomView(view);
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.dialogclosetop_content);
        // Built before the loop because each button's listener needs this dialog in order to
        // dismiss it.
        Dialog dialog = dialogbuilder.buildLinearDialog();
        // districtIds is read with the same index as districtNames, so it needs at least as many
        // entries.
        for(int j = 0; j < data.districtNames.length; j++)
        {
            Button button = new Button(activity.getApplicationContext());
            button.setSingleLine();
            button.setMinimumWidth((int)TypedValue.applyDimension(1, 110F, activity.getResources().getDisplayMetrics()));
            button.setBackgroundResource(R.drawable.btn_green_v2);
            linearlayout.addView(button, layoutparams);
            // -1 is 0xFFFFFFFF, which is white text.
            button.setTextColor(-1);
            button.setText(data.districtNames[j]);
            int k = data.districtIds[j];
            button.setOnClickListener(new PickerButtonClickListener(this, k, dialog));
        }

        dialog.show();
    }

    final LotteryMainActivity activity;
    final LotteryArea data;
}
