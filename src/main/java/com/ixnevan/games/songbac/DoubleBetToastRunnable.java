package com.ixnevan.games.songbac;

/**
 * Runnable that DoubleBetCallback sends to the UI thread to show the error text as a
 * weak-connection notice on the callback's activity.
 */
final class DoubleBetToastRunnable implements Runnable{

    final DoubleBetCallback owner;
    final String text;

    DoubleBetToastRunnable(DoubleBetCallback owner, String text){
        this.owner=owner;
        this.text=text;
    }

    @Override public final void run(){
        this.owner.owner.activity.showWeakConnectNotice(this.text);
    }
}
