/*
 * Plain RelativeLayout container with the two constructors used for inflation from layout XML.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TimerCounterMessageGroup extends RelativeLayout {
    public TimerCounterMessageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerCounterMessageGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
