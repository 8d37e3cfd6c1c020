/*
 * ArrayAdapter that fills each row from the item at that position: it reuses a recycled row if one
 * is given, otherwise inflates a new one, then sets the title text to the item's title passed
 * through StringUtils.translate.
 */
package com.ixnevan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.utils.StringUtils;

import java.util.List;

/**
 * Rows of the free-chips list: each shows the item's title.
 */
final class FreeChipsAdapter extends ArrayAdapter<FreeChipsItem> {
	final FreeChipsListActivity activity;
	private final LayoutInflater inflater;

	FreeChipsAdapter(FreeChipsListActivity activity, Context context, List<FreeChipsItem> items) {
		super(context, R.layout.item_notificationlist, items);
		this.activity = activity;
		// The inflater is fetched once, here, from the given context.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Reusing convertView avoids inflating a new row during scrolling; inflating with a null
		// parent means the parent's layout params are not applied to the row root.
		if (view == null) {
			view = inflater.inflate(R.layout.item_notificationlist, null);
		}
		((TextView) view.findViewById(R.id.title)).setText(StringUtils.translate(getContext(), getItem(position).title));
		return view;
	}
}
