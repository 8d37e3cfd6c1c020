/*
 * Removes a faded chat bubble from the chat wrapper, clearing its animation first so that none
 * stays attached to the detached view.
 */
package com.ixnevan.customviews.base;

final class ChatMessageRemoveTask implements Runnable {
	final ChatMessageAnimationListener animationListener;

	ChatMessageRemoveTask(ChatMessageAnimationListener animationListener) {
		this.animationListener = animationListener;
	}
	
	@Override
	public void run() {
		animationListener.message.clearAnimation();
		animationListener.chatController.messageWrapper.removeView(animationListener.message);
	}
}
