/*
 * Shows a small white-on-dark text bubble centred above a tapped item of an AdapterView and closes
 * it 2.5 seconds later. showAt builds the TextView on first use. It fills the text from the
 * container's OptionAdapter when the tapped view belongs to the container, then places the popup
 * using the measured text size and the view's screen position.
 */
package com.ixnevan.customviews.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;

/*
 * A short hint over a bet level of the lobby strip: its bet and the money its tables need; it closes by itself
 */
public class TableHintPopup extends BasePopupMenu {
	/**
	 * Milliseconds before HintDismissRunnable closes the hint.
	 */
	private static final int SHOW_TIME = 2500;

	private TextView hintText;
	private AdapterView<?> container;

	public TableHintPopup(Context context) {
		super(context);
	}

	public final void prepare() {
		hintText = new TextView(context);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
		hintText.setPadding(padding, padding, padding, padding);
		hintText.setGravity(Gravity.CENTER);
		hintText.setTextColor(Color.WHITE);
		hintText.setBackgroundColor(Color.parseColor("#CC000000"));
		setContentView(hintText);
	}

	/*
	 * The strip whose items the hints describe
	 */
	public final void setContainer(AdapterView<?> container) {
		this.container = container;
	}

	public final void showAt(View view) {
		if (hintText == null) {
			prepare();
		}
		if (container != null) {
			Adapter adapter = container.getAdapter();
			int position = container.getPositionForView(view);
			// With another adapter type, or a view that is not in the container, the text set by
			// an earlier call is kept.
			if (adapter instanceof OptionAdapter && position != AdapterView.INVALID_POSITION) {
				OptionAdapter options = (OptionAdapter) adapter;
				hintText.setText(options.getDetail(position) + "\n" + options.getPrice(position));
			}
		}
		preShow();
		// The popup has not been laid out yet, so the text is measured with no size limit to learn
		// its width and height before placing it.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		hintText.measure(unspecified, unspecified);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Centres the hint over the view: a 100 px view at x 300 with a 160 px hint gives 300 +
		// (100 - 160) / 2 = 270. The y value puts the hint's bottom on the view's top, clamped to
		// 0 near the screen top.
		int x = location[0] + (view.getWidth() - hintText.getMeasuredWidth()) / 2;
		int y = Math.max(0, location[1] - hintText.getMeasuredHeight());
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, Math.max(0, x), y);
		// The delayed close is posted on the hint's own view, so it runs on the UI thread.
		hintText.postDelayed(new HintDismissRunnable(this), SHOW_TIME);
	}
}
