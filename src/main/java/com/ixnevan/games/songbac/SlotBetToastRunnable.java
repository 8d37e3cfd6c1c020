package com.ixnevan.games.songbac;

/**
 * Runnable that SlotBetCallback sends to the UI thread to show the error text as a weak-connection
 * notice on the callback's activity.
 */
final class SlotBetToastRunnable implements Runnable{

    final SlotBetCallback owner;
    final String text;

    SlotBetToastRunnable(SlotBetCallback owner, String text){
        this.owner=owner;
        this.text=text;
    }

    @Override public final void run(){
        this.owner.owner.activity.showWeakConnectNotice(this.text);
    }
}
