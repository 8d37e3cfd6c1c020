/*
 * A gallery tile that shows an activity entry as an image button, with its close button hidden
 * from the start. Both constructors inflate the layout, so the child views exist before any setter
 * runs.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixnevan.object.ActivityEntry;
import com.ixnevan.ui.R;

public class HomeGalleryItemView extends LinearLayout {
	private ImageButton icon;
	private Button closeButton;

	ActivityEntry item;
	ItemClickCallback clickListener;

	public HomeGalleryItemView(Context context) {
		super(context);
		initView();
	}

	public HomeGalleryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.home_gallery_item, this);

		icon = (ImageButton) this.findViewById(R.id.homegalleryitem_icon);
		closeButton = (Button) this.findViewById(R.id.homegalleryitem_close);
		closeButton.setVisibility(View.GONE);
	}

	/**
	 * The icon's click listener is created only here, so taps do nothing until this is called. The
	 * listener is handed this view.
	 */
	public final void setClickListener(ItemClickCallback listener) {
		clickListener = listener;
		icon.setOnClickListener(new GalleryItemClickListener(this));
	}

	public final void setItem(ActivityEntry activityEntry) {
		item = activityEntry;
		icon.setBackgroundResource(item.getRequestCode());
		// getRequestCode is used as a drawable resource id. The description prefers the subtitle
		// and falls back to the title when the subtitle is empty. The subtitle must not be null.
		icon.setContentDescription(item.getSubtitle().length() > 0 ? item.getSubtitle() : item.getTitle());
	}
}
