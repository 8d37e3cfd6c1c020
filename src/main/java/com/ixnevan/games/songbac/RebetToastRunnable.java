package com.ixnevan.games.songbac;

/**
 * Runnable that RebetCallback sends to the UI thread to show the error text as a weak-connection
 * notice on the callback's activity.
 */
final class RebetToastRunnable implements Runnable{

    final RebetCallback owner;
    final String text;

    RebetToastRunnable(RebetCallback owner, String text){
        this.owner=owner;
        this.text=text;
    }

    @Override public final void run(){
        this.owner.owner.activity.showWeakConnectNotice(this.text);
    }
}
