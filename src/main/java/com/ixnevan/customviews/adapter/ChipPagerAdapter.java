/*
 * Pager adapter with one page per added ChipGridAdapter. Each page is a freshly inflated grid
 * bound to the adapter at its position, added to the pager and returned as its own key, so
 * isViewFromObject can match the page view directly. No state is saved or restored.
 */
package com.ixnevan.customviews.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.ixnevan.ui.R;

import java.util.ArrayList;

public final class ChipPagerAdapter extends PagerAdapter
{

    public ChipPagerAdapter(Context context1)
    {
        adapters = new ArrayList<>();
        context = context1;
    }

    public final Object instantiateItem(View view, int i)
    {
        // The grid at page i always gets the i-th added adapter, so adapters must be added before
        // the pager asks for that page.
        View page = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.get_chips_grid, null);
        ((GridView)page.findViewById(R.id.myGrid)).setAdapter(adapters.get(i));
        ((ViewPager)view).addView(page, 0);
        return page;
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    /**
     * Each call adds one page to getCount. Adapters are never removed or reordered.
     */
    public final void addAdapter(ChipGridAdapter chipgridadapter)
    {
        adapters.add(chipgridadapter);
    }

    public final boolean isViewFromObject(View view, Object obj)
    {
        return view.equals(obj);
    }

    public final Parcelable saveState()
    {
        return null;
    }

    /**
     * Removes the page view that instantiateItem returned as the key.
     */
    public final void destroyItem(View view, int position, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    public final int getCount()
    {
        return adapters.size();
    }

    private ArrayList<ChipGridAdapter> adapters;
    private final Context context;
}
