/*
 * Watches a chat bubble's fade-out and, when it ends, posts a ChatMessageRemoveTask to the chat
 * controller's handler, so the bubble is taken off the wrapper outside the animation callback.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;

final class ChatMessageAnimationListener implements Animation.AnimationListener{
	final GameChatController chatController;
	final ChatMessage message;

	ChatMessageAnimationListener(GameChatController chatController, ChatMessage message){
		this.chatController = chatController;
		this.message = message;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		chatController.handler.post(new ChatMessageRemoveTask(this));
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
