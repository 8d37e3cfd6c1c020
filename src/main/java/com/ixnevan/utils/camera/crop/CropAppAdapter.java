/*
 * Shows each crop app as a single TextView row, with the label as text and the icon as a left
 * compound drawable sized to 40dp. Rows are recycled through convertView, so styling is applied
 * only when a row is created. Text and icon are set again for every position.
 */
package com.ixnevan.utils.camera.crop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of crop apps (icon and name) for the chooser dialog.
 */
public final class CropAppAdapter extends ArrayAdapter<CropAppInfo> {

	public CropAppAdapter(Context context, List<CropAppInfo> apps) {
		super(context, 0, apps);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			// Sizes are converted from dp and sp to pixels through the display metrics; at density
			// 2, 10dp gives 20px.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
			row = new TextView(getContext());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, padding, padding, padding);
			row.setCompoundDrawablePadding(padding);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}
		CropAppInfo app = getItem(position);
		row.setText(app.label);
		if (app.icon != null) {
			int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
			app.icon.setBounds(0, 0, size, size);
		}
		row.setCompoundDrawables(app.icon, null, null, null);
		return row;
	}
}
