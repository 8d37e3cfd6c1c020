/*
 * A grid cell for a chip offer that shows an icon, a title, an info line, an older info line with
 * its marker, and an optional VIP-point badge. Only the three-argument constructor inflates the
 * layout, binds the child views and stores the entry and callback. The two XML constructors do
 * neither, so the setters need an instance built with the three-argument one. Each text setter
 * hides its view on null or empty text and shows it otherwise.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.object.ListEntry;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;

public class GetChipGridItem extends RelativeLayout {
	private ImageView icon;
	private TextView title;
	private TextView info;
	private TextView oldInfo;
	private RelativeLayout markOld;
	private TextView vipPointTitle;
	private TextView vipPoint;
	private ImageView star;

	ListEntry chipData;

	ObjectSelectCallback chipListener;

	public GetChipGridItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GetChipGridItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GetChipGridItem(Context context, ListEntry data,
			ObjectSelectCallback listener) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		layoutInflater.inflate(R.layout.get_chips_grid_item2, this);

		icon = (ImageView) this.findViewById(R.id.get_chips_grid_item_icon);
		title = (TextView) this.findViewById(R.id.get_chips_grid_item_title);

		// In VIP mode the info text is shown in its own view instead of the regular one
		if (AppConfig.vipMode == true) {
			TextView shortInfo = (TextView) this
					.findViewById(R.id.get_chips_grid_item_info_vip);
			shortInfo.setVisibility(View.VISIBLE);
			// From here on setInfo writes to the VIP view.
			info = shortInfo;
			this.findViewById(R.id.get_chips_grid_item_info).setVisibility(
					View.GONE);
		} else {
			info = (TextView) this.findViewById(R.id.get_chips_grid_item_info);
		}

		oldInfo = (TextView) this
				.findViewById(R.id.get_chips_grid_item_info_old);
		markOld = (RelativeLayout) this.findViewById(R.id.mark_old);

		vipPointTitle = (TextView) this.findViewById(R.id.vippoint_title);
		vipPoint = (TextView) this.findViewById(R.id.vippoint);
		star = (ImageView) this.findViewById(R.id.star);

		// Only taps on the icon are wired up, and the listener is given this view. chipData and
		// chipListener are assigned after this line but before any tap can arrive.
		icon.setOnClickListener(new ChipGridClickListener(this));

		chipData = data;

		chipListener = listener;
	}

	/**
	 * A value of 0 hides the title, the number and the star together. Any other value shows all
	 * three with a plus prefix, so 5 gives "+5" and -3 gives "+-3".
	 */
	public final void setVipPoint(int pointValue) {
		if (pointValue == 0) {
			vipPointTitle.setVisibility(View.GONE);
			vipPoint.setVisibility(View.GONE);
			star.setVisibility(View.GONE);
		} else {
			vipPointTitle.setVisibility(View.VISIBLE);
			vipPoint.setVisibility(View.VISIBLE);
			star.setVisibility(View.VISIBLE);
			vipPoint.setText("+" + pointValue);
		}
	}

	public final void setTitle(String text) {
		if (text == null || text.equals("")) {
			title.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.VISIBLE);
			title.setText(text);
		}
	}

	public final void setIcon(int resId) {
		icon.setImageResource(resId);
	}

	public final void setInfo(String text) {
		if (text == null || text.equals("")) {
			info.setVisibility(View.GONE);
		} else {
			info.setText(text);
			info.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The marker layout follows the old-info text, so both appear or vanish together.
	 */
	public final void setOldInfo(String text) {
		if (text == null || text.equals("")) {
			oldInfo.setVisibility(View.GONE);
			markOld.setVisibility(View.GONE);
		} else {
			oldInfo.setText(text);
			oldInfo.setVisibility(View.VISIBLE);
			markOld.setVisibility(View.VISIBLE);
		}
	}
}
