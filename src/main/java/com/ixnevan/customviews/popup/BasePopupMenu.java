/*
 * Wraps one PopupWindow made from the given context, together with the view it displays and an
 * optional background. setContentView must run before preShow, which otherwise throws
 * IllegalStateException; preShow then sets the size, touch and focus flags on the window.
 * Subclasses call preShow and then show the window themselves, while isShowing and dismiss pass
 * straight through to the window.
 */
package com.ixnevan.customviews.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/*
 * A popup window holding one content view; subclasses place it next to an anchor view
 */
public class BasePopupMenu {
	protected Context context;
	protected PopupWindow popupWindow;
	protected View contentView;
	/**
	 * When this is null, preShow gives the window an empty BitmapDrawable instead.
	 */
	protected Drawable background = null;
	protected WindowManager windowManager;

	public BasePopupMenu(Context context) {
		this.context = context;
		this.popupWindow = new PopupWindow(context);
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void setContentView(View view) {
		this.contentView = view;
		this.popupWindow.setContentView(view);
	}

	public void setDismissListener(PopupWindow.OnDismissListener listener) {
		this.popupWindow.setOnDismissListener(listener);
	}

	/*
	 * Readies the window before it is shown: touchable, closed by a touch outside it
	 */
	protected void preShow() {
		if (this.contentView == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}
		// PopupWindow on older Android only closes on an outside touch when it has a background
		// drawable, so an empty one is set when none was given.
		this.popupWindow.setBackgroundDrawable(this.background == null ? new BitmapDrawable() : this.background);
		this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.popupWindow.setTouchable(true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		// Set again so that a view assigned only through the protected field, for example by a
		// subclass, still reaches the window.
		this.popupWindow.setContentView(this.contentView);
	}

	public final boolean isShowing() {
		return this.popupWindow.isShowing();
	}

	public void dismiss() {
		this.popupWindow.dismiss();
	}
}
