/*
 * Plays one visual swap of two randomly chosen hand cards while the group's autoFlip flag is set,
 * then calls setAutoFlip(true) again on the group.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.TranslateAnimation;

final class CardShuffleRunnable implements Runnable {
	final GameCardHideGroup group;
	
	CardShuffleRunnable(GameCardHideGroup group) {
		this.group = group;
	}
	
	@Override
	public void run() {
		if(this.group.autoFlip){
			// Both indices are drawn again together until they differ, so the two animations
			// always involve two different cards.
			int grandson = this.group.random.nextInt(this.group.handCards.length);
			int son = this.group.random.nextInt(this.group.handCards.length);
			while(grandson==son){
				grandson = this.group.random.nextInt(this.group.handCards.length);
				son = this.group.random.nextInt(this.group.handCards.length);
			}
	
			try{
				// Each card slides by the offset to the other's position; for example, if card son
				// has left 200 and card grandson has left 50, grandson moves +150 in x and son
				// moves -150.
				TranslateAnimation a = new TranslateAnimation(0, this.group.handCards[son].getLeft()-this.group.handCards[grandson].getLeft(), 0, this.group.handCards[son].getTop()-this.group.handCards[grandson].getTop());
				a.setDuration(350);
				this.group.handCards[grandson].startAnimation(a);
	
				a = new TranslateAnimation(0, this.group.handCards[grandson].getLeft()-this.group.handCards[son].getLeft(), 0, this.group.handCards[grandson].getTop()-this.group.handCards[son].getTop());
				a.setDuration(350);
				this.group.handCards[son].startAnimation(a);	
				
				// autoFlip is checked again, so setAutoFlip(true) is called only while the flag is
				// still set after the animations start.
				if(this.group.autoFlip){
					this.group.setAutoFlip(true);
				}
			}catch(Exception eax){
				
			}
		}		
	}
}
