/*
 * When the face-down card animation started by a SendCardToSeatTask reports a user id, continues
 * the deal through ChuongActivity.dealCardToSeat. The id is passed with the parent task's callback
 * and animate flag.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;

final class ForwardSeatCallback implements MessageListener{
	final SendCardToSeatTask parent;
     ForwardSeatCallback(SendCardToSeatTask paramSendCardToSeatTask){
         this.parent = paramSendCardToSeatTask;
     }

    @Override
    public void onMessage(String userId)
    {
      ChuongActivity.dealCardToSeat(this.parent.activity, userId, this.parent.callback, this.parent.animate);
    }
}
