/*
 * A lobby sidebar button whose background can be set from an XML attribute and whose clicks are
 * handled by an inner container.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;

public class LobbySidebarButton extends RelativeLayout {
	private View button;
	private TextView countView;
	private LinearLayout container;

	private int backgroundResId;

	public LobbySidebarButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				StyleableIds.seekAttrs, 0, 0);
		// Index 7 of StyleableIds.seekAttrs is read as a resource id. A value of 0 means it is
		// unset, and the layout's own background is kept.
		backgroundResId = typedArray.getResourceId(7, 0);
		typedArray.recycle();

		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.lobby_sidebarbutton, this);

		container = (LinearLayout) this
				.findViewById(R.id.lobby_sidebarbutton_lbutton);
		button = this.findViewById(R.id.lobby_sidebarbutton_button);
		countView = (TextView) this.findViewById(R.id.lobby_sidebarbutton_count);
		// The count label starts hidden, and nothing in this class shows it.
		countView.setVisibility(View.GONE);

		if (backgroundResId != 0) {
			button.setBackgroundResource(backgroundResId);
		}
	}

	/**
	 * Listeners go to the inner container instead of this layout, so calling this never registers
	 * them on the outer view.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		container.setOnClickListener(listener);
	}
}
