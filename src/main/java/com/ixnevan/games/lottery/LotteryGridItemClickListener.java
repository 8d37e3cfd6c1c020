/*
 * Per-button click handler that LotteryGridAdapter.getView creates for one item and its view. In
 * type 1 grids it starts LotteryBetActivity with the item's limitNumber, range and typeId and the
 * adapter's area and district as extras. In type 2 grids it toggles the item's number in the
 * adapter's selection table, up to the adapter's limit.
 */
package com.ixnevan.games.lottery;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.R;

final class LotteryGridItemClickListener
    implements View.OnClickListener
{

    LotteryGridItemClickListener(LotteryGridAdapter lotterygridadapter, LotteryItem lotteryitem, View view)
    {
        adapter = lotterygridadapter;
        item = lotteryitem;
        itemView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if(adapter.type == 1)
        {
            Intent intent = new Intent(adapter.getContext(), LotteryBetActivity.class);
            intent.putExtra("com.ixnevan.games.lottery.LotteryGridAdapter.LimitNumber", item.limitNumber);
            intent.putExtra("com.ixnevan.games.lottery.LotteryGridAdapter.Range", item.range);
            intent.putExtra("com.ixnevan.games.lottery.LotteryBetActivity.ID_AREA", adapter.area);
            intent.putExtra("com.ixnevan.games.lottery.LotteryBetActivity.ID_DISTRICT", adapter.district);
            intent.putExtra("com.ixnevan.games.lottery.LotteryBetActivity.ID_TYPE", item.typeId);
            // Uses the adapter's activity, which must be set through setActivity before a tap, or
            // this call throws NullPointerException.
            adapter.activity.startActivity(intent);
        } else
        if(adapter.type == 2)
        {
            // A selected number is always removed, even if the limit has since been lowered;
            // otherwise it is added only while fewer than limit are held, so with limit 3 and
            // three held, a fourth tap changes nothing.
            if(adapter.selectedItems.containsKey(new Integer(item.number)))
            {
                itemView.setBackgroundResource(R.drawable.lottery_button_background);
                // Integer keys compare by value, so a new Integer finds the stored entry.
                adapter.selectedItems.remove(new Integer(item.number));
            } else
            // A limit of -1 allows any number of selections
            if(adapter.selectedItems.size() < adapter.limit || adapter.limit == -1)
            {
                itemView.setBackgroundResource(R.drawable.lottery_button_pressed_background);
                // The constructor's view is recolored directly, without notifyDataSetChanged, so
                // only this button redraws.
                adapter.selectedItems.put(new Integer(item.number), "x");
                return;
            }
        }
    }

    final LotteryGridAdapter adapter;
    final LotteryItem item;
    final View itemView;
}
