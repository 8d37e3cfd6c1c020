/*
 * The table's chat overlay. showChatMessage asks the subclass for a seat-placed ChatMessage, sets
 * its text, puts it in the wrapper and fades it out after a delay; ChatMessageAnimationListener
 * and ChatMessageRemoveTask then take it off through the handler. Separately, addMessage fills a
 * list of chat notices.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.Notice;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

public abstract class GameChatController extends RelativeLayout {
	protected Handler handler = new Handler();
	protected RelativeLayout messageWrapper;
	protected ArrayList<Notice> messages = new ArrayList<Notice>();
	
	/**
	 * A runtime failure during inflation is logged, not thrown, so construction still completes.
	 */
	public GameChatController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			initLayout();
		} catch (RuntimeException e) {
			Logger.error(this.getClass().getName(), "Error@GameChatController:" + e.getMessage(), e);
		}
		
	}
	
	public GameChatController(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			initLayout();
		} catch (RuntimeException e) {
			Logger.error(this.getClass().getName(), "Error@GameChatController:" + e.getMessage(), e);
		}
	}

	private void initLayout() {
		LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(R.layout.game_chatcontroller, this);
		
		messageWrapper = (RelativeLayout) findViewById(R.id.wrapper);
	}
	
	/**
	 * Returns the live list itself, so callers see later additions and can change it.
	 */
	public final ArrayList<Notice> getMessages(){
		return messages;
	}
	
	/**
	 * Stores the message as a Notice with its amount fixed at 0; nothing here displays it.
	 */
	public final void addMessage(String txt, String name){
		Notice n = new Notice();
		n.name = name;
		n.description = txt;
		n.amount = 0;
		messages.add(n);
	}
	
	protected abstract ChatMessage createChatMessage(SeatGeneral seat, Display display);
	
	public final void showChatMessage(SeatGeneral fromSeat, String message, Display display){
		if (fromSeat == null) {
			Logger.error(this.getClass().getName(), "Seat null @showChatMessage");
			return;
		}
		
		if (message == null || message.length() == 0)return;
		
		ChatMessage cmMessage = createChatMessage(fromSeat, display);
		
		cmMessage.setText(message);
		
		// A subclass may hand back a bubble that is already in the wrapper. Adding a view that has
		// a parent throws, so the bubble is added only when its parent is not the wrapper.
		if (cmMessage.getParent() != messageWrapper)
			messageWrapper.addView(cmMessage);
		
		// The bubble stays fully visible for the ChatMessageDuration resource, then fades over 500
		// ms before removal.
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(500);
		animation.setStartOffset(getResources().getInteger(R.integer.ChatMessageDuration));
		animation.setAnimationListener(new ChatMessageAnimationListener(this, cmMessage));
		
		cmMessage.startAnimation(animation);
	}
}
