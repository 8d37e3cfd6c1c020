package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ixnevan.games.songbai.phom.drag.DragController;

/**
 * The layer over the player's hand that a dragged card floats in; while a card is dragged it takes
 * the touches and hands them to its {@link DragController}.
 */
public class DragLayer extends FrameLayout {

	private DragController dragController;

	public DragLayer(Context context) {
		super(context);
	}

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setDragController(DragController controller) {
		this.dragController = controller;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Without a controller, or while nothing is dragged, the layer acts as a plain
		// FrameLayout.
		if (dragController != null && dragController.isDragging()) {
			// Intercepting sends the rest of the gesture to this layer's onTouchEvent, away from
			// the cards beneath.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragController != null && dragController.isDragging()) {
			// Whether the event is consumed is left to the drag controller.
			return dragController.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}
}
