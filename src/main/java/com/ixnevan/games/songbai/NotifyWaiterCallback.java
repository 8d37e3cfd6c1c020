package com.ixnevan.games.songbai;

/**
 * Wakes one thread waiting on the activity lock, then may change the user's controls.
 */
final class NotifyWaiterCallback implements ActionCallback2{
    final ChuongActivity activity;
    NotifyWaiterCallback(ChuongActivity paramChuongActivity){
        this.activity = paramChuongActivity;
    }

    @Override
    public void execute(){
        // notify must run while holding the same lock, or IllegalMonitorStateException is thrown.
        synchronized(this.activity.lock)
        {
            this.activity.lock.notify();
        }
        // the deal ends at another's seat: the user dealt before it opens his cards now, as SendCardCallback2 lets him when it ends at his
        if (!this.activity.playerCards.isEmpty()) {
            this.activity.actionControls.setState(2);
        }
    }
}
