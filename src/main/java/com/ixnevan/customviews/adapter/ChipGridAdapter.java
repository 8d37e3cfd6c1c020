/*
 * Grid adapter over a flat list of chip entries. Items from either SimpleListEntry or IapProduct
 * lists are appended in order. Each position is drawn by a GetChipGridItem filled from that
 * entry's rank, level, display name, title and subtitle. Recycled item views are reused and
 * refreshed only through their setters.
 */
package com.ixnevan.customviews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnevan.customviews.GetChipGridItem;
import com.ixnevan.customviews.ObjectSelectCallback;
import com.ixnevan.object.ListEntry;
import com.ixnevan.object.SimpleListEntry;
import com.ixnevan.object.IapProduct;

import java.util.ArrayList;
import java.util.List;

public final class ChipGridAdapter extends BaseAdapter
{

    public ChipGridAdapter(Context context1, ObjectSelectCallback objectselectcallback)
    {
        items = new ArrayList<>();
        context = context1;
        listener = objectselectcallback;
    }

    private ListEntry getChipAt(int i)
    {
        return items.get(i);
    }

    /**
     * Appends without clearing, so calling it twice shows both lists one after the other.
     */
    public final void addChips(ArrayList<SimpleListEntry> arraylist)
    {
        items.addAll(arraylist);
    }

    public final void addChips(List<IapProduct> list)
    {
        items.addAll(list);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return getChipAt(i);
    }

    /**
     * The position doubles as the id, so an entry's id changes whenever entries before it are
     * added or removed.
     */
    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ListEntry entry = getChipAt(i);
        GetChipGridItem item;
        // The entry and callback are passed only when a new view is created. A recycled view is
        // updated solely through the setters below.
        if (view == null)
        {
            item = new GetChipGridItem(context, entry, listener);
        } else
        {
            item = (GetChipGridItem)view;
        }
        item.setVipPoint(entry.getRank());
        item.setIcon(entry.getLevel());
        item.setTitle(entry.getDisplayName(context));
        item.setInfo(entry.getTitle());
        item.setOldInfo(entry.getSubtitle());
        return item;
    }

    private Context context;
    private ObjectSelectCallback listener;
    ArrayList<ListEntry> items;
}
