/*
 * Shows announcements as rows whose title passes through StringUtils.translate, with special
 * announcements drawn on a hot background and the rest on a blank one.
 */
package com.ixnevan.us.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.object.Announcement;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

import java.util.List;

public final class NotificationAdapter extends ArrayAdapter<Announcement> {

	LayoutInflater inflater;

	public NotificationAdapter(final Context context,
			final List<Announcement> items) {
		super(context, R.layout.item_notificationlist, items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View v, final ViewGroup prnt) {
		NotificationViewHolder holder;
		// The holder made on inflation is kept as the view's tag and reused when the row is
		// recycled.
		if (v == null) {
			v = inflater.inflate(R.layout.item_notificationlist, null);
			holder = new NotificationViewHolder(this);
			holder.title = (TextView) v.findViewById(R.id.title);

			v.setTag(holder);
		} else
			holder = (NotificationViewHolder) v.getTag();

		final Announcement item = getItem(position);

		holder.title.setText(StringUtils.translate(getContext(), item.getTitle()
				.toString()));

		// Both branches set a background so a recycled row never keeps the hot marker of an
		// earlier special item.
		if (item.isSpecial() == false) {
			holder.title.setBackgroundResource(R.drawable.blank);
		} else {
			holder.title.setBackgroundResource(R.drawable.img_hot);
		}

		return v;
	}
}
