/*
 * A RelativeLayout that adds no behaviour of its own, exposing the two constructors used when
 * inflating from XML.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AvatarView extends RelativeLayout {

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AvatarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
