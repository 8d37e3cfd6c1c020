package com.ixnevan.games.songbac;

/**
 * Runnable that PlaceBetCallback sends to the UI thread to show the error text as a
 * weak-connection notice on the callback's activity.
 */
final class PlaceBetToastRunnable implements Runnable{

    final PlaceBetCallback owner;
    final String text;

    PlaceBetToastRunnable(PlaceBetCallback owner, String text){
        this.owner=owner;
        this.text=text;
    }

    @Override public final void run(){
        this.owner.owner.activity.showWeakConnectNotice(this.text);
    }
}
