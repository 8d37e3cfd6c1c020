/*
 * Shows StatisticItem rows in StatisticActivity's list, rendering each item's title and info as
 * HTML. Rows are inflated once and then recycled through a StatisticViewHolder kept in the view
 * tag; the tab listeners and StatisticRefreshRunnable swap its contents.
 */
package com.ixnevan.games.football2014;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class StatisticAdapter extends ArrayAdapter<StatisticItem> {
    final StatisticActivity activity;
    private LayoutInflater inflater;

    public StatisticAdapter(final StatisticActivity activity, final Context context) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0);
        this.activity = activity;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final StatisticItem item = this.getItem(position);
        StatisticViewHolder holder;

        if (convertView == null) {
            holder = new StatisticViewHolder(this, (byte) 0);
            convertView = (View) this.inflater.inflate(R.layout.football_statistic_item, (ViewGroup) null);
            holder.infoView = (TextView) convertView.findViewById(R.id.football_statistic_item_info);
            holder.titleView = (TextView) convertView.findViewById(R.id.football_statistic_item_title);
            // The typeface is reset once at inflation, and recycled rows keep it.
            holder.titleView.setTypeface(null, Typeface.NORMAL);
            convertView.setTag(holder);
        } else {
            holder = (StatisticViewHolder) convertView.getTag();
        }
        // Both strings are parsed as HTML each time a row is bound.
        holder.infoView.setText(Html.fromHtml(item.info));
        holder.titleView.setText(Html.fromHtml(item.title));
        return convertView;
    }
}
