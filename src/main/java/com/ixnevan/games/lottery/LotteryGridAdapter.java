/*
 * Grid adapter for lottery buttons, with a mode set by type: taps on type 1 items open a bet
 * screen, and taps on type 2 items toggle the item's number in selectedItems. populate fills the
 * grid with numbered items. getView styles each button from selectedItems and attaches a
 * LotteryGridItemClickListener. That listener reads area, district, limit and activity from this
 * adapter, so the setters must run before the user taps.
 */
package com.ixnevan.games.lottery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;

import java.util.Hashtable;

public final class LotteryGridAdapter extends ArrayAdapter<LotteryItem>
{

    public LotteryGridAdapter(Context context, int i)
    {
        super(context, R.layout.lottery_button);
        selectedItems = new Hashtable<>();
        district = 0;
        limit = 0;
        // area starts at 1 and limit at 0, so a type 2 grid accepts no selection until setLimit is
        // called with a positive value or -1.
        area = 1;
        inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        type = i;
    }

    @Override
    public final void clear()
    {
        // Selections are cleared along with the items because they are keyed by item number.
        super.clear();
        selectedItems.clear();
    }

    public final void populate(int i)
    {
        int j = 0;
        clear();
        // Creates i+1 items numbered 0 through i; for example populate(99) gives 100 buttons,
        // where 0 to 9 show as 00 to 09.
        for(; j <= i; j++)
        {
            LotteryItem lotteryitem = new LotteryItem(j, i);
            add(lotteryitem);
        }

        notifyDataSetChanged();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LotteryGridViewHolder holder;
        if(view != null) {
            holder = (LotteryGridViewHolder)view.getTag();
		} else {
            holder = new LotteryGridViewHolder(this);
            view = inflater.inflate(R.layout.lottery_button, null);
            holder.titleText = (TextView)view.findViewById(R.id.lottery_button_title_txt);
            holder.infoText = (TextView)view.findViewById(R.id.lottery_button_info_txt);
            view.setTag(holder);
        }
        LotteryItem item = getItem(i);
        // A recycled view may have shown a selected item before, so its background is reset in
        // both branches.
        if(selectedItems.containsKey(new Integer(item.number))) {
            view.setBackgroundResource(R.drawable.lottery_button_pressed_background);
		} else {
            view.setBackgroundResource(R.drawable.lottery_button_background);
        }
        // A new listener is attached on each call so it refers to the item now at this position.
        view.setOnClickListener(new LotteryGridItemClickListener(this, item, view));
        if(type == 2) { 
        	// 8 is View.GONE; number grids show only the number in infoText.
        	holder.titleText.setVisibility(8);
		} else {
        	holder.titleText.setVisibility(0);
        	holder.titleText.setText(item.typeName);
        }
        // rate holds the formatted number for numbered items and the server's rate text for items
        // built from JSON.
        holder.infoText.setText(item.rate);
        return view;
    }

    public final void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public final void setArea(int i)
    {
        area = i;
    }

    public final void setDistrict(int i)
    {
        district = i;
    }
    public final void setLimit(int i)
    {
        limit = i;
    }

    /**
     * Only the keys are read; the string values are placeholders.
     */
    public Hashtable<Integer, String> selectedItems;
    int area;
    Activity activity;
    private LayoutInflater inflater;
    int type;
    int district;
    int limit;
}
