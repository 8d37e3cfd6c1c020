/*
 * Abstract full-screen popup holding a paged game grid. It inflates its layout, wires the pager,
 * indicator, loading view and page buttons, and wraps itself in a focusable PopupWindow. show
 * needs setAnchor first; it opens the window and plays a vertical grow animation on the pager.
 * hide and hideWithAnimation shrink the pager, and hideWithAnimation dismisses the window when its
 * animation ends. The hiding flag, guarded by the instance lock, blocks a second hide through hide
 * while one runs.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.PagerIndicator;
import com.ixnevan.ui.R;

import java.util.ArrayList;

public abstract class PopupFolder extends RelativeLayout {
	protected ViewPager pager;
	protected PagerIndicator indicator;
	protected View loadingView;
	protected View prePageButton;
	protected View nextPageButton;
	RelativeLayout anchorLayout;
	PopupWindow popupWindow;
	ScaleAnimation showAnimation, hideAnimation;
	/**
	 * Duration in milliseconds shared by the show animation and both hide animations.
	 */
	final int animDuration = 300;
	/**
	 * True while a hide started by hide is running; cleared by the hide listener.
	 */
	boolean hiding = false;

	public PopupFolder(Context context) {
		super(context);
		inflate(context, R.layout.view_folder, this);
		// Only this constructor makes a tap on the folder itself call hide; the XML constructors
		// skip this.
		setOnClickListener(new PopupFolderClickListener(this));
		initViews();
		initAnimations();
	}

	public PopupFolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_folder, this);
		initViews();
		initAnimations();
	}

	public PopupFolder(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.view_folder, this);
		initViews();
		initAnimations();
	}

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.pager_panel);
		pager.setOnClickListener(new PopupFolderDismissClickListener(this));
		// Starts with an empty adapter, so the pager has zero pages.
		GamePagerAdapter adapter = new GamePagerAdapter(getContext(),
				new ArrayList<View>());
		pager.setAdapter(adapter);
		indicator = (PagerIndicator) findViewById(R.id.game_list_indicator);
		loadingView = findViewById(R.id.loading_game_list);
		// The loading view is visible from creation.
		loadingView.setVisibility(View.VISIBLE);
		pager.setOnPageChangeListener(new PopupPageChangeListener(this));
		// The window fills its parent in both directions and takes focus.
		popupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchInterceptor(new PopupTouchListener(this));
		prePageButton = findViewById(R.id.pre_page);
		prePageButton.setOnClickListener(new PopupPrevPageClickListener(this));
		nextPageButton = findViewById(R.id.next_page);
		nextPageButton.setOnClickListener(new PopupNextPageClickListener(this));
	}

	private void initAnimations() {
		// Scales Y from 0 to 1 about the center, so the pager opens from its middle; the hide
		// animation is the reverse.
		showAnimation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		showAnimation.setDuration(animDuration);
		showAnimation.setInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		showAnimation.setAnimationListener(new PopupShowAnimationListener(this));
		hideAnimation = new ScaleAnimation(1, 1, 1, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		hideAnimation.setDuration(animDuration);
		hideAnimation.setInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		hideAnimation.setAnimationListener(new PopupHideAnimationListener(this));
	}

	protected final void hideWithAnimation(
			final PopupWindow.OnDismissListener dismissListener) {
		// A new animation per call binds this call's dismiss listener.
		ScaleAnimation hideAnim = new ScaleAnimation(1, 1, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		hideAnim.setDuration(animDuration);
		hideAnim.setInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		hideAnim.setAnimationListener(new PopupFolderHideListener(this,
				dismissListener));
		// Stops any show or hide in progress before the new hide starts.
		pager.clearAnimation();
		pager.startAnimation(hideAnim);
	}

	public final void setAnchor(RelativeLayout anchor) {
		anchorLayout = anchor;
	}

	/**
	 * After this, isPopupShowing returns false, and show must not be called because the window and
	 * anchor are gone.
	 */
	protected void release() {
		popupWindow = null;
		anchorLayout = null;
		loadingView = null;
		hideAnimation = null;
		showAnimation = null;
	}

	public final boolean isPopupShowing() {
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Back while the input method manager reports active calls hide and consumes the event;
		// the hiding flag makes a repeated key call harmless.
		if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			hide();
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}

	public final void show() {
		synchronized (this) {
			hiding = false;
		}
		// setAnchor must have been called; the anchor supplies the window token, and the offset is
		// 0,0.
		popupWindow.showAtLocation(anchorLayout, Gravity.NO_GRAVITY, 0, 0);
		pager.startAnimation(showAnimation);
	}

	protected final void hide() {
		synchronized (this) {
			// Starts the shrink once; later calls are ignored until the flag is cleared.
			if (!hiding) {
				pager.startAnimation(hideAnimation);
				hiding = true;
			}
		}
	}
}
