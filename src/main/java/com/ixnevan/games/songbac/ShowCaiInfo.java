/*
 * Runs for CaiResponseHandler's two-argument onError: shows the message as a notice, then disables
 * the dealer button, as a successful reply also does.
 */
package com.ixnevan.games.songbac;

final class ShowCaiInfo implements Runnable {

    final CaiResponseHandler handler;
    final String message;

    ShowCaiInfo(CaiResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        handler.activity.showWeakConnectNotice(message);
        handler.activity.actionControls.setDealerButtonEnabled(false);
    }
}
