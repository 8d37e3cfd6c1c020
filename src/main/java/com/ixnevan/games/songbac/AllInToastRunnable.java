/*
 * Runnable that AllInBetCallback sends to the UI thread to show the error text as a
 * weak-connection notice on the callback's activity.
 */
package com.ixnevan.games.songbac;

final class AllInToastRunnable implements Runnable{

    final AllInBetCallback owner;
    final String text;

    AllInToastRunnable(AllInBetCallback owner, String text){
        this.owner=owner;
        this.text=text;
    }

    @Override public final void run(){
        this.owner.owner.activity.showWeakConnectNotice(this.text);
    }
}
