/*
 * Shows one of four signal icons chosen from a latency value; the constructors start at 1000,
 * which gives level 2.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnevan.ui.R;

public class SignalLevel extends ImageView {

	public SignalLevel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLatency(1000);
	}

	public SignalLevel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLatency(1000);
	}
	
	public final void setLatency(long latency) {
		// Level 0 at 6000 or more, 1 from 3000, 2 from 1000 and 3 below 1000; 2500, for example,
		// gives level 2.
		if(latency >= 6000)
			setImageResource(R.drawable.signal_level_0);
		else
		if(latency >= 3000)
			setImageResource(R.drawable.signal_level_1);
		else
		if(latency >= 1000)
			setImageResource(R.drawable.signal_level_2);
		else
			setImageResource(R.drawable.signal_level_3);
	}

}
