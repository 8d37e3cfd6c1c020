package com.ixnevan.games.lottery;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.SpinnerModel;

final class MainItemSelectListener
    implements ItemSelectionListener
{

    MainItemSelectListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onItemSelected(SpinnerModel.SpinnerItem spinneritem)
    {
        activity.showResultAt(spinneritem.getValue());
    }

    final LotteryMainActivity activity;
}
