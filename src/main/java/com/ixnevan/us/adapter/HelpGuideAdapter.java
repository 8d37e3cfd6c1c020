/*
 * Lists help topics by name and marks the selected one with a green gradient background. The
 * selection is kept both in each item's selected flag and in selectedPosition, and
 * setSelectedPosition keeps the two in step before asking the list to redraw.
 */
package com.ixnevan.us.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.object.NamedValue;
import com.ixnevan.ui.R;

import java.util.List;

public final class HelpGuideAdapter extends ArrayAdapter<NamedValue> {

	int selectedPosition = 0;
	LayoutInflater inflater;

	public HelpGuideAdapter(final Context context, final List<NamedValue> items) {
		super(context, R.layout.help_guilde_listitem, R.layout.main, items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Clears the flag at the old position before setting the new one, so only one item stays
	 * marked. Both positions must be valid, and the starting value of 0 needs a non-empty list.
	 */
	public final void setSelectedPosition(final int position) {
		NamedValue item = getItem(selectedPosition);
		item.selected = false;
		item = getItem(position);
		item.selected = true;
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public final View getView(final int position, View v, final ViewGroup prnt) {

		HelpGuideViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.help_guilde_listitem, null);
			holder = new HelpGuideViewHolder(this);
			holder.title = (TextView) v.findViewById(R.id.title);

			v.setTag(holder);
		} else {
			holder = (HelpGuideViewHolder) v.getTag();
			holder.title.setText("");
		}

		final NamedValue item = getItem(position);
		holder.title.setText(item.name);
		// A background is set in both branches because a recycled row may still carry the
		// highlight of its previous item.
		if (item.selected) {
			holder.title.setBackgroundResource(R.drawable.color_gradient_green);
		} else {
			holder.title.setBackgroundColor(Color.parseColor("#00000000"));
		}

		return v;
	}

}
