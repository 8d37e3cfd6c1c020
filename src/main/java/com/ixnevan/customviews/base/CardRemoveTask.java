/*
 * A Runnable posted by the card controller that detaches one card view from its card container
 * when it runs.
 */
package com.ixnevan.customviews.base;

import android.view.View;

final class CardRemoveTask implements Runnable{
	final GameCardController controller;
	final View view;
	
	CardRemoveTask(GameCardController controller, View view){
		this.controller = controller;
		this.view = view;
	}

	@Override
	public void run() {
		controller.cardContainer.removeView(view);
	}
}
